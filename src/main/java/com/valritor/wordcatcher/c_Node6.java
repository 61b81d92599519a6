package com.valritor.wordcatcher;

/**
 * Node of the circular list c_List2.
 */
class c_Node6{
	c_Node6 m__succ=null;
	c_Node6 m__pred=null;
	c_Particle m__data=null;
	/**
	 * Links the new node in between t_pred and t_succ.
	 */
	public final c_Node6 m_Node_new(c_Node6 t_succ,c_Node6 t_pred,c_Particle t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node6 m_Node_new2(){
		return this;
	}
	/**
	 * Unlinks the node from its list.
	 */
	public final int p_Remove5(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
