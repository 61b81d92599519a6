package com.valritor.wordcatcher;

/**
 * Tree node of c_Map. Colour -1 is red, 1 is black.
 */
class c_Node{
	String m_key;
	c_JSONDataItem m_value;
	int m_color=0;
	c_Node m_parent=null;
	c_Node m_left=null;
	c_Node m_right=null;
	public final c_Node m_Node_new(String t_key,c_JSONDataItem t_value,int t_color,c_Node t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	/**
	 * The node with the next larger key, or null after the last.
	 */
	public final c_Node p_NextNode(){
		if(m_right!=null){
			c_Node t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		c_Node t_node2=this;
		c_Node t_parent=m_parent;
		while(t_parent!=null && t_node2==t_parent.m_right){
			t_node2=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
