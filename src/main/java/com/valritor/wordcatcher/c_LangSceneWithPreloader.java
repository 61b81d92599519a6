/*
 * A scene that lets the player pick the game language, either at app start or later, and then
 * moves on to the title scene. On creation it either applies a known or sole language and leaves
 * at once, or builds a column of buttons for the active languages, with the device language first.
 * A tap plays a sound; for a different language it locks input, changes and saves the language,
 * reloads fonts when they changed, and opens the title scene. Timer callbacks start preloaders,
 * and their completion callback either shows the selector or assigns the loaded fonts and leaves.
 */
package com.valritor.wordcatcher;

class c_LangSceneWithPreloader extends c_Scene implements c_IActionCallback,c_IPreloaderCallback{
	boolean m_atStart=false;
	c_BitmapFont m_font=null;
	c_ArrayList9 m_buttons=(new c_ArrayList9()).m_ArrayList_new();
	/**
	 * Set on the first tap of a different language so later touches are ignored; the back button
	 * still works.
	 */
	boolean m_isLocked=false;
	/**
	 * Timer ids that onActionComplete compares against the finished timer's id.
	 */
	int m_TIMER_ALL_PRE=0;
	int m_TIMER_FONTS_PRE=1;
	c_Label m_waitLabel=null;
	c_Sprite m_title=null;
	public final c_LangSceneWithPreloader m_LangSceneWithPreloader_new(boolean t_atStart){
		super.m_Scene_new();
		this.m_atStart=t_atStart;
		c_Background t_bg=c_GameUI.m_getBg(true);
		t_bg.p_reset();
		t_bg.p_setPosition(this.p_width()*0.5f,this.p_height()*0.5f);
		this.p_addChild(t_bg);
		// Font for the language buttons and the wait label.
		this.m_font=c_BitmapFont.m_Load("fonts/noto/noto_medium_white_44_language_names.txt",false);
		return this;
	}
	public final c_LangSceneWithPreloader m_LangSceneWithPreloader_new2(){
		super.m_Scene_new();
		return this;
	}
	public final void p_changeGameLanguage(int t_langId){
		// The language is set before saving and before puzzles and quotes are reloaded.
		c_Data.m_setLanguage(t_langId);
		c_Data.m_saveData();
		c_Data.m_reloadPuzzles();
		c_Data.m_loadQuotes();
	}
	public final void p_addLanguageButton(int t_langId,c_BitmapFont t_font){
		c_NineSliceButton t_langBtn=(new c_NineSliceButton()).m_NineSliceButton_new(c_UIText.m_language[t_langId].toUpperCase(),t_font,c_GameUI.m_COLOR_BTN_TEXT,c_GameUI.m_COLOR_BTN_SHADOW,bb_director.g_imagePool.p_getCached("images/btn_square_bg.png","",1,c_Image.m_DefaultFlags),c_GameUI.m_BTN_SQUARE_BG_SLICES,false,0.5f,0.8f);
		// Stores the language index as text; receiveInput parses it back.
		t_langBtn.m_id=String.valueOf(t_langId);
		this.m_buttons.p_Add8(t_langBtn);
		this.p_addChild(t_langBtn);
	}
	public final void p_createLanguageSelector(){
		String t_userLang=nuts.userLanguage();
		if(t_userLang.length()!=0){
			// The device language is cut to its first two characters in lower case before
			// comparison; an empty result matches no code.
			t_userLang=bb_std_lang.slice(t_userLang,0,2).toLowerCase();
		}
		int t_userLangId=-1;
		int t_n=0;
		int t_i=0;
		// Counts languages whose flag is exactly 1 and finds the one matching the device; the
		// count sizes the buttons.
		while(t_i<bb_std_lang.length(c_Data.m_langActive)){
			if(c_Data.m_langActive[t_i]==1){
				t_n+=1;
				if(bb_director.g_langCodesLong[t_i].compareTo(t_userLang)==0){
					t_userLangId=t_i;
				}
			}
			t_i+=1;
		}
		float t_areaHeight=this.p_height()-c_UIGraphics.m_SAFE_BOTTOM()-c_UIGraphics.m_SAFE_TOP();
		// Example: safe area 1000 tall with 5 languages gives min(1000/5/1.25, 85) = 85, and the
		// width is min(65% of screen width, 340).
		float t_btnHeight=bb_math.g_Min2(t_areaHeight/(float)(t_n)/1.25f,0.085f*t_areaHeight);
		float t_btnWidth=bb_math.g_Min2(this.p_width()*0.65f,t_btnHeight/0.25f);
		// the user's own language comes first
		if(t_userLangId>=0){
			this.p_addLanguageButton(t_userLangId,this.m_font);
		}
		int t_i2=0;
		while(t_i2<bb_std_lang.length(c_Data.m_langActive)){
			if(c_Data.m_langActive[t_i2]!=0 && t_i2!=t_userLangId){
				this.p_addLanguageButton(t_i2,this.m_font);
			}
			t_i2+=1;
		}
		int t_l=this.m_buttons.p_Size();
		// Centres the column in the safe area at 1.25 button heights apart: with 3 buttons the
		// offset is 1, so indices sit at -1, 0 and +1 steps.
		float t_offset=(float)(t_l-1)*0.5f;
		int t_i3=0;
		while(t_i3<t_l){
			c_NineSliceButton t_b=this.m_buttons.p_Get2(t_i3);
			t_b.p_setSize(t_btnWidth,t_btnHeight,true,true);
			t_b.p_setPosition(this.p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+t_areaHeight*0.5f+((float)(t_i3)-t_offset)*t_b.p_height()*1.25f);
			t_i3+=1;
		}
	}
	@Override
	public final void p_onCreate(){
		super.p_onCreate();
		if(this.m_atStart){
			int t_langId=bb_director.g_uiLanguageId;
			// With no stored language and fewer than two active ones, the first active language is
			// used.
			if(t_langId<0 && c_Data.m_getActiveLangCount()<2){
				t_langId=c_Data.m_getFirstActiveLangId();
			}
			if(t_langId>=0){
				this.p_changeGameLanguage(t_langId);
				c_GameUI.m_updateFontIdsForLanguage();
			}
			// g_uiLanguageId is checked again after the change, so the selector appears only while
			// it is still negative.
			if(bb_director.g_uiLanguageId<0){
				this.p_createLanguageSelector();
			}else{
				c_GameUI.m_loadFonts();
				bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
			}
		}else{
			// Later visits show the selector only when more than one language is active.
			if(c_Data.m_getActiveLangCount()>1){
				this.p_createLanguageSelector();
			}else{
				bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
			}
		}
	}
	public final void p_onLanguageButtonTap(int t_langId){
		int t_i=0;
		while(t_i<this.m_buttons.p_Size()){
			// Hiding the buttons also makes receiveInput skip them, since it checks visibility.
			this.m_buttons.p_Get2(t_i).p_visible2(false);
			t_i+=1;
		}
		this.p_changeGameLanguage(t_langId);
		// The font pool is checked before the font ids are updated; fonts are reloaded when the
		// thin font is missing or the ids changed, and the title scene opens either way.
		boolean t_wasNull=!bb_director.g_fontPool.p_Contains(c_GameUI.m_FONT_THIN);
		boolean t_changed=c_GameUI.m_updateFontIdsForLanguage();
		if(t_wasNull || t_changed){
			c_GameUI.m_loadFonts();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}else{
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
	}
	@Override
	public final boolean p_receiveInput(){
		// Back exits the app before the lock is checked.
		if(bb_director.g_activity.p_isBackPressed(false)){
			bb_director.g_activity.p_exitApp();
			return true;
		}
		if(this.m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			int t_i=0;
			while(t_i<this.m_buttons.p_Size()){
				c_NineSliceButton t_b=this.m_buttons.p_Get2(t_i);
				if(t_b!=null && t_b.p_visible() && t_b.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					// Tapping the current language opens the title scene without changing or
					// reloading anything.
					if(t_b.m_id.compareTo(String.valueOf(bb_director.g_uiLanguageId))!=0){
						this.m_isLocked=true;
						this.p_onLanguageButtonTap(Integer.parseInt(t_b.m_id.trim()));
					}else{
						bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
					}
					return true;
				}
				t_i+=1;
			}
		}
		return false;
	}
	public final c_Preloader p_createPreloader(String t_which){
		c_Preloader t_pre=(new c_Preloader()).m_Preloader_new(t_which);
		// The preloader covers the whole scene from its top-left corner.
		t_pre.p_setSize(this.p_width(),this.p_height(),true,true);
		t_pre.p_setAnchorPoint(0.0f,0.0f);
		this.p_addChild2(t_pre,-1);
		return t_pre;
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_target){
		// Only timer actions start a preload: "all" loads images and fonts, "fonts" loads fonts
		// only.
		c_TimerAction t_t=bb_std_lang.as(c_TimerAction.class,t_action);
		if(t_t!=null){
			int t_timerId=t_t.p_getId();
			if(t_timerId==this.m_TIMER_ALL_PRE){
				this.p_createPreloader("all").p_preload(c_GameUI.m_preloadIds,bb_director.g_imagePool,c_GameUI.m_getFontIds(),c_GameUI.m_KERNINGS,bb_director.g_fontPool,this,2000);
			}else if(t_timerId==this.m_TIMER_FONTS_PRE){
				this.p_createPreloader("fonts").p_preload(bb_std_lang.emptyStringArray,bb_director.g_imagePool,c_GameUI.m_getFontIds(),c_GameUI.m_KERNINGS,bb_director.g_fontPool,this,500);
			}
		}
	}
	public final void p_showWaitLabel(boolean t_show){
		if(t_show){
			int t_lid=bb_director.g_uiLanguageId;
			// With no language chosen yet, the first text entry is used.
			if(t_lid<0){
				t_lid=0;
			}
			if(this.m_waitLabel==null){
				this.m_waitLabel=(new c_Label()).m_Label_new(c_UIText.m_loading[t_lid],this.m_font,this.p_height()*0.05f/this.m_font.p_GetFontHeight(),2,false,false,this.p_width()*0.8f,0.0f,bb_director.g_uiLanguageCode(false));
				this.m_waitLabel.p_setPosition(this.p_width()*0.5f,this.p_height()-this.m_waitLabel.p_height());
				this.m_waitLabel.p_setColor2(c_GameUI.m_COLOR_WAIT_LABEL);
				this.p_addChild(this.m_waitLabel);
			}else{
				// An empty language id makes the text wrap by words.
				this.m_waitLabel.p_setText(c_UIText.m_loading[t_lid],"");
				this.m_waitLabel.p_visible2(true);
			}
		}else{
			if(this.m_waitLabel!=null){
				this.m_waitLabel.p_visible2(false);
			}
		}
	}
	public final void p_showTitle(boolean t_show){
		if(t_show){
			if(this.m_title==null){
				this.m_title=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/title.png","",1,c_Image.m_DefaultFlags));
				// Scales the title by the smaller factor so it fits both 20% of the height and 70%
				// of the width.
				this.m_title.p_resizeBy2(bb_math.g_Min2(this.p_height()*0.2f/this.m_title.p_height(),this.p_width()*0.7f/this.m_title.p_width()),true,true);
				this.m_title.p_setPosition(this.p_width()*0.5f,this.p_height()*0.15f);
				this.p_addChild(this.m_title);
			}else{
				this.m_title.p_visible2(true);
			}
		}else{
			if(this.m_title!=null){
				this.m_title.p_visible2(false);
			}
		}
	}
	@Override
	public final void p_onPreloadComplete(String t_which){
		if(t_which.compareTo("all")==0){
			// With no language chosen, the loading label and title give way to the selector.
			if(bb_director.g_uiLanguageId<0){
				this.p_showWaitLabel(false);
				this.p_showTitle(false);
				this.p_createLanguageSelector();
			}else{
				c_GameUI.m_assignPreloadedFonts();
				bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
			}
		}else if(t_which.compareTo("fonts")==0){
			c_GameUI.m_assignPreloadedFonts();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
	}
}
