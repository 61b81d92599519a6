/*
 * A list of strings, each wrapped in a c_StringObject inside the inherited element array. Adding
 * wraps the string, while reading and searching unwrap it. Enumeration goes through
 * c_StringListEnumerator.
 */
package com.valritor.wordcatcher;

class c_StringArrayList extends c_ArrayList8{
	public final c_StringArrayList m_StringArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
	public final boolean p_ContainsString(String obj){
		for(int i=0;i<m_size;i=i+1){
			// A match needs compareTo to return zero, so the search is exact and case-sensitive.
			if((bb_std_lang.as(c_StringObject.class,m_elements[i])).m_value.compareTo(obj)==0){
				return true;
			}
		}
		return false;
	}
	public final boolean p_AddString(String str){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=(new c_StringObject()).m_StringObject_new3(str);
		m_size+=1;
		m_modCount+=1;
		// The add always reports success.
		return true;
	}
	public final String p_GetString(int index){
		if(m_rangeChecking){
			p_RangeCheck(index);
		}
		return (bb_std_lang.as(c_StringObject.class,m_elements[index])).m_value;
	}
	public final c_IEnumerator5 p_Enumerator(){
		return (new c_StringListEnumerator()).m_StringListEnumerator_new(this);
	}
}
