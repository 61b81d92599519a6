/*
 * A growable int array in which only the first m_size slots of m_elements are live. Inserts shift
 * later values right and removals shift them left, growing the array as needed. m_modCount goes up
 * on each insert, removal, clear and growth. An empty default array still grows correctly through
 * p_EnsureCapacity.
 */
package com.valritor.wordcatcher;

/**
 * List of int values; the c_IntObject methods box and unbox. Contains9 compares values.
 */
class c_IntArrayList{
	int[] m_elements=new int[0];
	int m_size=0;
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_IntArrayList m_IntArrayList_new(){
		m_elements=new int[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Grows by half plus one, so capacity 10 becomes 16; if that is still below
			// t_minCapacity, the requested size is used instead.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(int[])bb_std_lang.resize(m_elements,t_newCapacity,int.class);
			m_modCount+=1;
		}
	}
	public final int p_Size(){
		return m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final int p_GetInt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return m_elements[t_index];
	}
	public final void p_InsertInt(int t_index,int t_value){
		// t_index may equal m_size, which appends.
		if(m_rangeChecking && (t_index<0 || t_index>m_size)){
			bb_assert.g_AssertError("ArrayList.Insert: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<="+String.valueOf(m_size));
		}
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		// Shifts values right starting from the end so none is overwritten before it moves;
		// inserting at 0 into three values moves indexes 2, 1 and 0 up one.
		for(int t_i=m_size;t_i>t_index;t_i=t_i-1){
			m_elements[t_i]=m_elements[t_i-1];
		}
		m_elements[t_index]=t_value;
		m_size+=1;
		m_modCount+=1;
	}
	public final boolean p_Add10(c_IntObject t_o){
		p_InsertInt(m_size,t_o.p_ToInt());
		return true;
	}
	public final boolean p_Contains9(c_IntObject t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o.p_ToInt()){
				return true;
			}
		}
		return false;
	}
	public final int p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		int t_value=m_elements[t_index];
		// Closes the gap by shifting later values left; the old last slot keeps a stale copy past
		// m_size.
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_size-=1;
		m_modCount+=1;
		return t_value;
	}
	public final c_IntObject p_RemoveFirst(){
		// On an empty list, p_RemoveAt(0) fails the range check when checking is on.
		return (new c_IntObject()).m_IntObject_new(p_RemoveAt(0));
	}
	public final void p_Clear(){
		// Only the size resets; the capacity and the old values stay in the array.
		m_size=0;
		m_modCount+=1;
	}
}
