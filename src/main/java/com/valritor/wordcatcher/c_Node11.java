package com.valritor.wordcatcher;

/**
 * Tree node of c_Map9. Colour -1 is red, 1 is black.
 */
class c_Node11{
	int m_key=0;
	boolean m_value=false;
	int m_color=0;
	c_Node11 m_parent=null;
	c_Node11 m_left=null;
	c_Node11 m_right=null;
	public final c_Node11 m_Node_new(int t_key,boolean t_value,int t_color,c_Node11 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
