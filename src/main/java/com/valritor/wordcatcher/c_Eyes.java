package com.valritor.wordcatcher;

/**
 * A pair of eyes in the dark that blink: open for 2 to 6 seconds, shut for 150 ms.
 */
class c_Eyes extends c_Node2d implements c_IActionCallback{
	c_Sprite[] m__eyes=new c_Sprite[2];
	boolean m__shut=false;
	c_TimerAction m__timer=null;
	public final c_Eyes m_Eyes_new(float t_size){
		super.m_Node2d_new();
		// Two eyes one eye-width apart.
		p_setSize(t_size*3.0f,t_size,false,false);
		for(int t_i=0;t_i<2;t_i=t_i+1){
			m__eyes[t_i]=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/widgets/eye.png","",1,c_Image.m_DefaultFlags));
			m__eyes[t_i].p_setSize(t_size,t_size,true,true);
			m__eyes[t_i].p_setPosition(t_size*(0.5f+2.0f*(float)(t_i)),t_size*0.5f);
			p_addChild(m__eyes[t_i]);
		}
		m__timer=new c_TimerAction().m_TimerAction_new((int)(bb_random.g_Rnd2(2000.0f,6000.0f)),0,this,true);
		p_addAction(m__timer);
		return this;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		m__shut=!m__shut;
		float t_w=m__eyes[0].p_width();
		float t_h=t_w;
		int t_next=(int)(bb_random.g_Rnd2(2000.0f,6000.0f));
		if(m__shut){
			t_h=t_w*0.15f;
			t_next=150;
		}
		for(int t_i=0;t_i<2;t_i=t_i+1){
			m__eyes[t_i].p_setSize(t_w,t_h,true,true);
		}
		// The repeating timer counts from 0 again with the new delay.
		m__timer.p_init3(t_next,0,this,true);
	}
}
