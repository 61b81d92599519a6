/*
 * Builds a modal dialog with an OK button, credit and license text pinned to the bottom of the
 * content area, and two labelled sliders for sound and music volume stacked in the space above.
 * Showing the dialog loads the sliders from the sound manager's current master volumes. Input goes
 * first to the base dialog and then to each slider, and a slider change immediately applies its
 * volume and sets the matching enabled flag. When a slider value is finalized, the slider callback
 * saves the master volume.
 */
package com.valritor.wordcatcher;

class c_SettingsDialog extends c_ModalDialog implements c_ISliderCallback{
	c_Slider m_soundSlider;
	c_Slider m_musicSlider;
	public c_SettingsDialog(){
		super();
		m_soundSlider=null;
		m_musicSlider=null;
	}
	public final c_SettingsDialog m_SettingsDialog_new(float t_width,float t_height,c_IDialogCallback t_callback,boolean t_insetBackground){
		super.m_ModalDialog_new(t_width,t_height,c_UIText.m_settings[bb_director.g_uiLanguageId],t_callback,t_insetBackground);
		p_addButton("ok",(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_ok.png","",1,c_Image.m_DefaultFlags)));
		c_Label t_creditsLabel=(new c_Label()).m_Label_new("\"Fairytale Waltz\", Kevin MacLeod (incompetech.com)",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The credit label takes the smaller of two factors, one that fills the content width and
		// one that makes it 6% of the device height, so it stays within both limits.
		t_creditsLabel.p_resizeBy2(bb_math.g_Min2(m_content.p_width()/t_creditsLabel.p_width(),(float)(bb_app.g_DeviceHeight())*0.06f/t_creditsLabel.p_height()),true,true);
		t_creditsLabel.p_setAnchorPoint(0.5f,1.0f);
		t_creditsLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		m_content.p_addChild(t_creditsLabel);
		// The text scale makes the license font height 75% of the credit label height, and the
		// text wraps within the content width.
		c_Label t_licenseLabel=(new c_Label()).m_Label_new("Licensed under Creative Commons: By Attribution 3.0 http://creativecommons.org/licenses/by/3.0/",bb_uigraphics.g_smallFont,t_creditsLabel.p_height()*0.75f/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0f,"");
		t_licenseLabel.p_setAnchorPoint(0.5f,1.0f);
		t_licenseLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		t_licenseLabel.p_setPosition(m_content.p_width()*0.5f,m_content.p_height());
		m_content.p_addChild(t_licenseLabel);
		// The credit label sits just above the license label, so it can only be placed once the
		// license label's height is known.
		t_creditsLabel.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()-t_licenseLabel.p_height());
		// The sliders use 90% of the space above the credit label's top: two blocks of 35% each,
		// with the remaining 30% split into three equal dividers around and between them; 400
		// available gives blocks of 140 and dividers of 40.
		float t_availableSliderSpace=t_creditsLabel.p_top()*0.90f;
		float t_maxClearance=t_availableSliderSpace*0.35f;
		float t_dividerSpace=(t_availableSliderSpace-2.0f*t_maxClearance)/3.0f;
		float t_sliderHeight=(float)(bb_app.g_DeviceHeight())*0.085f*0.75f;
		float t_knobSize=(float)(bb_app.g_DeviceHeight())*0.05f;
		c_Label t_soundLabel=(new c_Label()).m_Label_new(c_UIText.m_soundVolume[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_soundLabel.p_resizeBy2((float)(bb_app.g_DeviceHeight())*0.035f/t_soundLabel.p_height(),true,true);
		t_soundLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		t_soundLabel.p_setAnchorPoint(0.5f,0.0f);
		m_content.p_addChild(t_soundLabel);
		m_soundSlider=p_makeSlider(m_content.p_width(),t_knobSize,t_sliderHeight);
		m_soundSlider.p_setAnchorPoint(0.0f,1.0f);
		m_content.p_addChild(m_soundSlider);
		// The clearance is half the height left in a block after the label and the slider. It pads
		// above the label and below the slider.
		float t_clearance=(t_maxClearance-(m_soundSlider.p_height()+t_soundLabel.p_height()))*0.5f;
		// The label top sits at divider plus clearance, and the slider bottom (anchor y 1) at
		// divider plus block minus clearance, which centres the pair in the first block.
		t_soundLabel.p_setPosition(m_content.p_width()*0.5f,t_clearance+t_dividerSpace);
		m_soundSlider.p_setPosition(0.0f,t_dividerSpace+t_maxClearance-t_clearance);
		c_Label t_musicLabel=(new c_Label()).m_Label_new(c_UIText.m_musicVolume[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_musicLabel.p_resizeBy2((float)(bb_app.g_DeviceHeight())*0.035f/t_musicLabel.p_height(),true,true);
		t_musicLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		t_musicLabel.p_setAnchorPoint(0.5f,0.0f);
		m_content.p_addChild(t_musicLabel);
		m_musicSlider=p_makeSlider(m_content.p_width(),t_knobSize,t_sliderHeight);
		m_musicSlider.p_setAnchorPoint(0.0f,1.0f);
		m_content.p_addChild(m_musicSlider);
		t_clearance=(t_maxClearance-(m_musicSlider.p_height()+t_musicLabel.p_height()))*0.5f;
		// The music block starts after two dividers and one block, so its label top is at 2
		// dividers plus 1 block plus clearance.
		t_musicLabel.p_setPosition(m_content.p_width()*0.5f,t_clearance+t_maxClearance+2.0f*t_dividerSpace);
		// The slider bottom ends at 2 dividers plus 2 blocks minus clearance, mirroring the sound
		// block.
		m_musicSlider.p_setPosition(0.0f,2.0f*t_dividerSpace+2.0f*t_maxClearance-t_clearance);
		return this;
	}
	public final c_SettingsDialog m_SettingsDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	public final c_Slider p_makeSlider(float t_maxWidth,float t_knobSize,float t_maxHeight){
		c_ThreeSlice t_sliceSprite=(new c_ThreeSlice()).m_ThreeSlice_new(bb_director.g_imagePool.p_getCached("images/progress_bg.png","",1,c_Image.m_DefaultFlags),c_GameUI.m_PROGRESS_BG_SLICES[0],c_GameUI.m_PROGRESS_BG_SLICES[1],false);
		// The track is one knob width narrower than the slider, and its height is 70% of the knob
		// size.
		t_sliceSprite.p_setSize(t_maxWidth-t_knobSize,0.70f*t_knobSize,true,true);
		c_Sprite t_knobSprite=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/knob.png","",1,c_Image.m_DefaultFlags));
		// The knob is scaled so its height equals the knob size, which the touch padding below
		// depends on.
		t_knobSprite.p_resizeBy2(t_knobSize/t_knobSprite.p_height(),true,true);
		// The last argument widens the knob's touch area by the space above and below the knob.
		return (new c_Slider()).m_Slider_new(t_maxWidth,t_maxHeight,t_sliceSprite,t_knobSprite,0,this,(t_maxHeight-t_knobSprite.p_height())*0.5f);
	}
	public final void p_show(boolean t_isShowing){
		if(t_isShowing){
			// Before display, the sliders are set from the stored master volumes, so each opening
			// reflects those values rather than the last slider position.
			m_soundSlider.p_value2(bb_director.g_soundManager.p_masterSoundVolume2());
			m_musicSlider.p_value2(bb_director.g_soundManager.p_masterMusicVolume2());
		}
		super.p_show(t_isShowing);
	}
	public final boolean p_receiveInput(){
		// Base dialog input takes precedence; the sliders are consulted only when it declines.
		if(super.p_receiveInput()){
			return true;
		}
		if(m_soundSlider.p_receiveInput()){
			bb_director.g_soundManager.p_masterSoundVolume(m_soundSlider.p_value());
			// A volume of zero disables sound, and any positive value enables it.
			bb_director.g_soundManager.p_soundEnabled(bb_director.g_soundManager.p_masterSoundVolume2()>0.0f);
			return true;
		}
		if(m_musicSlider.p_receiveInput()){
			bb_director.g_soundManager.p_masterMusicVolume(m_musicSlider.p_value());
			bb_director.g_soundManager.p_musicEnabled(bb_director.g_soundManager.p_masterMusicVolume2()>0.0f);
			if(bb_director.g_soundManager.p_musicEnabled2()){
				bb_director.g_soundManager.p_playMusic(bb_.g_MUSIC_FILE,1);
			}
			return true;
		}
		return false;
	}
	public final void p_onSliderValueFinalized(c_Slider t_slider){
		// Volume is applied live in p_receiveInput, but it is persisted only here when a slider
		// value is finalized.
		bb_director.g_soundManager.p_saveMasterVolume();
	}
}
