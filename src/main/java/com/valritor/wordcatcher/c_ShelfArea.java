/*
 * Provides a panel holding a background image and a centred bold word label. p_setText2 refits the
 * label to each new string: it first restores a standard height, then shrinks the label only if it
 * would exceed the maximum width.
 */
package com.valritor.wordcatcher;

class c_ShelfArea extends c_Node2d{
	c_Label m_wordLabel;
	float m_stdLabelHeight;
	float m_maxLabelWidth;
	public c_ShelfArea(){
		super();
		m_wordLabel=null;
		m_stdLabelHeight=.0f;
		m_maxLabelWidth=.0f;
	}
	public final c_ShelfArea m_ShelfArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		c_Sprite t_shelfBg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_dialog_header.png","",1,c_Image.m_DefaultFlags));
		// The background fits within 90% of the width and the full height while keeping its aspect
		// ratio.
		t_shelfBg.p_resizeBy2(bb_math.g_Min2(0.90f*t_width/t_shelfBg.p_width(),t_height/t_shelfBg.p_height()),true,true);
		t_shelfBg.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(t_shelfBg);
		m_wordLabel=(new c_Label()).m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The label limits are relative to the fitted background: 75% of its height and 80% of its
		// width.
		m_stdLabelHeight=t_shelfBg.p_height()*0.75f;
		m_maxLabelWidth=t_shelfBg.p_width()*0.80f;
		m_wordLabel.p_resizeBy2(m_stdLabelHeight/m_wordLabel.p_height(),true,true);
		m_wordLabel.p_setPosition(t_shelfBg.p_width()*0.5f,t_shelfBg.p_height()*0.45f);
		m_wordLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TITLE_TEXT);
		t_shelfBg.p_addChild(m_wordLabel);
		return this;
	}
	public final c_ShelfArea m_ShelfArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setText2(String t_str){
		// Resetting to the standard height before setting the text stops a shrink made for a long
		// word from carrying over to a shorter one.
		m_wordLabel.p_resizeBy2(m_stdLabelHeight/m_wordLabel.p_height(),true,true);
		m_wordLabel.p_setText(t_str,"");
		if(m_wordLabel.p_width()>m_maxLabelWidth){
			// With a maximum width of 200 and a label width of 250, the label scales by 0.8, which
			// reduces its height too.
			m_wordLabel.p_resizeBy2(m_maxLabelWidth/m_wordLabel.p_width(),true,true);
		}
	}
}
