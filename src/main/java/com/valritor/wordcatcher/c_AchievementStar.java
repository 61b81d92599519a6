package com.valritor.wordcatcher;

/**
 * A star that pops in (from a tenth of its size, 400 ms) once its delay has passed.
 */
class c_AchievementStar extends c_Node2d implements c_IActionCallback{
	c_Sprite m__star=null;
	public final c_AchievementStar m_AchievementStar_new(float t_size){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,false,false);
		m__star=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/widgets/star.png","",1,c_Image.m_DefaultFlags));
		m__star.p_setSize(t_size,t_size,true,true);
		m__star.p_setPosition(t_size*0.5f,t_size*0.5f);
		m__star.p_visible2(false);
		p_addChild(m__star);
		return this;
	}
	public final void p_show2(boolean t_visible,int t_delayMs){
		// A new call replaces a pending or running show.
		p_removeAllActions();
		m__star.p_removeAllActions();
		m__star.p_setSize(p_width(),p_height(),true,true);
		m__star.p_visible2(false);
		if(t_visible){
			p_addAction(new c_TimerAction().m_TimerAction_new(t_delayMs,0,this,false));
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		m__star.p_setSize(p_width()*0.1f,p_height()*0.1f,true,true);
		m__star.p_visible2(true);
		m__star.p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,400,null,23));
	}
}
