package com.valritor.wordcatcher;

/**
 * Tree node of c_Map5. Colour -1 is red, 1 is black.
 */
class c_Node4{
	String m_key;
	c_BitmapFont m_value;
	int m_color=0;
	c_Node4 m_parent=null;
	c_Node4 m_left=null;
	c_Node4 m_right=null;
	public final c_Node4 m_Node_new(String t_key,c_BitmapFont t_value,int t_color,c_Node4 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
