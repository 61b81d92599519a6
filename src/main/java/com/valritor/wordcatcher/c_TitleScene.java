/*
 * Builds and runs the game's title screen: a background, title image, play button, character
 * sprite, a container with a settings button and an optional language button, a hidden settings
 * dialog, and an ad area once level 1 has status 1. The scene owns a shade node and its dialogs.
 * It creates the bonus dialog and message popup on first use and then reuses them. Touches pass
 * through receiveInput in a fixed order, and the first hit consumes the event. Resuming the scene
 * checks the stored bonus alarm and grants periodic coins, and purchase results become a localized
 * popup.
 */
package com.valritor.wordcatcher;

class c_TitleScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener, c_IActionCallback {
	/**
	 * Screen height minus the top and bottom safe-area insets; most sizes in the scene are
	 * fractions of it.
	 */
	float m_usableHeight=.0f;
	c_Shade m_dlgShade=null;
	c_Sprite m_playButton=null;
	c_ButtonContainer m_btnContainer=null;
	c_Sprite m_settingsButton=null;
	c_Sprite m_languageButton=null;
	c_SettingsDialog m_settingsDialog=null;
	c_AdArea m_adArea=null;
	c_BonusDialog m_bonusDialog=null;
	c_MessageDialog m_msgPopup=null;
	public c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		m_usableHeight=p_height()-c_UIGraphics.m_SAFE_TOP()-c_UIGraphics.m_SAFE_BOTTOM();
		c_Background t_bg=c_GameUI.m_getBg(true);
		t_bg.p_reset();
		t_bg.p_setPosition(p_width()*.5f,p_height()*.5f);
		p_addChild(t_bg);
		m_dlgShade=(new c_Shade().m_Shade_new(true));
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*.5f,p_height()*.5f);
		p_addChild2(m_dlgShade,10);
		m_dlgShade.p_visible2(false);
		c_Sprite t_title=null;
		// Language id 1 gets its own title image; every other id uses the default one.
		if(bb_director.g_uiLanguageId==1){
			t_title=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/title_fr.png","",1,c_Image.m_DefaultFlags)));
		}else{
			t_title=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/title.png","",1,c_Image.m_DefaultFlags)));
		}
		// Scales by the smaller of two ratios so the title fits both 20% of usable height and 70%
		// of width; e.g. usable height 1000, width 1080 and a 1000x250 image give min(0.8, 0.756),
		// so the width limit wins.
		t_title.p_resizeBy2(bb_math.g_Min2(m_usableHeight*.2f/t_title.p_height(),p_width()*.7f/t_title.p_width()),true,true);
		t_title.p_setPosition(p_width()*.5f,c_UIGraphics.m_SAFE_TOP()+((m_usableHeight)*.15f));
		p_addChild(t_title);
		m_playButton=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/"+"btn_next_color.png","",1,c_Image.m_DefaultFlags)));
		m_playButton.p_resizeBy2(m_usableHeight*.15f/m_playButton.p_height(),true,true);
		m_playButton.p_setAnchorPoint(.5f,1.0f);
		m_playButton.p_setPosition(p_width()*.5f-(p_height()*.12f),p_height()*.479f);
		p_addChild(m_playButton);
		//Main character
		c_Sprite t_mainCharacter=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/owl_brown.png","",1,c_Image.m_DefaultFlags)));
		t_mainCharacter.p_resizeBy2(m_usableHeight*.1f/t_mainCharacter.p_height(),true,true);
		t_mainCharacter.p_setAnchorPoint(.5f,1.0f);
		t_mainCharacter.p_setPosition(p_width()*.5f+(p_height()*.1f),p_height()*.36f);
		p_addChild(t_mainCharacter);
		//settings button
		m_btnContainer=(new c_ButtonContainer().m_ButtonContainer_new(m_usableHeight*.09f));
		m_btnContainer.p_setAnchorPoint(.5f,1.0f);
		float t_offset=p_height()*.12f;
		// On screens narrower than half their height, the button container is placed closer to the
		// centre.
		if((p_width()/p_height())<.5f){
			t_offset=p_height()*.08f;
		}
		m_btnContainer.p_setPosition(p_width()*.5f+t_offset,p_height()*.674f);
		p_addChild(m_btnContainer);
		m_settingsButton=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/"+"btn_settings.png","",1,c_Image.m_DefaultFlags)));
		m_btnContainer.p_addButton2(m_settingsButton);
		// The language button exists only with more than one active language; otherwise
		// m_languageButton stays null, which receiveInput checks.
		if(c_Data.m_getActiveLangCount()>1){
			m_languageButton=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/"+"btn_globe.png","",1,c_Image.m_DefaultFlags)));
			m_btnContainer.p_addButton2(m_languageButton);
		}
		m_settingsDialog=(new c_SettingsDialog().m_SettingsDialog_new(m_usableHeight*.4f,m_usableHeight*.5f,this,true));
		m_settingsDialog.p_setPosition(p_width()*.5f,p_height()*.5f);
		p_addChild2(m_settingsDialog,11);
		m_settingsDialog.p_visible2(false);
		// The ad area is built only when level 1 has status 1, and the retry timer is added only
		// inside this branch, so m_adArea is set whenever that timer completes.
		if(c_Data.m_getLevelStatus2(1)==1){
			m_adArea=(new c_AdArea().m_AdArea_new(m_usableHeight*.45f,m_usableHeight*.2f));
			m_adArea.p_setPosition(p_width()*.5f,p_height()*.85f);
			p_addChild(m_adArea);
			// If init fails now, a timer action that calls back into this scene retries it in
			// p_onActionComplete.
			if(!m_adArea.p_init()){
				p_addAction((new c_TimerAction().m_TimerAction_new(500,1,this,true)));
			}
		}
		return this;
	}
	public void p_onCreate(){
		super.p_onCreate();
		bb_director.g_soundManager.p_playMusic(bb_.g_MUSIC_FILE,1);
	}
	/**
	 * Creates the bonus dialog hidden on the first call only, then shows it; later calls reuse the
	 * same instance.
	 */
	public void p_showBonusDialog(){
		if(m_bonusDialog==null){
			m_bonusDialog=(new c_BonusDialog().m_BonusDialog_new(m_usableHeight*.4f,m_usableHeight*.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this,true));
			m_bonusDialog.p_setPosition(p_width()*.5f,p_height()*.5f);
			m_bonusDialog.p_visible2(false);
			p_addChild2(m_bonusDialog,13);
		}
		m_bonusDialog.p_show(true);
	}
	public boolean p_onResume(){
		c_Date t_bonusAlarm=c_Data.m_getBonusAlarm();
		// No stored alarm means no bonus is pending, so the base resume runs unchanged.
		if(t_bonusAlarm==null){
			return super.p_onResume();
		}
		c_Date t_now=(new c_Date().m_Date_new2(bb_app.g_GetDate2()));
		// Once the current date reaches the alarm, the next alarm is set before coins are added
		// and saved, so the saved state carries the new alarm and the same bonus is not granted
		// again on the next resume.
		if(t_now.p_Compare4(t_bonusAlarm)>=0){
			c_Data.m_setNextBonusAlarm();
			c_Data.m_addCoins(c_Data.m_PERIODIC_BONUS);
			c_Data.m_saveData();
			p_showBonusDialog();
		}
		return super.p_onResume();
	}
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		// The timer is removed only once ad init succeeds; otherwise it is left in place.
		if(m_adArea.p_init()){
			p_removeAction(t_action);
		}
	}
	public boolean p_receiveInput(){
		// Input goes to the base scene first; if the base scene consumes it, none of the title
		// buttons react.
		if(super.p_receiveInput()){
			return true;
		}
		// Escape, joystick button 6 or the activity's back check all consume the event; the app
		// exits only when the second back check, made with false, also reports a press.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(true)){
			if(bb_director.g_activity.p_isBackPressed(false)){
				bb_director.g_activity.p_exitApp();
			}
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_playButton.p_visible() && m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				// Status 0 for level 1 starts level 0 directly; any other status replaces the
				// scene with a new c_LevelScene.
				if(c_Data.m_getLevelStatus2(1)==0){
					c_PuzzleScene.m_startPlayingAtLevel(0,false);
				}else{
					bb_director.g_replaceScene((new c_LevelScene().m_LevelScene_new()),true,true);
				}
				return true;
			}
			// The ad area gets the touch after the play button but before settings and language,
			// so a touch it accepts stops there.
			if(m_adArea!=null){
				if(m_adArea.p_receiveInput()){
					return true;
				}
			}
			// Unlike the other buttons, the settings hit test passes a quarter of the button's
			// width and height as extra arguments.
			if(m_settingsButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),m_settingsButton.p_width()*.25f,m_settingsButton.p_height()*.25f)){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				m_settingsDialog.p_show(true);
				return true;
			}
			if(m_languageButton!=null){
				if(m_languageButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					bb_director.g_replaceScene((new c_LangSceneWithPreloader().m_LangSceneWithPreloader_new(false)),true,true);
					return true;
				}
			}
		}
		return false;
	}
	public void p_onButtonPressed(c_ModalDialog t_dlg,String t_btnId){
	}
	public void p_showDialogShade(boolean t_bShow){
		m_dlgShade.p_show(t_bShow);
	}
	public void p_showPopup(String t_title,String t_msg){
		// Only one popup is ever built; later calls just replace its title and message before
		// showing it again.
		if(m_msgPopup!=null){
			m_msgPopup.p_setMsg(t_title,t_msg);
		}else{
			m_msgPopup=(new c_MessageDialog().m_MessageDialog_new(m_usableHeight*.4f,m_usableHeight*.35f,t_title,t_msg,this));
			m_msgPopup.p_setPosition(p_width()*.5f,p_height()*.5f);
			m_msgPopup.p_visible2(false);
			p_addChild2(m_msgPopup,12);
		}
		m_msgPopup.p_show(true);
	}
	public void p_onPurchaseComplete(int t_transactionStatus,c_Product t_product,int t_errorCode,String t_errorMessage){
		// Statuses 0, 2 and 3 pick the message at their own index in m_iapMsg, and 2 and 3 share
		// the cancelled title; any other status, e.g. 5, shows the error title with message slot
		// 4.
		if(t_transactionStatus==0){
			p_showPopup(c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_transactionStatus]);
		}else{
			if(t_transactionStatus==3){
				p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_transactionStatus]);
			}else{
				if(t_transactionStatus==2){
					p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_transactionStatus]);
				}else{
					p_showPopup(c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4]);
				}
			}
		}
	}
	public void p_onRestorePurchasesComplete(int t_status,c_Product[] t_purchasedProducts){
	}
}
