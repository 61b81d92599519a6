/*
 * An enumerator over string lists. Both constructors only forward to the matching
 * c_ListEnumerator5 constructor and return this so calls can be chained.
 */
package com.valritor.wordcatcher;

class c_StringListEnumerator extends c_ListEnumerator5{
	public final c_StringListEnumerator m_StringListEnumerator_new(c_IList8 list){
		super.m_ListEnumerator_new(list);
		return this;
	}
	public final c_StringListEnumerator m_StringListEnumerator_new2(){
		super.m_ListEnumerator_new2();
		return this;
	}
}
