/*
 * A BBThread subclass whose m_Strdup returns its argument unchanged.
 */
package com.valritor.wordcatcher;

class c_Thread extends BBThread{
	public c_Thread(){
	}
	public final c_Thread m_Thread_new(){
		return this;
	}
	public static String m_Strdup(String str){
		return str;
	}
}
