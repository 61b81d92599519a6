/*
 * A c_Map8 variant keyed by String, ordered by lexicographic compareTo of lhs against rhs.
 */
package com.valritor.wordcatcher;

class c_StringMap5 extends c_Map8{
	public final c_StringMap5 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String lhs,String rhs){
		return lhs.compareTo(rhs);
	}
}
