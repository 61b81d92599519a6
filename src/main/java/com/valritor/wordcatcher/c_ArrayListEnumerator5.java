/*
 * Enumerates a c_ArrayList8 in index order, yielding c_StringObject values. The list's m_modCount
 * is captured on creation, and every p_HasNext and p_NextObject call runs p_CheckConcurrency
 * first.
 */
package com.valritor.wordcatcher;

//***** ArrayListEnumerator *****

class c_ArrayListEnumerator5 extends c_ListEnumerator5
{
	c_ArrayList8 m_alst=null;
	public final c_ArrayListEnumerator5 m_ArrayListEnumerator_new(c_ArrayList8 t_alst){
		super.m_ListEnumerator_new(t_alst);
		m_alst=t_alst;
		m_expectedModCount=t_alst.m_modCount;
		return this;
	}
	public final c_ArrayListEnumerator5 m_ArrayListEnumerator_new2(){
		super.m_ListEnumerator_new2();
		return this;
	}
	public final boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_alst.m_size;
	}
	public final c_StringObject p_NextObject(){
		p_CheckConcurrency();
		// No bounds test happens here, so callers check p_HasNext first; m_lastIndex keeps the
		// slot that was just read.
		m_lastIndex=m_index;
		m_index+=1;
		return bb_std_lang.as(c_StringObject.class,m_alst.m_elements[m_lastIndex]);
	}
}
