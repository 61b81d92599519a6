package com.valritor.wordcatcher;

/**
 * Title-screen strip showing the next in-house ad: its icon on the left, its title beside it.
 * The icon loads asynchronously; a tap opens the ad's store page.
 */
class c_AdArea extends c_Node2d implements c_IOnLoadImageComplete{
	boolean m__hasAd=false;
	boolean m__loading=false;
	c_Sprite m__icon=null;
	public final c_AdArea m_AdArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,false,false);
		this.m__hasAd=bb_.g_adManager.p_chooseNextAd();
		return this;
	}
	/**
	 * True once the area is complete: the icon has loaded, or there is no ad to show. The first
	 * call, and each call after a failed load, starts loading the icon.
	 */
	public final boolean p_init(){
		if(!this.m__hasAd || this.m__icon!=null){
			return true;
		}
		if(!this.m__loading){
			this.m__loading=true;
			(new c_AsyncImageLoader().m_AsyncImageLoader_new(bb_.g_adManager.p_iconPath(),1,c_Image.m_DefaultFlags,this)).Start();
		}
		return false;
	}
	public final void p_OnLoadImageComplete(c_Image t_image,String t_path,c_AsyncImageLoader t_loader){
		this.m__loading=false;
		if(t_image==null){
			return;
		}
		float t_side=p_height()*.8f;
		this.m__icon=new c_Sprite().m_Sprite_new(t_image);
		this.m__icon.p_setSize(t_side,t_side,true,true);
		this.m__icon.p_setAnchorPoint(0.0f,.5f);
		this.m__icon.p_setPosition(0.0f,p_height()*.5f);
		p_addChild(this.m__icon);
		float t_gap=p_height()*.1f;
		c_Label t_title=new c_Label().m_Label_new(bb_.g_adManager.p_adTitle(),bb_uigraphics.g_smallFont,(bb_app.g_DeviceHeight()*.03f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),1,false,false,p_width()-t_side-t_gap,0.0f,"");
		t_title.p_setColor2(c_GameUI.m_COLOR_AD_TITLE_TEXT);
		t_title.p_setAnchorPoint(0.0f,.5f);
		t_title.p_setPosition(t_side+t_gap,p_height()*.5f);
		p_addChild(t_title);
	}
	public final boolean p_receiveInput(){
		if(this.m__icon==null){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			// The same as installing from the puzzle screen's ad dialog.
			bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
			bb_.g_adManager.p_setAdClicked();
			if(bb_.g_adManager.p_adCoins()>0){
				c_Data.m_addCoins(bb_.g_adManager.p_adCoins());
				c_Data.m_saveData();
			}
			bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_adManager.p_appId());
			return true;
		}
		return false;
	}
}
