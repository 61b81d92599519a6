package com.valritor.wordcatcher;

/**
 * Tree node of c_IntMap3. Colour -1 is red, 1 is black.
 */
class c_Node7{
	int m_key;
	c_QuoteData m_value;
	int m_color=0;
	c_Node7 m_parent=null;
	c_Node7 m_left=null;
	c_Node7 m_right=null;
	public final c_Node7 m_Node_new(int t_key,c_QuoteData t_value,int t_color,c_Node7 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
