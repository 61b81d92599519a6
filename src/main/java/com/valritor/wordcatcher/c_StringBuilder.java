/*
 * Gathers string pieces in an array and joins them only once, in p_ToString. The array doubles
 * whenever it is full.
 */
package com.valritor.wordcatcher;

class c_StringBuilder extends Object{
	String[] m_retStrings;
	int m_index;
	public c_StringBuilder(){
		m_retStrings=bb_std_lang.emptyStringArray;
		m_index=0;
	}
	public final c_StringBuilder m_StringBuilder_new(int n){
		// Clamping n to at least 1 keeps the capacity positive, because doubling a zero length
		// would never grow it.
		if(n<1){
			n=1;
		}
		m_retStrings=bb_std_lang.stringArray(n);
		return this;
	}
	public final void p_AddString(String s){
		if(m_index==bb_std_lang.length(m_retStrings)){
			m_retStrings=bb_std_lang.resize(m_retStrings,bb_std_lang.length(m_retStrings)*2);
		}
		m_retStrings[m_index]=s;
		m_index+=1;
	}
	public final String p_ToString(){
		// With fewer than two pieces the join is skipped and slot 0 is returned as it is.
		if(m_index<2){
			return m_retStrings[0];
		}
		return bb_std_lang.join("",(String[])bb_std_lang.sliceArray(m_retStrings,0,m_index));
	}
}
