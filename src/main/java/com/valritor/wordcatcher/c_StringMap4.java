/*
 * A c_Map7 variant keyed by String, ordered by lexicographic compareTo of lhs against rhs.
 */
package com.valritor.wordcatcher;

class c_StringMap4 extends c_Map7{
	public final c_StringMap4 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String lhs,String rhs){
		return lhs.compareTo(rhs);
	}
}
