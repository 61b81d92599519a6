package com.valritor.wordcatcher;

/**
 * Coin icon with the coin count to its right. The height is fixed; the width follows the number.
 */
class c_CoinCounter extends c_Node2d{
	c_Sprite m__icon=null;
	c_Label m__label=null;
	public final c_CoinCounter m_CoinCounter_new(float t_height){
		super.m_Node2d_new();
		m__icon=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/widgets/coin.png","",1,c_Image.m_DefaultFlags));
		m__icon.p_setSize(t_height,t_height,true,true);
		m__icon.p_setPosition(t_height*0.5f,t_height*0.5f);
		p_addChild(m__icon);
		m__label=new c_Label().m_Label_new("0",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m__label.p_setColor2(c_GameUI.m_COLOR_COIN_TEXT);
		p_addChild(m__label);
		p_setSize(t_height,t_height,false,false);
		p_value3(0);
		return this;
	}
	public final void p_value3(int t_coins){
		float t_h=p_height();
		m__label.p_setText(String.valueOf(t_coins),"");
		m__label.p_resizeBy2(t_h*0.7f/m__label.p_height(),true,true);
		// The number starts a tenth of the height after the icon.
		float t_numX=t_h*1.1f;
		m__label.p_setPosition(t_numX+m__label.p_width()*0.5f,t_h*0.5f);
		p_setSize(t_numX+m__label.p_width(),t_h,false,false);
	}
}
