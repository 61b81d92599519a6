package com.valritor.wordcatcher;

/**
 * Font spacing: m_x is added between characters, m_y between lines.
 */
class c_DrawingPoint extends Object{
	float m_x=0.0f;
	float m_y=0.0f;
	public final c_DrawingPoint m_DrawingPoint_new(float t_x,float t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
}
