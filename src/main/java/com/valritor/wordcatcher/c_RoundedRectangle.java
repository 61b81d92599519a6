/*
 * Draws a tinted rectangle with rounded corners from two overlapping white squares and corner
 * circles. m_bg[0] is narrowed by the corners and m_bg[1] is shortened, so together they cover
 * everything except the corner cut-outs, which the circles fill.
 */
package com.valritor.wordcatcher;

class c_RoundedRectangle extends c_Node2d
{
	c_Sprite[] m_bg = new c_Sprite[2];
	c_Sprite[] m_circles = new c_Sprite[0];

	public final c_RoundedRectangle m_RoundedRectangle_new(float width, float height, float corner, int[] color, boolean topOnly)
	{
		super.m_Node2d_new();
		p_setSize(width, height, true, true);
		
		m_bg[0] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags) );
		// With a width of 200, a height of 100 and a corner of 10, this strip is 180 by 100,
		// centred.
		m_bg[0].p_setSize(width - corner * 2, height, true, true);

		m_bg[0].p_setPosition(width * 0.5f, height * 0.5f);
		p_addChild(m_bg[0]);
		
		m_bg[1] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
		
		if (topOnly)
		{
			// Anchored at the bottom, this is full width from y = corner down to the bottom,
			// giving square lower corners.
			m_bg[1].p_setSize(width, height - corner, true, true);
			m_bg[1].p_setAnchorPoint(0.5f, 1.0f);
			m_bg[1].p_setPosition(width * 0.5f, height);
		}
		else
		{
			m_bg[1].p_setSize(width, height - corner * 2, true, true);
			m_bg[1].p_setPosition(width * 0.5f, height * 0.5f);
		}
		
		p_addChild(m_bg[1]);
		
		float[] cx;
		float[] cy;
		if (topOnly)
		{
			m_circles = new c_Sprite[2];
			// Only the two top corners get circles here. With four corners the example centres are
			// (10,10), (190,10), (190,90) and (10,90), each 20 across.
			cx = new float[] {corner, width - corner };
			cy = new float[] {corner, corner };
		}
		else
		{
			m_circles = new c_Sprite[4];
			
			cx = new float[] {corner, width - corner, width - corner, corner };
			cy = new float[] {corner, corner, height - corner, height - corner };
		}
		
		for (int i = 0; i < bb_std_lang.length(m_circles); i = i + 1) 
		{
			m_circles[i] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png", "", 1, c_Image.m_DefaultFlags));
			m_circles[i].p_setSize(corner * 2, corner * 2, true, true);
			m_circles[i].p_setPosition(cx[i], cy[i]);
			p_addChild(m_circles[i]);
		}
		
		// Tints all child sprites through the override below.
		p_setColor2(color);
		
		return this;
	}
	public final c_RoundedRectangle m_RoundedRectangle_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	@Override
	public final void p_setColor2(int[] color)
	{
		//to make sure color has length 3.
		if (bb_std_lang.length(color) == 3)
		{
			//white needs no recoloring
			if (!(c_ArrayUtil2.m_areEqual(c_UIGraphics.m_COLOR_WHITE, color)))
			{
				int i=0;
				while (i < bb_std_lang.length(m_bg))
				{
					m_bg[i].p_setColor2(color);
					i += 1;
				}
				i=0;
				while (i < bb_std_lang.length(m_circles))
				{
					m_circles[i].p_setColor2(color);
					i += 1;
				}
			}
		}
	}
	
}
