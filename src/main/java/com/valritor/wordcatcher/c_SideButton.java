/*
 * Shows a side button with an icon of one of two types, an uppercase caption below it, and an
 * invisible hit area spanning both. The constructor sizes the caption once using the longer of the
 * two captions, so both types get the same text scale, and then sets the real caption.
 * p_updateHintCount rewrites the hint caption with how many letters the coin balance can buy.
 * p_receiveInput reports a new touch inside the hit area and plays the UI button sound.
 */
package com.valritor.wordcatcher;

class c_SideButton extends c_Node2d implements c_IUserInputReceiver{
	int m_type;
	String[] m_bgImageId;
	c_Sprite m_icon;
	c_Label m_label;
	c_Node2d m_hitTestArea;
	public c_SideButton(){
		super();
		m_type=0;
		// Indexed by m_type: type 0 uses the first image and type 1 the second.
		m_bgImageId=new String[]{"images/btn_reset.png","images/btn_hint.png"};
		m_icon=null;
		m_label=null;
		m_hitTestArea=null;
	}
	public final c_SideButton m_SideButton_new(int t_type,float t_width,float t_height,float t_maxTextWidth){
		super.m_Node2d_new();
		m_type=t_type;
		p_setSize(t_width,t_height,true,true);
		m_icon=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached(m_bgImageId[t_type],"",1,c_Image.m_DefaultFlags));
		p_addChild(m_icon);
		p_addChild(m_label=(new c_Label()).m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		String t_resetStr=c_UIText.m_reset[bb_director.g_uiLanguageId].toUpperCase();
		// "(00)" reserves room for a two-digit count while sizing.
		String t_hintStr=c_UIText.m_hint[bb_director.g_uiLanguageId].toUpperCase()+"(00)";
		// size the label using the longer of the two captions
		if(t_resetStr.length()>t_hintStr.length()){
			m_label.p_setText(t_resetStr,"");
		}else{
			m_label.p_setText(t_hintStr,"");
		}
		p_addChild(m_hitTestArea=(new c_Node2d()).m_Node2d_new());
		m_icon.p_resizeBy2(t_height/m_icon.p_height(),true,true);
		m_icon.p_setPosition(t_width*0.5f,t_height*0.5f);
		// The text scale is the smaller of two: a height of 27% of the button, or a width of twice
		// the maximum text width.
		m_label.p_resizeBy2(bb_math.g_Min2(0.27f*t_height/m_label.p_height(),2.0f*t_maxTextWidth/m_label.p_width()),true,true);
		m_label.p_setAnchorPoint(0.5f,0.0f);
		// Anchored at top centre on the button's bottom edge, so the caption hangs below the
		// button's box.
		m_label.p_setPosition(t_width*0.5f,t_height);
		if(m_type==0){
			m_label.p_setText(t_resetStr,"");
		}else{
			if(m_type==1){
				m_label.p_setText(t_hintStr,"");
			}
		}
		// The hit area runs from the icon top to the label bottom and is as wide as the wider of
		// the two.
		m_hitTestArea.p_setSize(bb_math.g_Max2(m_icon.p_width(),m_label.p_width()),m_label.p_bottom()-m_icon.p_top(),true,true);
		m_hitTestArea.p_setAnchorPoint(0.5f,0.0f);
		m_hitTestArea.p_setPosition(t_width*0.5f,m_icon.p_top());
		return this;
	}
	public final c_SideButton m_SideButton_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_updateHintCount(int t_level){
		if(m_type==1){
			// The count is integer division of coins by the per-letter cost for the level, e.g. 25
			// coins at a cost of 10 shows (2).
			String t_hintStr=c_UIText.m_hint[bb_director.g_uiLanguageId].toUpperCase()+"("+String.valueOf(c_Data.m_getCoinCount()/c_Data.m_getLetterCost(t_level))+")";
			m_label.p_setText(t_hintStr,"");
		}
	}
	public final boolean p_receiveInput(){
		boolean t_wasInputReceived=false;
		// Only a new touch on the first touch point counts.
		if(bb_input.g_TouchHit(0)!=0){
			if(m_hitTestArea.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				t_wasInputReceived=true;
			}
		}
		return t_wasInputReceived;
	}
}
