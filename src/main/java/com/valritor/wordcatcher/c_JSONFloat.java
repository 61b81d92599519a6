package com.valritor.wordcatcher;

class c_JSONFloat extends c_JSONDataItem{
	float m_value=0.0f;
	public final c_JSONFloat m_JSONFloat_new(float t_value){
		m_value=t_value;
		return this;
	}
	/**
	 * Float.toString gives the shortest text that reads back as the same float, always with a
	 * "." or an exponent. JSON has no NaN or infinity; those are written as null.
	 */
	public final String p_ToJSONString(){
		if(Float.isNaN(m_value) || Float.isInfinite(m_value)){
			return "null";
		}
		return Float.toString(m_value);
	}
	public final int p_ToInt(){
		return (int)m_value;
	}
	public final float p_ToFloat(){
		return m_value;
	}
	public final boolean p_ToBool(){
		return m_value!=0.0f;
	}
}
