/*
 * Growable array list of c_Pyramid that only appends and reads by index, casting each stored
 * Object back on read.
 */
package com.valritor.wordcatcher;

/**
 * List of c_Pyramid.
 */
class c_ArrayList18{
	Object[] m_elements=new Object[0];
	int m_size=0;
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_ArrayList18 m_ArrayList_new(){
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Grows by half plus one (10 to 16); if that is still short, straight to t_minCapacity.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	public final int p_Size(){
		return m_size;
	}
	/**
	 * Valid indices are 0..m_size-1; an index equal to m_size fails even when the capacity has
	 * room.
	 */
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final c_Pyramid p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Pyramid.class,m_elements[t_index]);
	}
	/**
	 * Always returns true; it grows only when the array is full, for example from 10 to 16 slots
	 * on the eleventh add.
	 */
	public final boolean p_Add17(c_Pyramid t_elem){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
}
