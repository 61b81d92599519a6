package com.valritor.wordcatcher;

/**
 * What c_JSONData.m_ReadJSON returns for text that is not valid JSON.
 */
class c_JSONDataError extends c_JSONDataItem{
	String m_message="";
	public final c_JSONDataError m_JSONDataError_new(String t_message){
		m_message=t_message;
		return this;
	}
	public final String p_ToJSONString(){
		return c_JSONString.m_Quote(m_message);
	}
}
