/*
 * Growable array of c_IUserInputReceiver values that keeps its own m_modCount and supports
 * insertion at any index, search by reference and removal with shifting. p_Insert2 and p_RemoveAt
 * move the tail by one slot, so the remaining elements keep their order. Each of them bumps
 * m_modCount, and so does growth.
 */
package com.valritor.wordcatcher;

/**
 * List of c_IUserInputReceiver.
 */
class c_ArrayList2{
	Object[] m_elements=new Object[0];
	int m_size=0;
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_ArrayList2 m_ArrayList_new(){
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
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final void p_Insert2(int t_index,c_IUserInputReceiver t_elem){
		// t_index may equal m_size, which appends.
		if(m_rangeChecking && (t_index<0 || t_index>m_size)){
			bb_assert.g_AssertError("ArrayList.Insert: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<="+String.valueOf(m_size));
		}
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		// Shifts from the end downwards so that no element is overwritten before it is copied:
		// with size 3, inserting at 1 moves slot 2 to 3, then slot 1 to 2, and then writes slot 1.
		for(int t_i=m_size;t_i>t_index;t_i=t_i-1){
			m_elements[t_i]=m_elements[t_i-1];
		}
		m_elements[t_index]=t_elem;
		m_size+=1;
		m_modCount+=1;
	}
	public final int p_IndexOf(c_IUserInputReceiver t_elem){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			// Matches by reference (==), not by equals; a null argument matches the first null
			// slot within m_size.
			if(m_elements[t_i]==t_elem){
				return t_i;
			}
		}
		return -1;
	}
	public final boolean p_Contains6(c_IUserInputReceiver t_elem){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_elem){
				return true;
			}
		}
		return false;
	}
	/**
	 * The last element, or null when the list is empty.
	 */
	public final c_IUserInputReceiver p_GetLast(){
		if(m_size==0){
			return null;
		}
		return bb_std_lang.as(c_IUserInputReceiver.class,m_elements[m_size-1]);
	}
	public final c_IUserInputReceiver p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_IUserInputReceiver t_elem=bb_std_lang.as(c_IUserInputReceiver.class,m_elements[t_index]);
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		// Clears the vacated last slot so the array holds no second reference to the element that
		// moved down.
		m_elements[m_size-1]=null;
		m_size-=1;
		m_modCount+=1;
		return t_elem;
	}
}
