package com.valritor.wordcatcher;

/**
 * List of c_WordData. m_modCount counts structural changes for the enumerators.
 */
abstract class c_IList7{
	int m_modCount=0;
	public abstract int p_Size();
	public abstract c_WordData p_Get2(int t_index);
}
