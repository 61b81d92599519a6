/*
 * Level-select scene. Level buttons are laid out in pyramids on a scrollable background, and level
 * numbers run consecutively from pyramid to pyramid. On entry the view scrolls so the last
 * unlocked level is centred. On a first visit it adds a tutorial layer that points at that button,
 * and a timer brings it back whenever the player has not touched for over five seconds. Taps on
 * the background carousel are mapped to buttons by position. Tapping an unlocked button marks the
 * tutorial done and starts that level.
 */
package com.valritor.wordcatcher;

class c_LevelScene extends c_Scene implements c_ICarouselCallback,c_IActionCallback{
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		m_bg=c_GameUI.m_getBg(true);
		m_bg.p_reset();
		m_bg.p_enableManualScrolling(true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		m_bg.p_setCarouselDelegate(this);
		int nextLevel=0;
		c_BitmapFont font=c_BitmapFont.m_Load("fonts/berlin/berlin_40_brown_stroke.txt",false);
		float btnSize=bb_app.g_DeviceHeight()*0.085f;
		// Each call returns the id after its last button, so the seven pyramids number their
		// levels without gaps in the order created; xPct and yPct place each pyramid as fractions
		// of the foreground.
		nextLevel=p_createPyramid(btnSize,5,3,nextLevel,font,0.17f,0.89f);
		nextLevel=p_createPyramid(btnSize,2,2,nextLevel,font,0.185f,0.398f);
		nextLevel=p_createPyramid(btnSize,3,3,nextLevel,font,0.435f,0.478f);
		nextLevel=p_createPyramid(btnSize,2,1,nextLevel,font,0.575f,0.673f);
		nextLevel=p_createPyramid(btnSize,2,2,nextLevel,font,0.48f,0.89f);
		nextLevel=p_createPyramid(btnSize,5,3,nextLevel,font,0.79f,0.89f);
		p_createPyramid(btnSize,2,1,nextLevel,font,0.81f,0.535f);
		m_exitButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_back.png","",1,c_Image.m_DefaultFlags));
		m_exitButton.p_resizeBy2((p_height()*0.065f)/m_exitButton.p_height(),true,true);
		m_exitButton.p_setAnchorPoint(0.0f,0.0f);
		m_exitButton.p_setPosition(p_height()*0.01f,p_height()*0.01f);
		p_addChild(m_exitButton);
		c_Point tgtpos=p_getButtonPos(c_Data.m_getLastUnlockedLevel());
		if(tgtpos!=null){
			// Subtracting the button's x from half the scene width scrolls the foreground so that
			// button sits at the horizontal centre.
			m_bg.p_scrollBgTo(p_width()*0.5f-tgtpos.m_x,true);
		}
		// The tutorial is built only while the "tut_levels_done" preference is unset; that flag is
		// saved on the first level tap.
		if(!bb_director.g_sharedPreferences.p_GetItem5("tut_levels_done",false)){
			m_tutorial=new c_TutorialLayer().m_TutorialLayer_new(m_bg.m_foreground.p_width(),m_bg.m_foreground.p_height());
			m_tutorial.p_setAnchorPoint(0.0f,0.0f);
			m_bg.m_foreground.p_addChild2(m_tutorial,100);
			p_showTutorial2();
			p_addAction(new c_TimerAction().m_TimerAction_new(1000,0,this,true));
		}
		return this;
	}
	c_Background m_bg=null;
	c_ArrayList18 m_pyramids=new c_ArrayList18().m_ArrayList_new();
	public final int p_createPyramid(float btnSize,int width,int height,int nextLevel,c_BitmapFont font,float xPct,float yPct){
		c_Pyramid pyramid=new c_Pyramid().m_Pyramid_new(btnSize,width,height,nextLevel,font);
		pyramid.p_setAnchorPoint(0.5f,1.0f);
		pyramid.p_setPosition(m_bg.m_foreground.p_width()*xPct,m_bg.m_foreground.p_height()*yPct);
		m_bg.m_foreground.p_addChild(pyramid);
		m_pyramids.p_Add17(pyramid);
		// The running level counter advances by the number of buttons this pyramid actually
		// created.
		nextLevel+=pyramid.m_buttons.p_Size();
		return nextLevel;
	}
	c_Sprite m_exitButton=null;
	public final void p_exitScene2(){
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
	}
	c_TutorialLayer m_tutorial=null;
	int m_lastTouchMs=0;
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// The base scene gets input first. The Escape key (27), the joystick button or the
		// platform back action leave for the title scene before any touch handling.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene2();
			return true;
		}
		// The touch time is recorded before the exit check, so any touch or hold resets the
		// tutorial's idle timer.
		if(bb_input.g_TouchHit(0)!=0 || bb_input.g_TouchDown(0)!=0){
			m_lastTouchMs=bb_app.g_Millisecs();
		}
		if(bb_input.g_TouchHit(0)!=0 && m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
			p_exitScene2();
			return true;
		}
		// When the background consumes the input, for example a scroll or a tap, the tutorial hand
		// is hidden.
		if(m_bg.p_receiveInput()){
			if(m_tutorial!=null){
				m_tutorial.p_hideHand();
			}
			return true;
		}
		return false;
	}
	public final c_LevelButton p_getButtonAt(float mouseX,float mouseY){
		// Pyramids are searched in creation order, and the first one with a button under the point
		// wins.
		for(int i=0;i<m_pyramids.p_Size();i=i+1){
			c_Pyramid pyramid=m_pyramids.p_Get2(i);
			c_LevelButton button=pyramid.p_getButtonAt(mouseX,mouseY);
			if(button!=null){
				return button;
			}
		}
		return null;
	}
	public final void p_onCarouselTileTap(int tileIdx,c_Node2d tile,float touchPosX,float touchPosY){
		// tileIdx and tile are ignored; the button is found from the touch position alone.
		c_LevelButton levelBtn=p_getButtonAt(touchPosX,touchPosY);
		if(levelBtn!=null){
			// Locked buttons do nothing: no sound and no preference change.
			if(levelBtn.m_isLocked){
				return;
			}
			bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
			// The tutorial flag is saved and committed before the level starts.
			bb_director.g_sharedPreferences.p_AddPrim("tut_levels_done",true);
			bb_director.g_sharedPreferences.p_commit(false);
			c_PuzzleScene.m_startPlayingAtLevel(levelBtn.m_levelId,levelBtn.m_isComplete);
		}
	}
	public final c_Point p_getButtonPos(int levelNum){
		for(int i=0;i<m_pyramids.p_Size();i=i+1){
			c_Pyramid pyr=m_pyramids.p_Get2(i);
			// The pyramid gives a position in its own space; adding its left and top edges
			// converts it to foreground coordinates. The method returns null when no pyramid holds
			// the level.
			c_Point rs=pyr.p_getButtonPos(levelNum);
			if(rs!=null){
				rs.m_x+=pyr.p_left();
				rs.m_y+=pyr.p_top();
				return rs;
			}
		}
		return null;
	}
	public final void p_showTutorial2(){
		c_Point xyPos=p_getButtonPos(c_Data.m_getLastUnlockedLevel());
		if(xyPos!=null){
			m_bg.p_scrollBgTo(p_width()*0.5f-xyPos.m_x,true);
			m_tutorial.p_doTapAt(xyPos.m_x,xyPos.m_y,true);
		}
	}
	public final void p_onActionComplete(c_Action action,c_Node2d node){
		if(m_tutorial!=null){
			// The hint repeats only when no tutorial animation is active and more than 5000 ms
			// have passed since the last recorded touch.
			if(!m_tutorial.p_isActive()){
				if(bb_app.g_Millisecs()-m_lastTouchMs>5000){
					p_showTutorial2();
				}
			}
		}
	}
}
