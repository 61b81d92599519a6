package com.valritor.wordcatcher;

/**
 * Int-keyed c_Map9 in ascending key order, used as a set of ints.
 */
class c_IntMap4 extends c_Map9{
	public final c_IntMap4 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs<t_rhs ? -1 : (t_lhs>t_rhs ? 1 : 0);
	}
}
