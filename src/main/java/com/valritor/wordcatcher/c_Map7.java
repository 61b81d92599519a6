package com.valritor.wordcatcher;

/**
 * String-keyed map base of c_StringMap4, which nothing in the game uses: it keeps only the
 * members that c_StringMap4 calls or implements.
 */
abstract class c_Map7 extends Object{
	public final c_Map7 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
}
