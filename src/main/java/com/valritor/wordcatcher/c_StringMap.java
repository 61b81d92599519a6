/*
 * A c_Map variant keyed by String, ordered by lexicographic compareTo of lhs against rhs.
 */
package com.valritor.wordcatcher;

class c_StringMap extends c_Map{
	public final c_StringMap m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String lhs,String rhs){
		return lhs.compareTo(rhs);
	}
}
