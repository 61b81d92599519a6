/*
 * Boxes a single String so it can be stored in object collections. The constructors set m_value
 * from an int, a float or a string, and p_ToString hands it back.
 */
package com.valritor.wordcatcher;

class c_StringObject extends Object{
	String m_value;
	public c_StringObject(){
		m_value="";
	}
	public final c_StringObject m_StringObject_new(int i){
		m_value=String.valueOf(i);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float f){
		m_value=String.valueOf(f);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String s){
		this.m_value=s;
		return this;
	}
	public final String p_ToString(){
		return m_value;
	}
	public final c_StringObject m_StringObject_new4(){
		return this;
	}
}
