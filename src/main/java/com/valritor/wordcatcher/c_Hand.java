/*
 * Drives a tutorial hand sprite that mimes taps and drags by chaining tween actions. Before each
 * animation it is restored to m_handHeight. A drag chain ends in a timer that calls back
 * p_onActionComplete on this object. That callback either replays the stored drag or asks the
 * tutorial layer to hide the hand.
 */
package com.valritor.wordcatcher;

class c_Hand extends c_Sprite implements c_IActionCallback{
	c_TutorialLayer m_tutorialLayer;
	float m_handHeight;
	float m_handAngle;
	boolean m_isDragRepeating;
	boolean m_dragWithTap;
	c_ArrayList16 m_points;
	c_Hand(){
		m_tutorialLayer=null;
		m_handHeight=.0f;
		m_handAngle=.0f;
		m_isDragRepeating=false;
		m_dragWithTap=false;
		m_points=null;
	}
	public final c_Hand m_Hand_new(float t_handHeight,float t_handAngle,c_TutorialLayer t_tutorialLayer){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("images/hand.png","",1,c_Image.m_DefaultFlags));
		m_tutorialLayer=t_tutorialLayer;
		m_handHeight=t_handHeight;
		m_handAngle=t_handAngle;
		// This point of the sprite (32% across, 10% down) is the one placed at target coordinates.
		p_setAnchorPoint(0.32f,0.1f);
		p_setAngle(t_handAngle);
		return this;
	}
	public final c_Hand m_Hand_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_restoreSize(){
		// Scales by target/current height. For example, a current height of 200 and m_handHeight
		// of 100 give a factor of 0.5.
		p_resizeBy2(m_handHeight/p_height(),true,true);
	}
	public final c_MoveToWithTweenAction p_doTapAt(float t_x,float t_y,boolean t_repeat){
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		// The start offset is taken at normal size, before the enlargement below: one hand width
		// right and three quarters of its height down from the target.
		float t_nxtX=t_x+p_width();
		float t_nxtY=t_y+p_height()*0.75f;
		p_setPosition(t_nxtX,t_nxtY);
		// The current height equals m_handHeight after the restore, so this makes the hand 1.5
		// times that size. The scale action below, by 1/1.5, brings it back over the move.
		p_resizeBy2(((m_handHeight*1.5f)/p_height()),true,true);
		c_MoveToWithTweenAction t_moveAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_x,t_y,1000,null,14,-1);
		c_ScaleAction t_scaleAction=new c_ScaleAction().m_ScaleAction_new((1.0f/1.5f),1000,null,14);
		p_addAction(t_moveAction);
		p_addAction(t_scaleAction);
		// When repeating, move and scale each form a two-step loop with a return action. There is
		// no end to chain after, so null is returned. Otherwise the forward move is returned for
		// the caller to chain from.
		if(t_repeat){
			c_MoveToWithTweenAction t_returnMoveAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_nxtX,t_nxtY,1000,null,14,-1);
			c_ScaleAction t_returnScaleAction=new c_ScaleAction().m_ScaleAction_new(1.5f,1000,null,14);
			t_moveAction.p_setNextAction(t_returnMoveAction,this);
			t_returnMoveAction.p_setNextAction(t_moveAction,this);
			t_scaleAction.p_setNextAction(t_returnScaleAction,this);
			t_returnScaleAction.p_setNextAction(t_scaleAction,this);
			return null;
		}
		return t_moveAction;
	}
	/**
	 * Keeps the arguments so p_onActionComplete can replay them. Needs at least two points unless
	 * dragWithTap is set, because the final chaining needs an earlier action.
	 */
	public final void p_doDrag(c_ArrayList16 t_points,boolean t_dragWithTap,boolean t_isDragRepeating){
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		m_isDragRepeating=t_isDragRepeating;
		m_dragWithTap=t_dragWithTap;
		m_points=t_points;
		c_MoveToWithTweenAction t_earlierAction=null;
		if(t_dragWithTap){
			// With a non-repeating tap, the returned move action heads the chain and each drag
			// segment follows it.
			t_earlierAction=p_doTapAt(t_points.p_Get2(0).m_x,t_points.p_Get2(0).m_y,false);
		}
		for(int t_i=1;t_i<t_points.p_Size();t_i=t_i+1){
			c_Point t_p1=t_points.p_Get2(t_i-1);
			c_Point t_p2=t_points.p_Get2(t_i);
			// Duration is proportional to segment length. For example, a device height of 1000
			// gives a divisor of 0.25, so a 100-unit segment takes 400.
			int t_steps=(int)(bb_utilities.g_distanceBetween(t_p1.m_x,t_p1.m_y,t_p2.m_x,t_p2.m_y)/(bb_app.g_DeviceHeight()*0.00025f));
			c_MoveToWithTweenAction t_dragAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_p2.m_x,t_p2.m_y,t_steps,null,0,-1);
			// Only the first segment of a tapless drag is started directly, from the first point;
			// every later segment starts through setNextAction.
			if(t_i==1 && t_earlierAction==null){
				p_setPosition(t_p1.m_x,t_p1.m_y);
				p_addAction(t_dragAction);
			}
			if(t_earlierAction!=null){
				t_earlierAction.p_setNextAction(t_dragAction,this);
			}
			t_earlierAction=t_dragAction;
		}
		// A 500 pause after the last segment, with this object as callback.
		t_earlierAction.p_setNextAction(new c_TimerAction().m_TimerAction_new(500,1,this,false),this);
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2){
		// The finished action is ignored; only the stored repeat flag decides between replaying
		// and hiding.
		if(m_isDragRepeating){
			p_doDrag(m_points,m_dragWithTap,true);
		}else{
			m_tutorialLayer.p_hideHand();
		}
	}
}
