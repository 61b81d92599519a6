/*
 * Abstract list base holding a change counter and a range-checking switch that starts on.
 */
package com.valritor.wordcatcher;

/**
 * List of c_NineSliceButton.
 */
abstract class c_IList9 extends c_ICollection9{
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_IList9 m_IList_new(){
		return this;
	}
}
