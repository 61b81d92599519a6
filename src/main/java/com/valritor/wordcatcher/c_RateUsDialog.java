/*
 * Builds a modal asking the player to rate the game, with a message and "rate" and "close"
 * buttons. The message and header depend on g_ratingInvitationMode. A touch inside a button plays
 * the UI sound, closes the dialog and passes the button id to the callback.
 */
package com.valritor.wordcatcher;

class c_RateUsDialog extends c_ModalDialog 
{
	c_Label m_msgLabel = null;
	
	c_NineSliceButton[] m_contentButtons = new c_NineSliceButton[2];

	public final c_RateUsDialog m_RateUsDialog_new(float width, float height, String header, c_IDialogCallback callback, boolean insetBackground)
	{
		super.m_ModalDialog_new(width, height, header, callback, insetBackground);

		float fontScale = bb_app.g_DeviceHeight() * 0.035f * bb_textmanager.g_FONT_HEIGHT_MULTIPLIER / bb_game_ui.g_thinFont.p_GetFontHeight();
		
		String msgStart = c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];
		
		String msgText;
		if (bb_.g_ratingInvitationMode == 0)
		{
			msgText = c_UIText.m_rateInvitationWithCoins[bb_director.g_uiLanguageId];
			// Mode 0 fills "10" into the coin-reward text. Any other mode uses the free text and
			// changes the header to the rate title.
			msgText = msgStart + bb_utilities.g_formatString(msgText, new String[] {"10"});
		}
		else
		{
			msgText = c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];
			msgText = msgStart + msgText;
			p_setHeaderText(c_UIText.m_rate[bb_director.g_uiLanguageId]);
		}	
		
		m_msgLabel = (new c_Label().m_Label_new(msgText, bb_game_ui.g_thinFont, fontScale, 2, false, false, m_content.p_width()*0.9f, 0.0f, ""));
		m_msgLabel.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT );
		m_content.p_addChild(m_msgLabel);
		
		String[] labels = {c_UIText.m_rate[bb_director.g_uiLanguageId], c_UIText.m_close[bb_director.g_uiLanguageId]};
		String[] btnIds = {"rate", "close"};
		String[] btnImages = {"images/btn_square_bg.png", "images/btn_square_bg.png"};
		
		float btnHeight = bb_app.g_DeviceHeight() * 0.085f;
		// Buttons are 8.5% of device height and four times as wide. When that exceeds 80% of the
		// content width, the width is clamped and the height recomputed, keeping the 1:4 shape.
		float btnWidth = btnHeight / 0.25f;

		if (btnWidth > m_content.p_width()*0.8f)
		{
			btnWidth = m_content.p_width() * 0.8f;
			btnHeight = btnWidth * 0.25f;
		}
		
		float spacing = 0;
		for (int i = 0; i < bb_std_lang.length(m_contentButtons); i = i + 1) 
		{
			m_contentButtons[i] = new c_NineSliceButton().m_NineSliceButton_new(labels[i], bb_uigraphics.g_boldFont, 
				c_GameUI.m_COLOR_BTN_TEXT, c_GameUI.m_COLOR_BTN_SHADOW, 
				bb_director.g_imagePool.p_getCached(btnImages[i], "", 1, c_Image.m_DefaultFlags),
				c_GameUI.m_BTN_SQUARE_BG_SLICES, false, 
				0.5f, 0.8f);
			
			m_contentButtons[i].p_setSize(btnWidth, btnHeight, true, true);
			
			// The leftover height is split into count+2 = 4 equal gaps. With a content height of
			// 600, a label of 200 and buttons of 80, spacing is 60. The button centres are at 360
			// and 500, leaving gaps of 60 above the label, between all items and at the bottom.
			spacing = (m_content.p_height() - m_msgLabel.p_height() - (m_contentButtons[i].p_height() * bb_std_lang.length(m_contentButtons))) / (bb_std_lang.length(m_contentButtons) + 2); 
			m_contentButtons[i].p_setPosition(m_content.p_width()*0.5f, m_msgLabel.p_height() + spacing * (2 + i) + m_contentButtons[i].p_height() * (i + 0.5f));
			
			m_contentButtons[i].m_id = btnIds[i];
			m_content.p_addChild(m_contentButtons[i] );
			
		}
		
		// Set after the loop because it needs the spacing computed there.
		m_msgLabel.p_setPosition(m_content.p_width() * 0.5f, m_msgLabel.p_height() * 0.5f + spacing);

		return this;
	}
	public final c_RateUsDialog m_RateUsDialog_new2()
	{
		super.m_ModalDialog_new2();
		return this;
	}
	@Override
	public final boolean p_receiveInput()
	{
		// The base dialog gets the touch first. If it handles it, the content buttons are not
		// tested.
		if (super.p_receiveInput() ) return true;

		if (bb_input.g_TouchHit(0) != 0)
		{
			for(int i=0; i<bb_std_lang.length(m_contentButtons); i++)
			{
				if (m_contentButtons[i].p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0)))
				{
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS, -1, 1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this, m_contentButtons[i].m_id);
					return true;
				}			
			}
		}
		
		return false;
	}

}
