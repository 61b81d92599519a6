/*
 * Plain mutable 2D float point; c_Node2d.p_toLocal returns one.
 */
package com.valritor.wordcatcher;

class c_Point extends Object{
	float m_x=0.0f;
	float m_y=0.0f;
	public final c_Point m_Point_new2(float t_x,float t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
}
