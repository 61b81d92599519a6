/*
 * An action that counts frame time and fires after a delay. p_doStep adds each frame's time, and
 * once the delay is reached p_isDone calls the callback, queues any chained next action on its
 * node, and then either finishes or restarts if it repeats.
 */
package com.valritor.wordcatcher;

class c_TimerAction extends c_Action{
	int m__delay;
	c_IActionCallback m__callbackReceiver;
	int m__timerId;
	boolean m__isRepeated;
	int m__elapsedTime;
	public c_TimerAction(){
		m__delay=0;
		m__callbackReceiver=null;
		m__timerId=0;
		m__isRepeated=false;
		m__elapsedTime=0;
	}
	public final void p_init3(int delay,int timerId,c_IActionCallback callbackReceiver,boolean repeated){
		this.m__delay=delay;
		this.m__callbackReceiver=callbackReceiver;
		this.m__timerId=timerId;
		this.m__isRepeated=repeated;
	}
	public final c_TimerAction m_TimerAction_new(int delay,int timerId,c_IActionCallback callbackReceiver,boolean repeated){
		super.m_Action_new();
		p_init3(delay,timerId,callbackReceiver,repeated);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d node){
		m__elapsedTime=0;
	}
	public final void p_reset(){
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d node,int frameTime){
		// With a delay of 100 and 16 ms frames, the elapsed time first passes the delay at 112,
		// after seven steps. The 12 ms overshoot is discarded because p_reset sets the count back
		// to 0.
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,node);
			}
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			// A repeating timer never returns true. It starts counting again from zero each time
			// it fires.
			if(m__isRepeated==false){
				return true;
			}else{
				p_reset();
			}
		}
		return false;
	}
	public final void p_doStep(c_Node2d node,int frameTime){
		m__elapsedTime+=frameTime;
	}
	public final int p_getId(){
		return m__timerId;
	}
}
