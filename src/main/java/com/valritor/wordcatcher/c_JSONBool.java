/*
 * Holds a JSON true or false and converts it to 1/0, 1.0/0.0 or itself.
 */
package com.valritor.wordcatcher;

class c_JSONBool extends c_JSONDataItem{
	boolean m_value=false;
	public final c_JSONBool m_JSONBool_new(boolean t_value){
		m_value=t_value;
		return this;
	}
	public final String p_ToJSONString(){
		return m_value ? "true" : "false";
	}
	/**
	 * true gives 1 and false gives 0.
	 */
	public final int p_ToInt(){
		return m_value ? 1 : 0;
	}
	public final float p_ToFloat(){
		return m_value ? 1.0f : 0.0f;
	}
	public final boolean p_ToBool(){
		return m_value;
	}
}
