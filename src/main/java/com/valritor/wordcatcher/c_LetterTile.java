/*
 * Shows one letter on a translucent black square tile. The letter can be hidden, shown at once or
 * animated in after an optional delay. p_showLetter decides between an immediate change and a
 * deferred pop-in. The timer and scale actions it starts call back into p_onActionComplete, which
 * continues or finishes the animation. m_isAnimating stops a second pop-in from being queued while
 * one is pending or running.
 */
package com.valritor.wordcatcher;

class c_LetterTile extends c_Node2d implements c_IActionCallback{
	public final c_LetterTile m_LetterTile_new(String letter,float size,boolean initiallyVisible){
		super.m_Node2d_new();
		p_setSize(size,size,true,true);
		c_Sprite bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_square_place_sharp.png","",1,c_Image.m_DefaultFlags));
		bg.p_setSize(p_width(),p_height(),true,true);
		bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		bg.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
		bg.p_setAlpha(0.75f,true);
		p_addChild(bg);
		m_letterLabel=new c_Label().m_Label_new(letter,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The label is scaled to 95% of the tile height and set slightly below centre, at 0.54, in
		// both cases whatever the font's own size.
		m_letterLabel.p_resizeBy2(p_height()*0.95f/m_letterLabel.p_height(),true,true);
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.54f);
		p_addChild(m_letterLabel);
		// Passing false for withAnim always takes the immediate branch, so a new tile starts
		// either visible or hidden with no pending actions.
		p_showLetter(initiallyVisible,initiallyVisible,false,0);
		return this;
	}
	public final c_LetterTile m_LetterTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_Label m_letterLabel=null;
	boolean m_isAnimating=false;
	public final int p_showLetter(boolean letterNowEnabled,boolean isSelectable,boolean withAnim,int delayMs){
		m_letterLabel.p_setColor2(c_GameUI.m_COLOR_LETTER_TILE_TEXT);
		// Selectable letters are drawn at half alpha, and other letters at full alpha.
		if(isSelectable){
			m_letterLabel.p_setAlpha(0.5f,true);
		}else{
			m_letterLabel.p_setAlpha(1.0f,true);
		}
		// The animated path runs only when the letter is being enabled, is not yet visible and no
		// animation is queued. The method returns the delay it scheduled, or 0 when it changed the
		// label at once.
		if(letterNowEnabled && withAnim && !m_letterLabel.p_visible() && !m_isAnimating){
			if(delayMs>0){
				p_addAction(new c_TimerAction().m_TimerAction_new(delayMs,0,this,false));
				m_isAnimating=true;
			}else{
				p_animateIn();
			}
			return delayMs;
		}else{
			// Any pending timer or scale on the tile is cancelled before visibility is set
			// directly, which also clears m_isAnimating.
			p_removeAllActions();
			m_letterLabel.p_visible2(letterNowEnabled);
			m_isAnimating=false;
			return 0;
		}
	}
	public final void p_animateIn(){
		m_isAnimating=true;
		// The label is shrunk to 5% before the scale action with factor 20 runs over 250 ms, and
		// 0.05 × 20 = 1.
		m_letterLabel.p_resizeBy2(0.05f,true,true);
		c_ScaleAction tweenAction=new c_ScaleAction().m_ScaleAction_new(20.0f,250,this,23);
		m_letterLabel.p_visible2(true);
		m_letterLabel.p_addAction(tweenAction);
	}
	public final void p_onActionComplete(c_Action action,c_Node2d node){
		// A finished delay timer starts the pop-in, and a finished scale action ends it.
		if(bb_std_lang.as(c_TimerAction.class,action)!=null){
			p_animateIn();
		}else{
			if(bb_std_lang.as(c_ScaleAction.class,action)!=null){
				m_isAnimating=false;
			}
		}
	}
}
