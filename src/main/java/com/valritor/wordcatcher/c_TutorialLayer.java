/*
 * Overlay node that drives a tutorial hand sprite and tracks whether a drag or tap demonstration
 * was started.
 */
package com.valritor.wordcatcher;

class c_TutorialLayer extends c_Node2d{
	c_Hand m_hand=null;
	/**
	 * Set by p_doDrag and p_doTapAt and cleared only by p_hideHand, so it reflects the last call,
	 * not whether the hand's actions have finished.
	 */
	boolean m__isActive=false;
	public c_TutorialLayer m_TutorialLayer_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		// Hand size is 8% of device height, independent of this layer's size.
		m_hand=(new c_Hand().m_Hand_new(bb_app.g_DeviceHeight()*.08f,15.0f,this));
		p_addChild(m_hand);
		m_hand.p_visible2(false);
		return this;
	}
	/**
	 * Leaves m_hand null, so the drag, tap and hide methods need the sized constructor.
	 */
	public c_TutorialLayer m_TutorialLayer_new2(){
		super.m_Node2d_new();
		return this;
	}
	public boolean p_isActive(){
		return m__isActive;
	}
	public void p_doDrag(c_ArrayList16 t_points,boolean t_dragWithTap,boolean t_isDragRepeating){
		m_hand.p_doDrag(t_points,t_dragWithTap,t_isDragRepeating);
		m__isActive=true;
	}
	public void p_doTapAt(float t_x,float t_y,boolean t_repeat){
		m_hand.p_doTapAt(t_x,t_y,t_repeat);
		m__isActive=true;
	}
	public void p_hideHand(){
		m_hand.p_removeAllActions();
		m_hand.p_visible2(false);
		m__isActive=false;
	}
}
