/*
 * A modal dialog that offers an install, stacked from the bottom of its content. At the bottom
 * edge sits a "remind" label that acts as a second button. The install button sits above it, and
 * the message text is centred in the space over the install button. Input goes to the base dialog
 * first. Otherwise a tap on the install button or the remind label plays the UI sound, hides the
 * dialog and passes "install" or "pause ad" to the callback.
 */
package com.valritor.wordcatcher;

class c_CPAdDialog extends c_ModalDialog{
	c_Label m_pauseButton;
	c_NineSliceButton m_downloadButton;
	c_Label m_textLabel;
	public c_CPAdDialog() {
		m_pauseButton=null;
		m_downloadButton=null;
		m_textLabel=null;
	}
	public final c_CPAdDialog m_CPAdDialog_new(float t_width,float t_height,String t_headerTitle,String t_text,c_IDialogCallback t_callback,boolean t_insetBackground) {
		super.m_ModalDialog_new(t_width,t_height,t_headerTitle,t_callback,t_insetBackground);
		// The label height is 3.5% of the device height times the shared font-height multiplier,
		// converted to a scale of the font's native height.
		m_pauseButton=(new c_Label().m_Label_new(c_UIText.m_remind[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,((bb_app.g_DeviceHeight()*0.035f)*bb_textmanager.g_FONT_HEIGHT_MULTIPLIER)/bb_uigraphics.g_boldFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0f,""));
		m_pauseButton.p_setAnchorPoint(0.5f,1.0f);
		m_pauseButton.p_setPosition(m_content.p_width()*0.5f,m_content.p_height());
		m_pauseButton.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		m_pauseButton.p_setAlpha(0.9f,true);
		m_content.p_addChild(m_pauseButton);
		m_downloadButton=(new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_install[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,c_GameUI.m_COLOR_BTN_TEXT,c_GameUI.m_COLOR_BTN_SHADOW,bb_director.g_imagePool.p_getCached("images/btn_square_bg.png","",1,c_Image.m_DefaultFlags),c_GameUI.m_BTN_SQUARE_BG_SLICES,false,0.5f,0.8f));
		// The button keeps a 4:1 width-to-height ratio from 8.5% of the device height, capped at
		// 80% of content width. On a 1000-high device the size is 340×85, and with 300 of content
		// width it becomes 240×60.
		float t_maxHeight=bb_app.g_DeviceHeight()*0.085f;
		float t_buttonWidth=t_maxHeight/0.25f;
		if(t_buttonWidth>m_content.p_width()*0.8f){
			t_buttonWidth=m_content.p_width()*0.8f;
			t_maxHeight=t_buttonWidth*0.25f;
		}
		m_downloadButton.p_setSize(t_buttonWidth,t_maxHeight,true,true);
		m_downloadButton.p_setAnchorPoint(0.5f,1.0f);
		// Bottom-anchored half a button height above the remind label, which leaves that much gap
		// between them.
		m_downloadButton.p_setPosition(m_content.p_width()*0.5f,m_pauseButton.p_top()-m_downloadButton.p_height()*0.5f);
		m_content.p_addChild(m_downloadButton);
		m_textLabel=(new c_Label().m_Label_new(t_text,bb_uigraphics.g_smallFont,((bb_app.g_DeviceHeight()*0.035f)*bb_textmanager.g_FONT_HEIGHT_MULTIPLIER)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0f,""));
		// Centres the message halfway between the top of the content and the top of the button.
		m_textLabel.p_setPosition(m_content.p_width()*0.5f,m_downloadButton.p_top()*0.5f);
		m_textLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		m_content.p_addChild(m_textLabel);
		return this;
	}
	public final c_CPAdDialog m_CPAdDialog_new2() {
		super.m_ModalDialog_new2();
		return this;
	}
	public final void p_setText2(String t_text) {
		m_textLabel.p_setText(t_text,"");
	}
	public final boolean p_receiveInput() {
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			float t_x=bb_input.g_TouchX(0);
			float t_y=bb_input.g_TouchY(0);
			if(m_downloadButton.p_containsPoint(t_x,t_y)){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				// For either button the dialog is hidden before the callback is told.
				p_show(false);
				m_callback.p_onButtonPressed(this,"install");
				return true;
			}
			if(m_pauseButton.p_containsPoint(t_x,t_y)){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				p_show(false);
				m_callback.p_onButtonPressed(this,"pause ad");
				return true;
			}
		}
		return false;
	}
}
