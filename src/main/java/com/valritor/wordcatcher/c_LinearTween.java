/*
 * Linear tween: returns b + c·t/d, so t=50, b=0, c=100, d=200 gives 25.
 */
package com.valritor.wordcatcher;

class c_LinearTween implements c_Tweener{
	public final c_LinearTween m_LinearTween_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		return (t*c)/d+b;
	}
}
