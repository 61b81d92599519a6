/*
 * Lays out level buttons as a stepped pyramid and finds buttons by level id or by a touch point.
 * Row 0 is at the bottom with width buttons, and each row above has one fewer and is shifted half
 * a button right. Level ids rise by one per button, left to right and then upward from
 * fillStartId.
 */
package com.valritor.wordcatcher;

class c_Pyramid extends c_Node2d
{
	c_ArrayList17 m_buttons = new c_ArrayList17().m_ArrayList_new();

	public final c_Pyramid m_Pyramid_new(float size, int width, int height, int fillStartId, c_BitmapFont setFont)
	{
		super.m_Node2d_new();
		// With width 3 and height 3 there are 3+2+1 = 6 buttons. The height is (2*0.866+1)*size,
		// because rows step up by 0.866 of a size.
		p_setSize((float)(width) * size, ((float)(height - 1) * 0.866f + 1.0f) * size, true, true);
		int levelId = fillStartId;
		c_LevelButton activeButton = null;
		for (int y = 0; y < height; y = y + 1) 
		{
			float startX = ((float)(y) + 1.0f) * size * 0.5f;
			float startY = (float)(height - y - 1) * 0.866f * size + size * 0.5f;
			for (int x = 0; x < width - y; x = x + 1) 
			{
				boolean isLocked = c_Data.m_getLevelStatus2(levelId) == 0;
				c_LevelButton btn;
				boolean isComplete;
				if (!isLocked)
				{
					// A level counts as complete once its done count reaches 10. Locked levels are
					// never complete.
					isComplete = c_Data.m_getDoneCount(levelId) >= 10;
				}
				else
					isComplete = false;

				btn = new c_LevelButton().m_LevelButton_new(size, levelId, setFont, isLocked, isComplete);
				m_buttons.p_Add16(btn);
				btn.p_setPosition(startX + (float)(x) * size, startY);
				p_addChild(btn);
				if (!isLocked && !isComplete)
				{
					// Later buttons overwrite this, so the one animated is the last unlocked and
					// incomplete button in build order.
					activeButton = btn;
				}
				levelId = levelId + 1;
			}
		}
		if (activeButton != null)
		{
			activeButton.p_animate();
		}
		return this;
	}
	public final c_Pyramid m_Pyramid_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	public final c_Point p_getButtonPos(int levelId)
	{
		for (int i = 0; i < m_buttons.p_Size(); i = i + 1) 
		{
			c_LevelButton btn = m_buttons.p_Get2(i);
			// Returns the button's position in pyramid-local coordinates, or null when no button
			// has that id.
			if (btn.m_levelId == levelId)
			{
				return (new c_Point()).m_Point_new2(btn.p_x(), btn.p_y());
			}
		}
		return null;
	}
	public final c_LevelButton p_getButtonAt(float x, float y)
	{
		//first convert global to local coordinates
		c_Point localPoint = p_toLocal(x, y);
		for (int i = 0; i < m_buttons.p_Size(); i = i + 1) 
		{
			c_LevelButton btn = m_buttons.p_Get2(i);
			// This is a circular hit test with radius half the button width, and the first button
			// in build order wins.
			if (bb_utilities.g_distanceBetween(localPoint.m_x, localPoint.m_y, btn.p_x(), btn.p_y()) <= btn.p_width() * 0.5f)
			{
				return btn;
			}
		}
		return null;
	}
}
