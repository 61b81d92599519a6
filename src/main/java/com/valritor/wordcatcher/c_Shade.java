/*
 * Serves as a black square sprite used as a dimming overlay that appears and disappears either
 * instantly or by fading to 0.85 alpha and back over a 0.25 duration. When fading out, the shade
 * passes itself as the callback, so it hides only after the fade ends.
 */
package com.valritor.wordcatcher;

class c_Shade extends c_Sprite implements c_IActionCallback{
	boolean m_withFade;
	public c_Shade(){
		super();
		m_withFade=false;
	}
	public final c_Shade m_Shade_new(boolean t_fadeInAndOut){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png","",1,c_Image.m_DefaultFlags));
		m_withFade=t_fadeInAndOut;
		if(t_fadeInAndOut){
			// Starts fully transparent, so the first show fades in.
			p_setAlpha(.0f,true);
		}
		return this;
	}
	public final c_Shade m_Shade_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_show(boolean t_shouldBeVisible){
		// Pending fades are cleared first, so a fade-out from an earlier hide cannot complete
		// later and hide a shade that has been shown again.
		p_removeAllActions();
		if(t_shouldBeVisible){
			p_visible2(true);
			if(m_withFade){
				p_addAction(new c_FadeAction().m_FadeAction_new(0.85f,0.25f,null));
			}
		}else{
			if(m_withFade){
				p_addAction(new c_FadeAction().m_FadeAction_new(0.0f,0.25f,this));
			}else{
				p_visible2(false);
			}
		}
	}
	/**
	 * The shade is registered only as the fade-out's callback, so completion means it is
	 * transparent and can be hidden.
	 */
	public final void p_onActionComplete(c_Action t_finishedAction,c_Node2d t_node){
		p_visible2(false);
	}
}
