package com.valritor.wordcatcher;

/**
 * List of c_StringObject. m_modCount counts structural changes for the enumerators.
 */
abstract class c_IList8 extends c_ICollection8{
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_IList8 m_IList_new(){
		return this;
	}
	public abstract c_IEnumerator5 p_Enumerator();
	public abstract c_StringObject p_Get2(int t_index);
	public final c_IEnumerator5 p_ObjectEnumerator(){
		return p_Enumerator();
	}
}
