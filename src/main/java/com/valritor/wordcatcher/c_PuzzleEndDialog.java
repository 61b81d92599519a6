/*
 * Builds and runs the dialog shown when a puzzle ends. It can show up to three stars, a coin
 * reward under a "next level unlocked" line, or a list of unlocked words. p_showWithStars stores
 * the star and coin counts, turns the music down, picks a layout, hides the stars and starts a
 * 1500 ms timer. When the inherited scale action finishes while the dialog is showing,
 * p_onActionComplete reveals the stars one after another and pops in the coin. When the timer
 * finishes, it restores the music volume.
 */
package com.valritor.wordcatcher;

class c_PuzzleEndDialog extends c_ModalDialog 
{
	float m_starSize = 0;
	c_Node2d m_starContainer = null;
	c_AchievementStar[] m_stars = new c_AchievementStar[3];
	
	c_Label m_endLevel;
	c_Sprite m_coin;
	float m_coinSize;
	c_Label m_coinLabel;
	
	c_Node2d m_wordContainer;
	
	int m_starCount, m_coins;

	public final c_PuzzleEndDialog m_PuzzleEndDialog_new(float width, float height, String header, c_IDialogCallback callback)
	{
		super.m_ModalDialog_new(width, height, header, callback, true);
		p_addButton("menu", new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_menu.png", "", 1, c_Image.m_DefaultFlags)));
		p_addButton("next", new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_next.png", "", 1, c_Image.m_DefaultFlags)));
		
		// Star size is 8% of device height. At a height of 1000 the stars are 80 wide, 96 apart,
		// and the middle one is raised by 8.
		m_starSize = (float)bb_app.g_DeviceHeight() * 0.08f;
		(m_starContainer = new c_Node2d().m_Node2d_new()).p_setSize(m_content.p_width(), m_starSize, true, true);
		m_starContainer.p_setPosition(m_content.p_width()*0.5f, m_content.p_height()*0.3f);
		m_content.p_addChild(m_starContainer);
		
		// Starting 1.2 star sizes left of centre puts star 0 at centre minus 1.2s, star 1 at the
		// centre and star 2 at centre plus 1.2s.
		float starX = m_starContainer.p_width()*0.5f - m_starSize*1.2f;
		float starY = m_starContainer.p_height()*0.5f;
		
		for (int j=0; j < bb_std_lang.length(m_stars); j = j + 1) 
		{
			m_stars[j] = new c_AchievementStar().m_AchievementStar_new(m_starSize);
			// the middle star sits slightly higher
			float p = (j == 1 ? m_starSize * -0.1f : 0.0f);
			m_stars[j].p_setPosition(starX, starY + p);
			m_starContainer.p_addChild(m_stars[j]);
			starX += m_starSize * 1.2f;
		}
		
		(m_endLevel = new c_Label().m_Label_new(c_UIText.m_nextLevelUnlocked[bb_director.g_uiLanguageId], bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "")).p_setColor2(c_GameUI.m_COLOR_PUZZLE_END_DIALOG_TEXT);
		// Takes the smaller of two scale factors. The label gets a height of 3% of device height
		// unless that would make it wider than 95% of the content.
		m_endLevel.p_resizeBy2(bb_math.g_Min2(bb_app.g_DeviceHeight() * 0.03f / m_endLevel.p_height(), m_content.p_width() * 0.95f / m_endLevel.p_width()), true, true);
		m_endLevel.p_setPosition(m_content.p_width() * 0.5f, m_content.p_height() - m_endLevel.p_height() * 0.5f);
		m_content.p_addChild(m_endLevel);
		
		m_endLevel.p_visible2(false);
		
		m_coin = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/coin_flat.png", "", 1, c_Image.m_DefaultFlags));
		m_coinSize = m_starSize*0.75f;
		m_coin.p_resizeBy2(m_coinSize / m_coin.p_width(), true, true);
		m_content.p_addChild(m_coin);
		
		m_coinLabel = (new c_Label().m_Label_new("0", bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f, ""));
		m_coinLabel.p_setColor2(c_GameUI.m_COLOR_COIN_TEXT);
		m_coin.p_addChild(m_coinLabel);
		
		m_coin.p_visible2(false);
		
		(m_wordContainer = new c_Node2d().m_Node2d_new()).p_setSize(m_content.p_width(), m_content.p_height() - m_starContainer.p_bottom(), true, true);
		m_wordContainer.p_setAnchorPoint(0.5f, 0.0f);
		m_wordContainer.p_setPosition(m_content.p_width()*0.5f, m_starContainer.p_bottom());
		m_content.p_addChild(m_wordContainer);
		
		m_wordContainer.p_visible2(false);

		return this;
	}
	public final c_PuzzleEndDialog m_PuzzleEndDialog_new2()
	{
		super.m_ModalDialog_new2();
		return this;
	}
	
	/**
	 * Stars below index n are shown 500 ms apart and the rest are hidden. With n = 2, star 0 shows
	 * at once, star 1 after 500 ms, and star 2 is hidden.
	 */
	public final void p_showStars(int n)
	{
		int delay = 0;
		for (int i = 0; i < bb_std_lang.length(m_stars); i = i + 1) 
		{	
			if (i<n)
			{
				m_stars[i].p_show2(true, delay);
				delay += 500;
			}
			else
				m_stars[i].p_show2(false, 0);
		}
	}
	
	@Override
	public final void p_onActionComplete(c_Action action, c_Node2d node)
	{
		super.p_onActionComplete(action, node);
		// m_showIsOn separates the opening scale from a closing one, so stars and coin appear only
		// when the dialog opens.
		if (action == m_scaleAction && m_showIsOn)
		{
			p_showStars(m_starCount);
			
			if (m_coins > 0)
			{
				// Placed so the coin's bottom edge meets the top of the end-level label.
				m_coin.p_setPosition(m_content.p_width() * 0.5f, m_endLevel.p_top() - m_coin.p_height() * 0.5f);
				m_coin.p_visible2(true);
				m_coinLabel.p_setText(String.valueOf (m_coins), "");
				// The count text is fitted to 40% of the coin's height or 65% of its width,
				// whichever is smaller.
				m_coinLabel.p_resizeBy2(bb_math.g_Min2(m_coin.p_height() * 0.4f / m_coinLabel.p_height(), m_coin.p_width() * 0.65f / m_coinLabel.p_width()), true, true);
				m_coinLabel.p_setPosition(m_coin.p_width() * 0.52f, m_coin.p_height() * 0.5f);
	
				// The coin is shrunk to a tenth of m_coinSize before a scale action with factor 10
				// runs over 500 ms.
				m_coin.p_resizeBy2(m_coinSize * 0.1f / m_coin.p_width(), true, true);
				m_coin.p_addAction((new c_ScaleAction()).m_ScaleAction_new(10.0f, 500, null, 23));
			}
		}
		else if (bb_std_lang.as(c_TimerAction.class,action) != null)
		{
			bb_audio.g_SetMusicVolume(bb_director.g_soundManager.p_masterMusicVolume2());
		}
		
	}
	
	public final void p_placeWords2(c_StringArrayList list)
	{
		m_wordContainer.p_removeAllChildren();
		
		String msg = "";
		c_IEnumerator5 enumerator = list.p_ObjectEnumerator();
		while(enumerator.p_HasNext())
		{
			String word = enumerator.p_NextObject().p_ToString();
			if (msg.length() > 0) 
			{
				msg += " ";
			}
			msg += word;
		}

		// The scale sets the font height to a quarter of the container height. The label wraps
		// within 95% of the container width.
		c_Label wordsLabel = new c_Label().m_Label_new(msg, bb_uigraphics.g_boldFont, m_wordContainer.p_height() * 0.25f / (float)bb_uigraphics.g_boldFont.p_GetFontHeight(), 2, false, false, m_wordContainer.p_width() * 0.95f, 0.0f, "");
		wordsLabel.p_setColor2(c_GameUI.m_COLOR_PUZZLE_END_DIALOG_TEXT);
		wordsLabel.p_setAnchorPoint(0.5f, 0.0f);
		m_wordContainer.p_addChild(wordsLabel);

		
		c_Label headingLabel = new c_Label().m_Label_new(c_TextManager.m_unlockedWords[bb_director.g_uiLanguageId], bb_uigraphics.g_smallFont, m_wordContainer.p_height() * 0.2f / (float)bb_uigraphics.g_smallFont.p_GetFontHeight(), 1, false, false, 0.0f, 0.0f, "");
		headingLabel.p_setColor2(c_GameUI.m_COLOR_PUZZLE_END_DIALOG_TEXT );
		headingLabel.p_setAnchorPoint(0.5f, 0.0f);
		m_wordContainer.p_addChild(headingLabel);
		
		// r is half the space left after both labels, so the heading and the words below it sit
		// centred as a block.
		float r = (m_wordContainer.p_height() - wordsLabel.p_height() - headingLabel.p_height()) * 0.5f;
		
		headingLabel.p_setPosition(m_wordContainer.p_width()*0.5f, r);
		wordsLabel.p_setPosition(m_wordContainer.p_width()*0.5f, headingLabel.p_bottom());
	}
	
	public final void p_showWithStars(boolean isOn, int starCount, int coins, c_StringArrayList unlockedWords)
	{
		p_show(isOn);
		m_starCount = starCount;
		m_coins = coins;
		
		// The coin is hidden on every call, even when closing, so it only reappears from the
		// scale-action callback.
		m_coin.p_visible2(false);
		
		if (isOn)
		{
			bb_audio.g_SetMusicVolume(bb_director.g_soundManager.p_masterMusicVolume2() * 0.4f);
			
			// With nothing to report, the stars drop to 45% of the height. Otherwise they stay at
			// 30%, and coins take priority over unlocked words.
			if (coins <= 0 && unlockedWords.p_Size()<=0)
			{
				m_starContainer.p_setPosition(m_starContainer.p_x(), m_content.p_height() * 0.45f);
				
				m_endLevel.p_visible2(false);
				m_wordContainer.p_visible2(false);
			}
			else
			{
				m_starContainer.p_setPosition(m_starContainer.p_x(), m_content.p_height() * 0.3f);
				
				if (coins > 0)
				{
					m_endLevel.p_visible2(true);
					m_wordContainer.p_visible2(false);
				}
				else
				{
					m_endLevel.p_visible2(false);
					m_wordContainer.p_visible2(true);
					
					p_placeWords2(unlockedWords);
				}
			}
	
			
			// All stars are hidden at first so that p_showStars(m_starCount) can reveal them after
			// the opening animation.
			p_showStars(0); 
			
			p_addAction((new c_TimerAction()).m_TimerAction_new(1500, 0, this, false));
		}
	}

}
