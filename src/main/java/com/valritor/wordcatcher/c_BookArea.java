/*
 * Shows a quote on an open-book image that is scaled and placed to the right within the area.
 * Activating with a quote chooses a font size that fits the page and lays out the text. It hides
 * every discovered word, then starts a 150 timer that reports to this area. Each
 * p_onActionComplete fades in one randomly chosen hidden word, and once none remain it removes the
 * area's actions and fades in the author. While the book is active, tapping it asks the puzzle
 * scene to deactivate it.
 */
package com.valritor.wordcatcher;

class c_BookArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	/**
	 * Page centre as fractions of the book's width and height. Index 0 also sets the wrap width of
	 * the quote.
	 */
	static float[] m_PAGE_CENTER;
	c_IPuzzleScene m_puzzleScene;
	c_Sprite m_book;
	float m_quoteWidth;
	boolean m__isActive;
	c_QuoteData m_quoteData;
	c_SplitLabel m_textLabel;
	c_Label m_authorLabel;
	c_StringArrayList m_visibilityFilter;
	public c_BookArea() {
		m_puzzleScene=null;
		m_book=null;
		m_quoteWidth=0.0f;
		m__isActive=false;
		m_quoteData=null;
		m_textLabel=null;
		m_authorLabel=null;
		m_visibilityFilter=null;
	}
	public final c_BookArea m_BookArea_new(float t_width,float t_height,c_IPuzzleScene t_puzzleScene) {
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_puzzleScene=t_puzzleScene;
		m_book=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/book.png","",1,c_Image.m_DefaultFlags)));
		// The scale is the smaller of two limits: the book is at most 75% of the area height, and
		// the part right of the page centre is at most half the area width.
		m_book.p_resizeBy2(bb_math.g_Min2((p_height()*0.75f)/m_book.p_height(),(p_width()*0.5f)/(m_book.p_width()*(1.0f-m_PAGE_CENTER[0]))),true,true);
		m_book.p_setAnchorPoint(0.0f,0.5f);
		// Because the scale above keeps the part right of the page centre within half the width,
		// the larger x here puts the book's right edge on the area's right edge.
		m_book.p_setPosition(bb_math.g_Max2(p_width()*0.5f-m_book.p_width()*m_PAGE_CENTER[0],p_width()-m_book.p_width()),p_height()*0.5f);
		p_addChild(m_book);
		m_quoteWidth=(m_book.p_width()*m_PAGE_CENTER[0]);
		return this;
	}
	public final c_BookArea m_BookArea_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final boolean p_isActive() {
		return m__isActive;
	}
	public final void p_setActive(boolean t_active,c_QuoteData t_quote,int t_w0flag) {
		// Repeating the current state does nothing. Deactivating only clears the flag and leaves
		// the quote on the page.
		if(m__isActive==t_active){
			return;
		}
		m__isActive=t_active;
		if(t_active){
			// Stops any reveal timer still running from the previous quote.
			p_removeAllActions();
			m_quoteData=t_quote;
			m_book.p_removeChild(m_textLabel);
			// shrink the font until the quote fits on the page
			float t_vScale=0.065f;
			// The scale is multiplied only after each label is built, so the label kept is the
			// last one that fits. The passes try 0.065, 0.0585, 0.05265 and so on of the book
			// height.
			do{
				m_textLabel=(new c_SplitLabel().m_SplitLabel_new(t_quote.m_text,bb_game_ui.g_cursiveFont,m_book.p_height()*t_vScale/bb_game_ui.g_cursiveFont.p_GetFontHeight(),2,m_quoteWidth));
				t_vScale*=0.9f;
			}while(!(m_textLabel.p_height()<=m_book.p_height()*0.75f));
			m_textLabel.p_setColor2(c_GameUI.m_COLOR_QUOTE_TEXT);
			m_textLabel.p_setPosition(m_book.p_width()*m_PAGE_CENTER[0],m_book.p_height()*(m_PAGE_CENTER[1]-0.05f));
			m_book.p_addChild(m_textLabel);
			m_textLabel.p_setAngle(2.5f);
			// The author label is created on first activation and only retexted after that.
			if(m_authorLabel==null){
				m_authorLabel=(new c_Label().m_Label_new(t_quote.m_author,bb_game_ui.g_cursiveFont,m_book.p_height()*0.045f/bb_game_ui.g_cursiveFont.p_GetFontHeight(),3,false,false,m_quoteWidth,0.0f,""));
				m_authorLabel.p_setAnchorPoint(1.0f,0.0f);
				m_authorLabel.p_setColor2(c_GameUI.m_COLOR_QUOTE_TEXT);
				m_authorLabel.p_setAngle(2.5f);
				m_book.p_addChild(m_authorLabel);
			}else{
				m_authorLabel.p_setText(t_quote.m_author,"");
			}
			// With its anchor at right-top, the author's name hangs below the text's bottom-right
			// corner.
			m_authorLabel.p_setPosition(m_textLabel.p_right(),m_textLabel.p_bottom());
			m_authorLabel.p_visible2(false);
			// The discovered words are copied into the filter and hidden. The filter then serves
			// as the queue of words still to reveal.
			t_quote.p_discoverAll();
			m_visibilityFilter=(new c_StringArrayList().m_StringArrayList_new());
			m_visibilityFilter.p_AddAll(t_quote.m_discoveredWords);
			m_textLabel.p_setWordVisibility2(false,m_visibilityFilter);
			p_addAction((new c_TimerAction()).m_TimerAction_new(150,0,this,true));
		}
	}
	public final boolean p_receiveInput() {
		if(m__isActive && bb_input.g_TouchHit(0)!=0 && m_book.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			m_puzzleScene.p_deactivateBook();
			return true;
		}
		return false;
	}
	public final void p_onActionComplete(c_Action t_a,c_Node2d t_n2d) {
		if(m_visibilityFilter.p_Size()>0){
			// Picks a random index below the filter size. A draw of 3.7 from a size of 4 is
			// truncated to index 3.
			float t_randomIndex=bb_random.g_Rnd3(m_visibilityFilter.p_Size());
			c_StringObject t_word=m_visibilityFilter.p_RemoveAt((int)(t_randomIndex));
			// A word may appear more than once in the quote. Every hidden label for it fades in,
			// and labels already visible are skipped.
			c_ArrayList19 t_labels=m_textLabel.p_getWordLabels(t_word.p_ToString());
			for(int t_i=0;t_i<t_labels.p_Size();t_i=t_i+1){
				c_Label t_l=t_labels.p_Get2(t_i);
				if(!t_l.p_visible()){
					t_l.p_visible2(true);
					t_l.p_setAlpha(0.0f,true);
					t_l.p_addAction((new c_FadeAction()).m_FadeAction_new(1.0f,0.5f,null));
				}
			}
		}else{
			// Removing actions stops the timer, so the author fades in only once.
			p_removeAllActions();
			m_authorLabel.p_visible2(true);
			m_authorLabel.p_setAlpha(0.0f,true);
			m_authorLabel.p_addAction((new c_FadeAction()).m_FadeAction_new(1.0f,0.75f,null));
		}
	}
}
