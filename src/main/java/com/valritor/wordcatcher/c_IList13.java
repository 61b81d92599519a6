package com.valritor.wordcatcher;

/**
 * List of c_BoardTile. m_modCount counts structural changes for the enumerators.
 */
abstract class c_IList13{
	int m_modCount=0;
	public abstract int p_Size();
	public abstract c_BoardTile p_Get2(int t_index);
}
