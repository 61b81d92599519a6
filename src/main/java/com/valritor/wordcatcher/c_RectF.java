/*
 * Plain holder for a rectangle's four float edges, set all at once by p_set.
 */
package com.valritor.wordcatcher;

class c_RectF
{
	float m_left,m_top,m_right,m_bottom;
	
	public final int p_set( float left, float top, float right, float bottom )
	{
		this.m_left=left;
		this.m_top=top;
		this.m_right=right;
		this.m_bottom=bottom;
		return 0;
	}
	public final c_RectF m_RectF_new2( float left, float top, float right, float bottom )
	{
		p_set( left,top,right,bottom );
		return this;
	}
	public final c_RectF m_RectF_new()
	{
		return this;
	}
}
