/*
 * Holds a JSON integer and converts it to an int, a float, or a bool that is true when the value
 * is nonzero.
 */
package com.valritor.wordcatcher;

class c_JSONInteger extends c_JSONDataItem{
	int m_value=0;
	public final c_JSONInteger m_JSONInteger_new(int t_value){
		m_value=t_value;
		return this;
	}
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
	public final int p_ToInt(){
		return m_value;
	}
	public final float p_ToFloat(){
		// Values above 2^24 in magnitude can lose low digits in a float.
		return (float)m_value;
	}
	public final boolean p_ToBool(){
		return m_value!=0;
	}
}
