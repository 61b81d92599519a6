/*
 * Runs as a node action: adding it calls p_onActivated, which records the start, then each update
 * calls p_doStep and then p_isDone until p_isDone returns true. p_isDone places the node on the
 * target, adds any chained action to its node, and notifies the callback.
 */
package com.valritor.wordcatcher;

/**
 * Moves a node's position to (x,y) over timeMs along a bb_tweening curve. The start is where the
 * node is when the action is activated.
 */
class c_MoveToWithTweenAction extends c_Action{
	float m__targetX=0.0f;
	float m__targetY=0.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__tween=0;
	float m__startX=0.0f;
	float m__startY=0.0f;
	int m__elapsedTime=0;
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float t_x,float t_y,int t_timeMs,c_IActionCallback t_callback,int t_tween,int t_delay){
		super.m_Action_new();
		m__targetX=t_x;
		m__targetY=t_y;
		m__timeMs=t_timeMs;
		m__callbackReceiver=t_callback;
		m__tween=t_tween;
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__startX=t_node.p_x();
		m__startY=t_node.p_y();
		m__elapsedTime=0;
	}
	public final void p_doStep(c_Node2d t_node,int t_delta){
		m__elapsedTime+=t_delta;
		// Passes the total change (target minus start), not the target itself, together with the
		// elapsed and total milliseconds.
		float t_x=bb_tweening.g_Tweening(m__tween,m__elapsedTime,m__startX,m__targetX-m__startX,m__timeMs);
		float t_y=bb_tweening.g_Tweening(m__tween,m__elapsedTime,m__startY,m__targetY-m__startY,m__timeMs);
		t_node.p_setPosition(t_x,t_y);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_delta){
		if(m__elapsedTime>=m__timeMs){
			// Snaps to the exact target because the last step can carry elapsed time past timeMs.
			t_node.p_setPosition(m__targetX,m__targetY);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
}
