/*
 * Walks a c_ArrayList13 from index 0 upward, yielding c_BoardTile values. It snapshots the list's
 * m_modCount when created and runs p_CheckConcurrency before every step or test.
 */
package com.valritor.wordcatcher;

//***** ArrayListEnumerator *****

class c_ArrayListEnumerator2 extends c_ListEnumerator2
{
	c_ArrayList13 m_alst=null;
	public final c_ArrayListEnumerator2 m_ArrayListEnumerator_new(c_ArrayList13 t_alst){
		super.m_ListEnumerator_new(t_alst);
		m_alst=t_alst;
		m_expectedModCount=t_alst.m_modCount;
		return this;
	}
	public final c_ArrayListEnumerator2 m_ArrayListEnumerator_new2(){
		super.m_ListEnumerator_new2();
		return this;
	}
	public final boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_alst.m_size;
	}
	public final c_BoardTile p_NextObject(){
		p_CheckConcurrency();
		// No bounds test happens here, so p_HasNext must be true first; m_lastIndex records the
		// slot just handed out.
		m_lastIndex=m_index;
		m_index+=1;
		return bb_std_lang.as(c_BoardTile.class,m_alst.m_elements[m_lastIndex]);
	}
}
