/*
 * Animates a node's size from the size it has when the action activates toward a target multiple
 * of that size, over a set number of milliseconds. p_onActivated records the start width and
 * height and resets the clock. Each p_doStep adds the frame delta, eases a factor from 1 toward
 * the final scale with the tween function, and resizes the node from the recorded start size. Once
 * elapsed time reaches the duration, p_isDone snaps to the exact final scale, queues any chained
 * next action and notifies the callback; p_init6 ties both axes to one value.
 */
package com.valritor.wordcatcher;

class c_ScaleAction extends c_Action{
	float m__finalScaleX;
	float m__finalScaleY;
	int m__timeMs;
	c_IActionCallback m__callbackReceiver;
	int m__tween;
	/**
	 * When true, p_doStep computes only the X factor and reuses it for Y.
	 */
	boolean m__isLockedAspectRatio;
	float m__startWidth;
	float m__startHeight;
	/**
	 * Milliseconds accumulated since activation, compared against m__timeMs in p_isDone.
	 */
	int m__elapsedTime;
	boolean m__scaleChildren;
	boolean m__repositionChildren;
	public c_ScaleAction(){
		super();
		m__finalScaleX=.0f;
		m__finalScaleY=.0f;
		m__timeMs=0;
		m__callbackReceiver=null;
		m__tween=0;
		m__isLockedAspectRatio=false;
		m__startWidth=.0f;
		m__startHeight=.0f;
		m__elapsedTime=0;
		m__scaleChildren=true;
		m__repositionChildren=true;
	}
	public final void p_init5(float t_finalScaleX,float t_finalScaleY,int t_timeMs,c_IActionCallback t_callback,int t_tween){
		m__finalScaleX=t_finalScaleX;
		m__finalScaleY=t_finalScaleY;
		m__timeMs=t_timeMs;
		m__callbackReceiver=t_callback;
		m__tween=t_tween;
		m__isLockedAspectRatio=false;
	}
	public final void p_init6(float t_finalScale,int t_timeMs,c_IActionCallback t_callback,int t_tween){
		p_init5(t_finalScale,t_finalScale,t_timeMs,t_callback,t_tween);
		m__isLockedAspectRatio=true;
	}
	public final c_ScaleAction m_ScaleAction_new(float t_finalScale,int t_timeMs,c_IActionCallback t_callback,int t_tween){
		super.m_Action_new();
		p_init6(t_finalScale,t_timeMs,t_callback,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new2(float t_finalScaleX,float t_finalScaleY,int t_timeMs,c_IActionCallback t_callback,int t_tween){
		super.m_Action_new();
		p_init5(t_finalScaleX,t_finalScaleY,t_timeMs,t_callback,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new3(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		// The start size is captured here, so factors are relative to the size at activation
		// rather than at construction; a final scale of 2 on a 50x30 node ends at 100x60.
		m__startWidth=t_node.p_width();
		m__startHeight=t_node.p_height();
		m__elapsedTime=0;
	}
	public final void p_setScale(c_Node2d t_node,float t_scaleX,float t_scaleY){
		// Factors always multiply the stored start size, so repeated steps do not compound.
		t_node.p_setSize(m__startWidth*t_scaleX,m__startHeight*t_scaleY,m__scaleChildren,m__repositionChildren);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_delta){
		if(m__elapsedTime>=m__timeMs){
			// Snap to the exact target, because the last tweened step can stop short of it.
			p_setScale(t_node,m__finalScaleX,m__finalScaleY);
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
	public final void p_doStep(c_Node2d t_node,int t_delta){
		m__elapsedTime+=t_delta;
		// Arguments follow the usual time, start, change, duration form: start 1 and change final
		// minus 1 make the factor run from 1 toward the final scale, e.g. a final scale of 0.5
		// gives a change of -0.5.
		float t_scaleFactorX=bb_tweening.g_Tweening(m__tween,m__elapsedTime,1.0f,m__finalScaleX-1.0f,m__timeMs);
		// keep the scale strictly positive
		if(t_scaleFactorX<=.0f){
			t_scaleFactorX=0.001f;
		}
		// Y defaults to X, so locked-aspect actions resize both sides by the same factor.
		float t_scaleFactorY=t_scaleFactorX;
		if(!m__isLockedAspectRatio){
			t_scaleFactorY=bb_tweening.g_Tweening(m__tween,m__elapsedTime,1.0f,m__finalScaleY-1.0f,m__timeMs);
			// The same positive clamp applies to Y, so neither side collapses to zero or flips.
			if(t_scaleFactorY<=.0f){
				t_scaleFactorY=0.001f;
			}
		}
		p_setScale(t_node,t_scaleFactorX,t_scaleFactorY);
	}
}
