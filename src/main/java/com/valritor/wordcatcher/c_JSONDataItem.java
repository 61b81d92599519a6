package com.valritor.wordcatcher;

/**
 * A JSON value. The conversions give 0, 0.0, false for kinds without a number or truth value.
 */
abstract class c_JSONDataItem{
	public abstract String p_ToJSONString();
	public int p_ToInt(){
		return 0;
	}
	public float p_ToFloat(){
		return 0.0f;
	}
	public boolean p_ToBool(){
		return false;
	}
}
