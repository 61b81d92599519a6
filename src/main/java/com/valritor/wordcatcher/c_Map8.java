package com.valritor.wordcatcher;

/**
 * String-keyed map base of c_StringMap5, which nothing in the game uses: it keeps only the
 * members that c_StringMap5 calls or implements.
 */
abstract class c_Map8 extends Object{
	public final c_Map8 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
}
