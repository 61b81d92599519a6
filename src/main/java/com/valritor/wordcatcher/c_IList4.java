package com.valritor.wordcatcher;

/**
 * List of c_Node2d. m_modCount counts structural changes for the enumerators.
 */
abstract class c_IList4{
	int m_modCount=0;
	public abstract int p_Size();
	public abstract c_Node2d p_Get2(int t_index);
}
