/*
 * Stands for JSON null. It writes "null" and uses the base conversions.
 */
package com.valritor.wordcatcher;

class c_JSONNull extends c_JSONDataItem{
	public final c_JSONNull m_JSONNull_new(){
		return this;
	}
	public final String p_ToJSONString(){
		return "null";
	}
}
