/*
 * Forces uncached images and fonts to load by attaching placeholder sprites and labels to this
 * node. The caller is then told through t_callback, tagged with m_id. If anything had to be
 * loaded, a timer action started on this node triggers p_onActionComplete after t_delay. If
 * everything was already cached, the callback runs right away inside p_preload.
 */
package com.valritor.wordcatcher;

class c_Preloader extends c_Node2d implements c_IActionCallback{
	String m_id = "";
	c_IPreloaderCallback m_callback = null;
	public final c_Preloader m_Preloader_new(String t_id){
		super.m_Node2d_new();
		this.m_id = t_id;
		return this;
	}
	public final c_Preloader m_Preloader_new2(){
		super.m_Node2d_new();
		return this;
	}
	// Adds throwaway nodes for every resource not yet cached so it gets loaded, then reports completion after t_delay.
	public final void p_preload(String[] t_loadImages,c_ImagePool t_pool,String[] t_loadFonts,c_DrawingPoint[] t_kernings,c_FontPool t_fontPool,c_IPreloaderCallback t_callback,int t_delay){
		// Stored first because the timer path reads it later in p_onActionComplete, so t_callback
		// must not be null.
		this.m_callback = t_callback;
		boolean t_waiting=false;
		for(int t_i=0;t_i<bb_std_lang.length(t_loadImages);t_i=t_i+1){
			String t_path=t_loadImages[t_i];
			// Empty paths and paths already in the pool add no placeholder and do not count as
			// waiting.
			if(!t_pool.p_Contains(t_path) && t_path.length()!=0){
				c_Sprite t_dummy=new c_Sprite().m_Sprite_new(t_pool.p_getCached(t_path,"",1,c_Image.m_DefaultFlags));
				t_dummy.p_setPosition(p_width()*0.5f,p_height()*0.5f);
				p_addChild(t_dummy);
				t_waiting=true;
			}
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(t_loadFonts);t_i2=t_i2+1){
			String t_name=t_loadFonts[t_i2];
			if(!t_fontPool.p_Contains(t_name) && t_name.length()!=0){
				// t_kernings is indexed in step with t_loadFonts, so it needs at least as many
				// entries. The sample text mixes Latin letters, a digit and a Cyrillic letter.
				c_Label t_dummy2=new c_Label().m_Label_new("Aa0б",t_fontPool.p_getCached3(t_name,"",t_kernings[t_i2]),1.0f,1,false,false,0.0f,0.0f,"");
				t_dummy2.p_setPosition(p_width()*0.5f,p_height()*0.5f);
				p_addChild(t_dummy2);
				t_waiting=true;
			}
		}
		// Any placeholder at all makes the report wait for the timer.
		if(t_waiting){
			p_addAction(new c_TimerAction().m_TimerAction_new(t_delay,0,this,false));
		}else{
			m_callback.p_onPreloadComplete(m_id);
		}
	}
	/**
	 * This node is the timer's only callback target, so any completed action reports the preload
	 * as done.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		m_callback.p_onPreloadComplete(m_id);
	}
}
