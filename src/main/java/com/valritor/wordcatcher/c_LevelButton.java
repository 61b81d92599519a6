/*
 * Round level-select button that shows a padlock when locked, or the 1-based level number when
 * unlocked. It keeps the lock, completion and 0-based level id for the scene to read on tap.
 * p_animate schedules a timer whose completion starts a decaying wobble. A second, reusable timer,
 * m_animAction, then drives each swing step through p_onActionComplete.
 */
package com.valritor.wordcatcher;

class c_LevelButton extends c_Node2d implements c_IActionCallback{
	public final c_LevelButton m_LevelButton_new(float btnSize,int levelNum,c_BitmapFont font,boolean locked,boolean complete){
		super.m_Node2d_new();
		m_isComplete=complete;
		m_isLocked=locked;
		m_levelId=levelNum;
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_round_bg.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_resizeBy2(btnSize/m_bg.p_width(),true,true);
		p_setSize(m_bg.p_width(),m_bg.p_height(),true,true);
		m_bg.p_setPosition(btnSize*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		if(locked){
			c_Sprite lock=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/lock.png","",1,c_Image.m_DefaultFlags));
			lock.p_resizeBy2((p_height()*0.4f)/lock.p_height(),true,true);
			lock.p_setPosition(m_bg.p_width()*0.5f,m_bg.p_height()*0.5f);
			m_bg.p_addChild(lock);
		}else{
			// The label shows levelNum+1, so level id 0 appears as "1".
			c_Label label=new c_Label().m_Label_new(String.valueOf(levelNum+1),font,1.0f,1,true,false,0.0f,0.0f,"");
			label.p_resizeBy2((p_height()*0.6f)/label.p_height(),true,true);
			label.p_setPosition(m_bg.p_width()*0.52f,m_bg.p_height()*0.5f);
			m_bg.p_addChild(label);
		}
		return this;
	}
	public final c_LevelButton m_LevelButton_new2(){
		super.m_Node2d_new();
		return this;
	}
	boolean m_isComplete=false;
	boolean m_isLocked=false;
	int m_levelId=0;
	c_Sprite m_bg=null;
	c_TimerAction m_animAction=null;
	float m_rot=0.0f;
	public final void p_animate(){
		p_addAction(new c_TimerAction().m_TimerAction_new(3000,0,this,true));
	}
	public final void p_onActionComplete(c_Action action,c_Node2d node){
		if(action==m_animAction){
			// Each tick flips the side and takes one degree off the angle: 15, -14, 13, ..., 1,
			// then -0.
			m_rot=-bb_utilities.g_sign(m_rot)*(bb_math.g_Abs2(m_rot)-1.0f);
			// Once the truncated angle reaches zero, the button is set level and the wobble action
			// is detached.
			if((int)m_rot==0){
				p_setAngle(0.0f);
				p_removeAction(m_animAction);
			}else{
				p_setAngle(m_rot);
			}
		}else{
			// Any other finished action, such as the 3000 ms timer from p_animate, restarts the
			// wobble at 15 degrees. It reuses m_animAction if it exists and avoids adding it
			// twice.
			m_rot=15.0f;
			p_setAngle(m_rot);
			if(m_animAction!=null){
				m_animAction.p_reset();
			}else{
				m_animAction=new c_TimerAction().m_TimerAction_new(20,1,this,true);
			}
			if(!p_hasAction(m_animAction)){
				p_addAction(m_animAction);
			}
		}
	}
}
