/*
 * Builds a puzzle header strip. Back and settings buttons sit at the left, level and solved labels
 * sit centred on a rounded pill with an outline, and a coin counter sits at the right. Touches on
 * the buttons or the counter play the UI sound and call the matching scene method. The labels are
 * first sized from placeholder text; p_init7 then sets real values and m_puzzleCount.
 * p_updateSolvedCount relies on that count, so p_init7 must run first.
 */
package com.valritor.wordcatcher;

class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver{
	c_IPuzzleScene m_puzzleScene;
	c_Label m_levelLabel;
	c_Label m_solvedLabel;
	c_Node2d m_exitButton;
	c_Node2d m_settingsButton;
	c_CoinCounter m_coinCounter;
	int m_puzzleCount;
	c_HeaderArea(){
		m_puzzleScene=null;
		m_levelLabel=null;
		m_solvedLabel=null;
		m_exitButton=null;
		m_settingsButton=null;
		m_coinCounter=null;
		m_puzzleCount=0;
	}
	public final c_HeaderArea m_HeaderArea_new(float t_width,float t_height,c_IPuzzleScene t_scene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_puzzleScene=t_scene;
		// All sizes derive from the header height; the margin is 10% of it.
		float t_margin=t_height*0.1f;
		m_levelLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,.0f,.0f,"");
		// Sized once from the placeholder "99", so later text keeps this scale.
		m_levelLabel.p_setText(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" 99","");
		// Makes the label 40% of the header height times the font height multiplier. For example,
		// a header height of 100 with a multiplier of 1 gives 40.
		m_levelLabel.p_resizeBy2((t_height*0.4f*bb_textmanager.g_FONT_HEIGHT_MULTIPLIER)/m_levelLabel.p_height(),true,true);
		m_levelLabel.p_setAnchorPoint(0.5f,0.0f);
		m_levelLabel.p_setPosition(t_width*0.5f,t_height*0.21f);
		m_levelLabel.p_setColor2(c_GameUI.m_COLOR_HEADER_LABEL);
		p_addChild(m_levelLabel);
		m_solvedLabel=new c_Label().m_Label_new("",bb_game_ui.g_thinFont,1.0f,1,false,false,.0f,.0f,"");
		m_solvedLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" 0 "+c_UIText.m_of[bb_director.g_uiLanguageId]+" 10","");
		m_solvedLabel.p_resizeBy2((t_height*0.25f)/m_solvedLabel.p_height(),true,true);
		m_solvedLabel.p_setAnchorPoint(0.5f,0.0f);
		// Overlaps the solved label into the bottom 20% of the level label's box.
		m_solvedLabel.p_setPosition(t_width*0.5f,m_levelLabel.p_bottom()-m_levelLabel.p_height()*0.2f);
		m_solvedLabel.p_setColor2(c_GameUI.m_COLOR_HEADER_LABEL);
		p_addChild(m_solvedLabel);
		m_exitButton=new c_Node2d().m_Node2d_new();
		// Each button is 0.8 of the header height wide and the full height tall; settings sits
		// immediately right of exit.
		m_exitButton.p_setSize(t_height*0.8f,t_height,true,true);
		m_exitButton.p_setAnchorPoint(0.0f,0.0f);
		m_exitButton.p_setPosition(t_margin,0.0f);
		p_addChild(m_exitButton);
		c_Sprite t_exitButtonIcon=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_back.png","",1,c_Image.m_DefaultFlags));
		// Icons fill 95% of their button's width and are centred in it.
		t_exitButtonIcon.p_resizeBy2((m_exitButton.p_width()*0.95f)/t_exitButtonIcon.p_width(),true,true);
		t_exitButtonIcon.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_exitButtonIcon);
		m_settingsButton=new c_Node2d().m_Node2d_new();
		m_settingsButton.p_setSize(m_exitButton.p_width(),m_exitButton.p_height(),true,true);
		m_settingsButton.p_setAnchorPoint(0.0f,0.0f);
		m_settingsButton.p_setPosition(m_exitButton.p_right(),0.0f);
		p_addChild(m_settingsButton);
		c_Sprite t_settingsIcon=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_settings.png","",1,c_Image.m_DefaultFlags));
		t_settingsIcon.p_resizeBy2((m_settingsButton.p_width()*0.95f)/t_settingsIcon.p_width(),true,true);
		t_settingsIcon.p_setPosition(m_settingsButton.p_width()*0.5f,m_settingsButton.p_height()*0.5f);
		m_settingsButton.p_addChild(t_settingsIcon);
		m_coinCounter=new c_CoinCounter().m_CoinCounter_new(t_height*0.65f);
		m_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		// The counter's right edge sits 5% of the header height from the right, vertically
		// centred, at 65% of the height.
		m_coinCounter.p_setPosition(t_width-t_height*0.05f,t_height*0.5f);
		m_coinCounter.p_value3(c_Data.m_getCoinCount());
		p_addChild(m_coinCounter);
		float t_panelCx=t_width*0.5f;
		// The pill is 1.5 times the wider label, but it is capped so its right half stops 10% of
		// the counter's width before the counter. For example, width 1000, counter left 800 and
		// counter width 200 give a cap of (780-500)*2=560.
		float t_panelWidth=bb_math.g_Max2(m_levelLabel.p_width(),m_solvedLabel.p_width())*1.5f;
		if(t_panelCx+t_panelWidth*0.5f>m_coinCounter.p_left()-m_coinCounter.p_width()*0.1f){
			t_panelWidth=(m_coinCounter.p_left()-m_coinCounter.p_width()*0.1f-t_panelCx)*2.0f;
		}
		// Spans from the level label's top to the solved label's bottom plus 5%, centred between
		// them.
		float t_panelHeight=(m_solvedLabel.p_bottom()-m_levelLabel.p_top())*1.05f;
		float t_panelCy=(m_solvedLabel.p_bottom()+m_levelLabel.p_top())*0.5f;
		// The outline is 5% of the pill height larger in total, 2.5% per side; a radius of half
		// the height gives round ends.
		float t_panelMargin=t_panelHeight*0.025f*2.0f;
		c_RoundedRectangle t_labelsBg=new c_RoundedRectangle().m_RoundedRectangle_new(t_panelWidth,t_panelHeight,t_panelHeight*0.5f,c_GameUI.m_COLOR_HEADER_LABEL_BG,false);
		c_RoundedRectangle t_labelsBgStroke=new c_RoundedRectangle().m_RoundedRectangle_new(t_panelWidth+t_panelMargin,t_panelHeight+t_panelMargin,(t_panelHeight+t_panelMargin)*0.5f,c_GameUI.m_COLOR_HEADER_LABEL_STROKE,false);
		// The level label's x is t_width*0.5, the same as t_panelCx.
		t_labelsBg.p_setPosition(m_levelLabel.p_x(),t_panelCy);
		p_addChild2(t_labelsBg,-1);
		t_labelsBgStroke.p_setPosition(t_labelsBg.p_x(),t_labelsBg.p_y());
		// The outline is added at order -2, one below the fill's -1.
		p_addChild2(t_labelsBgStroke,-2);
		return this;
	}
	public final c_HeaderArea m_HeaderArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_init7(int t_level,int t_solvedCount){
		// t_level is zero-based, so it is displayed plus one. The total is always 10.
		m_levelLabel.p_setText(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_level+1),"");
		m_puzzleCount=10;
		m_solvedLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_solvedCount)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(m_puzzleCount),"");
		// Reloads the coin count from stored data, not from a caller value.
		m_coinCounter.p_value3(c_Data.m_getCoinCount());
	}
	public final void p_updateCoinCount(int t_value){
		m_coinCounter.p_value3(t_value);
	}
	/**
	 * Only a new touch on finger 0 is checked, against exit, then settings, then coins. The first
	 * hit consumes the input and returns true; a miss returns false so the input can go elsewhere.
	 */
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				m_puzzleScene.p_onBackButtonHit();
				return true;
			}
			if(m_settingsButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				m_puzzleScene.p_showSettingsDialog(true);
				return true;
			}
			if(m_coinCounter.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				m_puzzleScene.p_showPurchaseDialog(true);
				return true;
			}
		}
		return false;
	}
	public final void p_updateSolvedCount(int t_value){
		// Uses m_puzzleCount from p_init7; before that call, it is 0.
		m_solvedLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_value)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(m_puzzleCount),"");
	}
}
