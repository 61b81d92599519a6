package com.valritor.wordcatcher;

/**
 * Text button on a nine-slice background. The label is t_textHeight of the button height tall
 * (shrunk to fit t_textMaxWidth of the width) with its shadow just below it.
 */
class c_NineSliceButton extends c_Node2d{
	String m_id="";
	c_NineSlice m__bg=null;
	c_Label m__label=null;
	c_Label m__shadow=null;
	float m__textHeight=0.0f;
	float m__textMaxWidth=0.0f;
	public final c_NineSliceButton m_NineSliceButton_new(String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_shadowColor,c_Image t_bgImage,int[] t_bgSlices,boolean t_scaleCorners,float t_textHeight,float t_textMaxWidth){
		super.m_Node2d_new();
		m__textHeight=t_textHeight;
		m__textMaxWidth=t_textMaxWidth;
		m__bg=new c_NineSlice().m_NineSlice_new2(t_bgImage,t_bgSlices[0],t_bgSlices[1],t_bgSlices[2],t_bgSlices[3],t_scaleCorners);
		p_addChild(m__bg);
		m__shadow=new c_Label().m_Label_new(t_text,t_font,1.0f,2,false,false,0.0f,0.0f,"");
		m__shadow.p_setColor2(t_shadowColor);
		p_addChild(m__shadow);
		m__label=new c_Label().m_Label_new(t_text,t_font,1.0f,2,false,false,0.0f,0.0f,"");
		m__label.p_setColor2(t_textColor);
		p_addChild(m__label);
		p_setSize((float)(t_bgImage.p_Width()),(float)(t_bgImage.p_Height()),true,true);
		return this;
	}
	public final void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_repositionChildren){
		// The children are laid out here, not scaled by the base.
		super.p_setSize(t_w,t_h,false,false);
		m__bg.p_setSize(t_w,t_h,true,true);
		m__bg.p_setPosition(t_w*m__bg.p_anchorX(),t_h*m__bg.p_anchorY());
		if(m__label.p_width()>0.0f && m__label.p_height()>0.0f){
			float t_scale=bb_math.g_Min2(t_h*m__textHeight/m__label.p_height(),t_w*m__textMaxWidth/m__label.p_width());
			m__label.p_resizeBy2(t_scale,true,true);
			m__shadow.p_resizeBy2(t_scale,true,true);
		}
		m__label.p_setPosition(t_w*0.5f,t_h*0.5f);
		m__shadow.p_setPosition(t_w*0.5f,t_h*0.5f+t_h*0.04f);
	}
}
