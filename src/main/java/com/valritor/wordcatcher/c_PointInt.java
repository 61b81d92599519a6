/*
 * Mutable integer x/y pair; m_PointInt_new2 sets both coordinates and returns this for chaining.
 */
package com.valritor.wordcatcher;

class c_PointInt{
	int m_x = 0;
	int m_y = 0;
	public final c_PointInt m_PointInt_new2(int t_x,int t_y){
		this.m_x = t_x;
		this.m_y = t_y;
		return this;
	}
	public final c_PointInt m_PointInt_new(){
		return this;
	}
}
