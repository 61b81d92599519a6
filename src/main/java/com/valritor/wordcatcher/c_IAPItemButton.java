package com.valritor.wordcatcher;

/**
 * Coin-pack button: coin icon with the coin amount on it at the left, the big text over the
 * price info in the middle, the price at the right.
 */
class c_IAPItemButton extends c_Node2d{
	int m_index=0;
	boolean m_isEnabled=true;
	public final c_IAPItemButton m_IAPItemButton_new(int t_index,float t_width,float t_height,String t_bigText,String t_priceText,int t_coins,String t_priceInfo){
		super.m_Node2d_new();
		m_index=t_index;
		p_setSize(t_width,t_height,false,false);
		c_NineSlice t_bg=new c_NineSlice().m_NineSlice_new2(bb_director.g_imagePool.p_getCached("images/widgets/iap_button_bg.png","",1,c_Image.m_DefaultFlags),16,16,16,16,false);
		t_bg.p_setSize(t_width,t_height,false,false);
		t_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(t_bg);
		c_Sprite t_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/widgets/coin.png","",1,c_Image.m_DefaultFlags));
		t_coin.p_setSize(t_height*0.7f,t_height*0.7f,true,true);
		t_coin.p_setPosition(t_height*0.55f,t_height*0.5f);
		p_addChild(t_coin);
		p_addLabel(String.valueOf(t_coins),bb_uigraphics.g_boldFont,0.5f,t_coin.p_x(),t_coin.p_y(),t_height*0.3f,t_height*0.6f,c_GameUI.m_COLOR_DIALOG_TEXT);
		c_Label t_price=p_addLabel(t_priceText,bb_uigraphics.g_boldFont,1.0f,t_width-t_height*0.15f,t_height*0.5f,t_height*0.3f,t_width*0.3f,c_GameUI.m_COLOR_DIALOG_TEXT);
		float t_textX=t_height*1.05f;
		float t_textW=t_price.p_left()-t_height*0.15f-t_textX;
		p_addLabel(t_bigText,bb_uigraphics.g_boldFont,0.0f,t_textX,t_height*0.36f,t_height*0.3f,t_textW,c_GameUI.m_COLOR_DIALOG_TEXT);
		p_addLabel(t_priceInfo,bb_uigraphics.g_smallFont,0.0f,t_textX,t_height*0.72f,t_height*0.2f,t_textW,c_GameUI.m_COLOR_DIALOG_TEXT);
		return this;
	}
	/**
	 * Adds a label t_height tall (narrowed to t_maxWidth) whose point t_anchorX of its width sits
	 * at (t_x,t_y).
	 */
	public final c_Label p_addLabel(String t_text,c_BitmapFont t_font,float t_anchorX,float t_x,float t_y,float t_height,float t_maxWidth,int[] t_color){
		c_Label t_label=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		if(t_label.p_width()>0.0f && t_label.p_height()>0.0f){
			t_label.p_resizeBy2(bb_math.g_Min2(t_height/t_label.p_height(),t_maxWidth/t_label.p_width()),true,true);
		}
		t_label.p_setAnchorPoint(t_anchorX,0.5f);
		t_label.p_setPosition(t_x,t_y);
		t_label.p_setColor2(t_color);
		p_addChild(t_label);
		return t_label;
	}
}
