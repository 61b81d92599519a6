/*
 * A growable array list whose elements are read back as c_StringObject. Live items sit in slots 0
 * to m_size-1 of m_elements, and any slots past that are spare capacity. Growth, removal and bulk
 * adds each increment m_modCount. c_ArrayListEnumerator5 records that count and checks it through
 * p_CheckConcurrency, so changing the list during an enumeration is detected. p_AddAll has the
 * other collection fill the reused m_tempArr, then appends from it.
 */
package com.valritor.wordcatcher;

class c_ArrayList8 extends c_IList8
{
	/**
	 * Capacity is this array's length, which may exceed m_size; every constructor replaces the
	 * initial empty array.
	 */
	Object[] m_elements=new Object[0];
	int m_size=0;
	/**
	 * Scratch buffer for p_AddAll; it is resized only when an incoming collection is larger, so it
	 * only grows.
	 */
	Object[] m_tempArr=new Object[128];
	public final c_ArrayList8 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList8 m_ArrayList_new2(int t_capacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_capacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[t_capacity];
		return this;
	}
	public final c_ArrayList8 m_ArrayList_new3(c_ICollection8 t_coll){
		super.m_IList_new();
		m_elements=t_coll.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Grows by half plus one, so a length of 10 becomes 16; if that is still below
			// t_minCapacity, t_minCapacity is used instead.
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
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final c_StringObject p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_StringObject t_elem=bb_std_lang.as(c_StringObject.class,m_elements[t_index]);
		// Count of elements after the removed slot; removing index 2 from 5 elements shifts 2 of
		// them left.
		int t_numMoved=m_size-t_index-1;
		if(t_numMoved>0){
			for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
				m_elements[t_i]=m_elements[t_i+1];
			}
		}
		// Nulls the old last slot, which now duplicates its neighbour, so the array holds no extra
		// reference.
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return t_elem;
	}
	public final boolean p_AddAll(c_ICollection8 t_coll){
		if(t_coll.p_IsEmpty()){
			return false;
		}
		int t_additionalSize=t_coll.p_Size();
		if(m_size+t_additionalSize>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+t_additionalSize);
		}
		if(bb_std_lang.length(m_tempArr)<t_additionalSize){
			m_tempArr=(Object[])bb_std_lang.resize(m_tempArr,t_additionalSize,Object.class);
		}
		// The list grows by the count the other collection reports filling, not by the size it
		// reported earlier.
		int t_filledSize=t_coll.p_FillArray(m_tempArr);
		for(int t_i=0;t_i<t_filledSize;t_i=t_i+1){
			m_elements[m_size]=m_tempArr[t_i];
			m_size+=1;
		}
		m_modCount+=1;
		return t_additionalSize!=0;
	}
	public final int p_FillArray(Object[] t_arr){
		// The target must hold at least m_size entries; only its first m_size slots are written.
		bb_assert.g_AssertGreaterThanOrEqualInt(bb_std_lang.length(t_arr),m_size,"ArrayList.FillArray: Array too small:");
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return m_size;
	}
	public final boolean p_IsEmpty(){
		return m_size==0;
	}
	public c_IEnumerator5 p_Enumerator(){
		return (new c_ArrayListEnumerator5()).m_ArrayListEnumerator_new(this);
	}
	public final c_StringObject p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_StringObject.class,m_elements[t_index]);
	}
}
