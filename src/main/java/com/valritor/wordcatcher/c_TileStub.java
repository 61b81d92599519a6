/*
 * Records which word and letter a tile slot holds, or that the slot is free. A slot counts as free
 * when either index is negative, and p_setFree marks both indices with -1.
 */
package com.valritor.wordcatcher;

class c_TileStub extends Object{
	boolean m_isFree;
	int m_wordIndex;
	int m_letterIndex;
	public c_TileStub(){
		m_isFree=true;
		m_wordIndex=0;
		m_letterIndex=0;
	}
	public final void p_setLetter2(int wi,int li){
		// Either index being negative is enough to make the slot free.
		this.m_isFree=wi<0 || li<0;
		this.m_wordIndex=wi;
		this.m_letterIndex=li;
	}
	public final c_TileStub m_TileStub_new(int wi,int li){
		p_setLetter2(wi,li);
		return this;
	}
	public final void p_setFree(){
		m_isFree=true;
		m_wordIndex=-1;
		m_letterIndex=-1;
	}
	public final c_TileStub m_TileStub_new2(){
		return this;
	}
}
