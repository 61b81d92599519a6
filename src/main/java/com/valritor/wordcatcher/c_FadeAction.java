/*
 * Changes a node's alpha over a fixed time. p_onActivated records the start alpha and resets the
 * clock, and each p_doStep adds the frame delta and applies the tweened value. p_isDone sets the
 * exact target and calls the callback once the elapsed time reaches the duration.
 */
package com.valritor.wordcatcher;

/**
 * Fades a node (and its children) from its alpha at activation to a target alpha.
 */
class c_FadeAction extends c_Action{
	float m__targetAlpha=0.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	float m__startAlpha=0.0f;
	int m__elapsedTime=0;
	public final c_FadeAction m_FadeAction_new(float t_targetAlpha,float t_seconds,c_IActionCallback t_callback){
		super.m_Action_new();
		m__targetAlpha=t_targetAlpha;
		m__timeMs=(int)(t_seconds*1000.0f);
		m__callbackReceiver=t_callback;
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__startAlpha=t_node.p_alpha();
		m__elapsedTime=0;
	}
	public final void p_doStep(c_Node2d t_node,int t_delta){
		m__elapsedTime+=t_delta;
		t_node.p_setAlpha(bb_tweening.g_Tweening(0,m__elapsedTime,m__startAlpha,m__targetAlpha-m__startAlpha,m__timeMs),true);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_delta){
		if(m__elapsedTime>=m__timeMs){
			// The last tweened step can leave the alpha short of the target, so the target is set
			// directly when the fade ends.
			t_node.p_setAlpha(m__targetAlpha,true);
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
}
