/*
 * Builds a modal dialog with an inset background, a single "ok" button and a message label, and
 * lets callers replace the header and message later.
 */
package com.valritor.wordcatcher;

class c_MessageDialog extends c_ModalDialog{
	c_Label m_textLabel=null;
	public c_MessageDialog(){
	}
	public final c_MessageDialog m_MessageDialog_new(float t_standardWidth,float t_standardHeight,String t_header,String t_message,c_IDialogCallback t_callback){
		super.m_ModalDialog_new(t_standardWidth,t_standardHeight,t_header,t_callback,true);
		c_Sprite t_buttonGfx=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_ok.png","",1,c_Image.m_DefaultFlags));
		p_addButton("ok",t_buttonGfx);
		// Text height is 3.5% of device height. A device height of 1000 and a font height of 20
		// give 35 / 20 = 1.75 as the scale.
		float t_charHeight=bb_app.g_DeviceHeight()*0.035f;
		float t_scaleFactor=t_charHeight/bb_uigraphics.g_smallFont.p_GetFontHeight();
		m_textLabel=new c_Label().m_Label_new(t_message,bb_uigraphics.g_smallFont,t_scaleFactor,2,false,false,m_content.p_width(),0.0f,"");
		m_textLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		m_textLabel.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.45f);
		m_content.p_addChild(m_textLabel);
		return this;
	}
	public final c_MessageDialog m_MessageDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	/**
	 * Only valid after m_MessageDialog_new, because m_MessageDialog_new2 leaves m_textLabel null.
	 */
	public final void p_setMsg(String t_header,String t_msg){
		m_textLabel.p_setText(t_msg,"");
		p_setHeaderText(t_header);
	}
}
