package com.valritor.wordcatcher;

/**
 * Enumerator over a c_Stack3, starting at its first item.
 */
class c_Enumerator2{
	c_Stack3 m_stack=null;
	int m_index=0;
	public final c_Enumerator2 m_Enumerator_new(c_Stack3 t_stack){
		m_stack=t_stack;
		m_index=0;
		return this;
	}
}
