/*
 * Builds an animated popup with a header tab, a framed content area and a row of buttons, and
 * turns user input into callbacks. m_ModalDialog_new lays out the parts, and p_addButton then
 * fills the button row. p_show starts a scale action; when showing, it also registers the dialog
 * as the scene's modal input receiver. A hide ends in p_onActionComplete, which unregisters it.
 * While the dialog is shown, p_receiveInput turns a cancel input or a touch on a button into
 * p_show(false) plus m_callback.p_onButtonPressed.
 */
package com.valritor.wordcatcher;

class c_ModalDialog extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	c_IDialogCallback m_callback;
	float m_standardWidth;
	float m_standardHeight;
	c_Sprite m_headerBg;
	c_Label m_headerShadowLabel;
	c_Label m_headerLabel;
	c_Node2d m_buttonRow;
	c_Node2d m_content;
	/**
	 * m_buttons and m_buttonIds are parallel lists, so the index of a touched button selects its
	 * id.
	 */
	c_ArrayList4 m_buttons;
	c_StringArrayList m_buttonIds;
	/**
	 * The latest show or hide animation; p_onActionComplete compares against it so that only this
	 * action's completion ends a hide.
	 */
	c_ScaleAction m_scaleAction;
	boolean m_showIsOn;
	/**
	 * True while hiding; p_receiveInput then swallows all input.
	 */
	boolean m_isLocked;
	public c_ModalDialog(){
		m_callback=null;
		m_standardWidth=0.0f;
		m_standardHeight=0.0f;
		m_headerBg=null;
		m_headerShadowLabel=null;
		m_headerLabel=null;
		m_buttonRow=null;
		m_content=null;
		m_buttons=new c_ArrayList4().m_ArrayList_new();
		m_buttonIds=new c_StringArrayList().m_StringArrayList_new();
		m_scaleAction=null;
		m_showIsOn=false;
		m_isLocked=false;
	}
	public final void p_setHeaderText(String t_text){
		m_headerShadowLabel.p_setText(t_text,"");
		// Each label is scaled to fill at most 75% of the header background, using the smaller of
		// the width and height ratios. A 200×50 background and a 300×20 label give min(150/300,
		// 37.5/20) = 0.5.
		float t_scale=bb_math.g_Min2(m_headerBg.p_width()*0.75f/m_headerShadowLabel.p_width(),m_headerBg.p_height()*0.75f/m_headerShadowLabel.p_height());
		m_headerShadowLabel.p_resizeBy2(t_scale,true,true);
		m_headerLabel.p_setText(t_text,"");
		t_scale=bb_math.g_Min2(m_headerBg.p_width()*0.75f/m_headerLabel.p_width(),m_headerBg.p_height()*0.75f/m_headerLabel.p_height());
		m_headerLabel.p_resizeBy2(t_scale,true,true);
	}
	public final c_ModalDialog m_ModalDialog_new(float t_standardWidth,float t_standardHeight,String t_header,c_IDialogCallback t_callback,boolean t_insetBackground){
		super.m_Node2d_new();
		p_setSize(t_standardWidth,t_standardHeight,true,true);
		m_callback=t_callback;
		m_standardWidth=t_standardWidth;
		m_standardHeight=t_standardHeight;
		m_headerBg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_dialog_header.png","",1,c_Image.m_DefaultFlags));
		// The header tab is fitted within 75% of the dialog width and 15% of its height, whichever
		// ratio is smaller.
		float t_scale=bb_math.g_Min2(0.75f*t_standardWidth/m_headerBg.p_width(),0.15f*t_standardHeight/m_headerBg.p_height());
		m_headerBg.p_resizeBy2(t_scale,true,true);
		m_headerBg.p_setAnchorPoint(0.5f,0.0f);
		m_headerBg.p_setPosition(t_standardWidth*0.5f,0.0f);
		m_headerBg.p_setAngle(1.2f);
		p_addChild2(m_headerBg,1);
		m_headerShadowLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_headerShadowLabel.p_setPosition(m_headerBg.p_width()*0.5f,m_headerBg.p_height()*0.5f);
		m_headerShadowLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TITLE_TEXT_SHADOW);
		m_headerBg.p_addChild(m_headerShadowLabel);
		m_headerLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_headerLabel.p_setPosition(m_headerBg.p_width()*0.5f,m_headerBg.p_height()*0.45f);
		m_headerLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TITLE_TEXT);
		m_headerBg.p_addChild(m_headerLabel);
		p_setHeaderText(t_header);
		m_buttonRow=new c_Node2d().m_Node2d_new();
		// The row starts 10 wide and p_addButton widens it; the 0.5 anchor keeps it centred on the
		// dialog's bottom edge.
		m_buttonRow.p_setSize(10.0f,bb_app.g_DeviceHeight()*0.085f,true,true);
		m_buttonRow.p_setAnchorPoint(0.5f,1.0f);
		m_buttonRow.p_setPosition(t_standardWidth*0.5f,t_standardHeight);
		p_addChild2(m_buttonRow,1);
		// The panel starts 30% of the way down the header tab, so the tab overlaps its top. It is
		// shortened by 40% of the button row height, so the lower 40% of the row sits below the
		// panel.
		float t_tabHeight=m_headerBg.p_height()*0.3f;
		float t_dialogHeight=t_standardHeight-t_tabHeight-m_buttonRow.p_height()*0.4f;
		c_NineSlice t_dialogSlice=new c_NineSlice().m_NineSlice_new2(bb_director.g_imagePool.p_getCached("images/bg_dialog.png","",1,c_Image.m_DefaultFlags),c_GameUI.m_BG_DIALOG_SLICES[0],c_GameUI.m_BG_DIALOG_SLICES[1],c_GameUI.m_BG_DIALOG_SLICES[2],c_GameUI.m_BG_DIALOG_SLICES[3],true);
		t_dialogSlice.p_setSize(t_standardWidth,t_dialogHeight,true,true);
		t_dialogSlice.p_setAnchorPoint(0.5f,0.0f);
		t_dialogSlice.p_setPosition(t_standardWidth*0.5f,t_tabHeight);
		p_addChild(t_dialogSlice);
		// Margins are scaled with the panel's corners to find the usable inner area.
		float t_bottomMargin=c_GameUI.m_BG_DIALOG_MARGINS[3]*t_dialogSlice.p_getCornerScale();
		float t_topMargin=c_GameUI.m_BG_DIALOG_MARGINS[2]*t_dialogSlice.p_getCornerScale();
		float t_sideMargin=c_GameUI.m_BG_DIALOG_MARGINS[0]*t_dialogSlice.p_getCornerScale();
		float t_innerWidth=t_dialogSlice.p_width()-t_sideMargin*2.0f;
		float t_innerHeight=t_dialogSlice.p_height()-t_bottomMargin-t_topMargin;
		float t_innerMargin=0.0f;
		if(t_insetBackground){
			c_NineSlice t_innerSlice=new c_NineSlice().m_NineSlice_new2(bb_director.g_imagePool.p_getCached("images/bg_dialog_inset.png","",1,c_Image.m_DefaultFlags),c_GameUI.m_BG_INSET_SLICES[0],c_GameUI.m_BG_INSET_SLICES[1],c_GameUI.m_BG_INSET_SLICES[2],c_GameUI.m_BG_INSET_SLICES[3],true);
			t_innerSlice.p_setSize(t_innerWidth,t_innerHeight,true,true);
			t_innerSlice.p_setAnchorPoint(0.5f,0.0f);
			t_innerSlice.p_setPosition(t_dialogSlice.p_width()*0.5f,t_topMargin);
			t_dialogSlice.p_addChild(t_innerSlice);
			// With an inset, the content keeps 3% of the smaller inner dimension clear on each
			// side; without one, the margin stays 0.
			t_innerMargin=bb_math.g_Min2(t_innerWidth*0.03f,t_innerHeight*0.03f);
		}
		m_content=new c_Node2d().m_Node2d_new();
		m_content.p_setSize(t_innerWidth-t_innerMargin*2.0f,t_innerHeight-t_innerMargin*2.0f,true,true);
		m_content.p_setAnchorPoint(0.5f,0.0f);
		m_content.p_setPosition(t_standardWidth*0.5f,t_topMargin+t_innerMargin);
		t_dialogSlice.p_addChild(m_content);
		return this;
	}
	/**
	 * Builds only the base node, leaving the header, button row and content null, so
	 * p_setHeaderText and p_addButton cannot work on such an instance.
	 */
	public final c_ModalDialog m_ModalDialog_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_addButton(String t_id,c_Node2d t_button){
		// A button object that was already added is ignored; a new button with a repeated id is
		// reported through bb_std_lang.error.
		if(!m_buttons.p_Contains8(t_button)){
			if(m_buttonIds.p_ContainsString(t_id)){
				bb_std_lang.error("ERROR: Button id "+t_id+" is not unique");
			}
			m_buttons.p_Add3(t_button);
			m_buttonIds.p_AddString(t_id);
			float t_scale=m_buttonRow.p_height()/t_button.p_height();
			t_button.p_resizeBy2(t_scale,true,true);
			m_buttonRow.p_addChild(t_button);
			float t_gap=bb_app.g_DeviceHeight()*0.02f;
			// The first button sets the row width. Each later button is placed to the right of the
			// row plus a gap of 2% of device height, and the row then grows to its right edge.
			// With row width 100, gap 20 and a 120-wide button, the centre is at 100+20+60 = 180
			// and the row becomes 240 wide.
			if(m_buttons.p_Size()==1){
				m_buttonRow.p_setSize(t_button.p_width(),m_buttonRow.p_height(),false,false);
				t_button.p_setPosition(m_buttonRow.p_width()*0.5f,m_buttonRow.p_height()*0.5f);
			}else{
				t_button.p_setPosition(m_buttonRow.p_width()+t_gap+t_button.p_width()*0.5f,m_buttonRow.p_height()*0.5f);
				m_buttonRow.p_setSize(t_button.p_right(),m_buttonRow.p_height(),false,false);
			}
		}
	}
	public void p_onActionComplete(c_Action t_action,c_Node2d t_target){
		// Acts only at the end of a hide: the dialog is hidden, reset to its full standard size
		// for the next show, and removed as modal input receiver.
		if(t_action==(m_scaleAction) && !m_showIsOn){
			p_visible2(false);
			p_setSize(m_standardWidth,m_standardHeight,true,true);
			if(p_scene()!=null){
				p_scene().p_removeAsModalInputReceiver(this);
			}
		}
	}
	public void p_show(boolean t_makeVisible){
		// Removing any running scale action first stops a show and a hide from animating at the
		// same time.
		if((m_scaleAction)!=null){
			p_removeAction(m_scaleAction);
		}
		// Hiding locks input at once, so no button press is reported during the shrink.
		m_isLocked=!t_makeVisible;
		m_showIsOn=t_makeVisible;
		if(t_makeVisible){
			p_visible2(true);
			// Showing starts at 0.1 of the standard size and scales by 10 back to full size.
			p_setSize(m_standardWidth,m_standardHeight,true,true);
			p_resizeBy2(0.1f,true,true);
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(10.0f,250,this,23);
			p_addAction(m_scaleAction);
			if(p_scene()!=null){
				p_scene().p_addAsModalInputReceiver(this,p_zOrder());
			}
		}else{
			// The hide shrinks the dialog to 0.1 of its size; p_onActionComplete finishes the hide
			// when this action ends.
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(0.1f,250,this,22);
			p_addAction(m_scaleAction);
		}
		if(m_callback!=null){
			m_callback.p_showDialogShade(t_makeVisible);
		}
	}
	/**
	 * Returns true when the input is consumed, which includes every call while locked, and false
	 * when nothing here handled it.
	 */
	public boolean p_receiveInput(){
		if(m_isLocked){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_show(false);
			if(m_callback!=null){
				// A dismissal without a button reports an empty id to the callback.
				m_callback.p_onButtonPressed(this,"");
			}
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// The first button in list order that contains the touch point wins, and its index
			// picks the id from m_buttonIds.
			for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
				if(m_buttons.p_Get2(t_i).p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					p_show(false);
					if(m_callback!=null){
						m_callback.p_onButtonPressed(this,m_buttonIds.p_GetString(t_i));
					}
					return true;
				}
			}
		}
		return false;
	}
}
