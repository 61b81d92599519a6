/*
 * A square letter tile for a board grid, built from a background sprite with a centred letter
 * label. It stores its current grid cell and, separately, the cell it started in, plus the word
 * and letter position it stands for. Selection swaps the background image and the text colour but
 * keeps the tile's size. A touch counts as a hit only inside a circle around the centre. p_drop
 * tweens the tile down to a target y, optionally behind a timer that has the tile as its callback,
 * and completions reported to the tile play a grow-in animation.
 */
package com.valritor.wordcatcher;

class c_BoardTile extends c_Node2d implements c_IActionCallback{
	c_Sprite m_bg;
	c_Label m_letterLabel;
	int m_row;
	int m_col;
	int m_originalRow;
	int m_originalCol;
	int m_wordIndex;
	int m_letterIndex;
	boolean m_isSelected;
	/**
	 * Distance covered per unit of tween duration. It is set to device height / 2000, so a fall of
	 * the full screen height takes 2000 units.
	 */
	float m_dropSpeed;
	int m_animDurationMs;
	public c_BoardTile() {
		m_bg=null;
		m_letterLabel=null;
		m_row=0;
		m_col=0;
		m_originalRow=0;
		m_originalCol=0;
		m_wordIndex=0;
		m_letterIndex=0;
		m_isSelected=false;
		m_dropSpeed=bb_app.g_DeviceHeight()/2000.0f;
		m_animDurationMs=0;
	}
	public final c_BoardTile m_BoardTile_new(float t_tileSize) {
		super.m_Node2d_new();
		p_setSize(t_tileSize,t_tileSize,true,true);
		m_bg=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_tile_2.png","",1,c_Image.m_DefaultFlags)));
		m_bg.p_setSize(p_width()*1.0f,p_height()*1.0f,true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		m_letterLabel=(new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		m_letterLabel.p_resizeBy2((p_height()*0.75f)/m_letterLabel.p_height(),true,true);
		m_letterLabel.p_setColor2(c_GameUI.m_COLOR_TILE_TXT);
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_letterLabel);
		return this;
	}
	public final c_BoardTile m_BoardTile_new2() {
		super.m_Node2d_new();
		return this;
	}
	/**
	 * The original row and column change only when t_settingNewWord is true, so later moves such
	 * as drops keep the cell where the tile first appeared.
	 */
	public final void p_setGridPos(int t_row,int t_col,boolean t_settingNewWord) {
		m_row=t_row;
		m_col=t_col;
		if(t_settingNewWord){
			m_originalRow=t_row;
			m_originalCol=t_col;
		}
	}
	public final void p_setLetter(String t_letter,int t_wordIndex,int t_letterIndex) {
		m_letterLabel.p_setText(t_letter,"");
		m_wordIndex=t_wordIndex;
		m_letterIndex=t_letterIndex;
	}
	public final void p_markSelected(boolean t_selected) {
		m_isSelected=t_selected;
		// The height is read before the image swap and reapplied afterwards, so the tile keeps its
		// on-board size whatever size the new image has.
		float t_size=m_bg.p_height();
		if(t_selected){
			m_bg.p_setImage(bb_director.g_imagePool.p_getCached("images/bg_tile_3.png","",1,c_Image.m_DefaultFlags),true,true);
			m_letterLabel.p_setColor2(c_GameUI.m_COLOR_TILE_TXT_SELECTED);
		}else{
			m_bg.p_setImage(bb_director.g_imagePool.p_getCached("images/bg_tile_2.png","",1,c_Image.m_DefaultFlags),true,true);
			m_letterLabel.p_setColor2(c_GameUI.m_COLOR_TILE_TXT);
		}
		m_bg.p_setSize(t_size,t_size,true,true);
	}
	public final boolean p_respondsToTouchAt(float t_x,float t_y) {
		c_Point t_pt=p_toLocal(t_x,t_y);
		// The hit radius is 80% of half the background height, in local coordinates. With a
		// background 100 high, a touch within 40 of its centre counts.
		return bb_utilities.g_distanceBetween(t_pt.m_x,t_pt.m_y,m_bg.p_centerX(),m_bg.p_centerY())<=m_bg.p_height()*0.5f*0.8f;
	}
	public final String p_letter() {
		return m_letterLabel.p_text();
	}
	public final int p_drop(float t_y,int t_delay) {
		// Duration is the distance divided by m_dropSpeed. On a 1000-high device the speed is 0.5,
		// so a fall from y 100 to y 400 takes 600.
		int t_duration=(int)((t_y-p_y())/m_dropSpeed);
		c_MoveToWithTweenAction t_moveAnim=(new c_MoveToWithTweenAction()).m_MoveToWithTweenAction_new(p_x(),t_y,t_duration,null,1,-1);
		if(t_delay>0){
			c_TimerAction t_timer=(new c_TimerAction()).m_TimerAction_new(t_delay,0,null,false);
			t_timer.p_setNextAction(t_moveAnim,this);
			p_addAction(t_timer);
		}else{
			p_addAction(t_moveAnim);
		}
		// Returns the total time until the tile lands, delay included, so callers can time what
		// follows.
		return t_delay+t_duration;
	}
	public final void p_doAnimation() {
		// The tile is shrunk to a tenth of its size, and then the scale action by 10 brings it
		// back to full size over m_animDurationMs.
		p_resizeBy2(0.1f,true,true);
		p_addAction((new c_ScaleAction()).m_ScaleAction_new(10.0f,m_animDurationMs,null,23));
	}
	public final void p_onActionComplete(c_Action t_a,c_Node2d t_n2d) {
		p_doAnimation();
	}
}
