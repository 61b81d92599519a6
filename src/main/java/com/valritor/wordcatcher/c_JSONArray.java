/*
 * Holds JSON values in the order they were added and writes them back as array text. Items come in
 * as whole items or as ints wrapped in c_JSONInteger, and can be read back by position or tested
 * for an integer value.
 */
package com.valritor.wordcatcher;

/**
 * JSON array; m_values keeps the items in order.
 */
class c_JSONArray extends c_JSONDataItem{
	/**
	 * Created with the array, so it is never null. An empty list serializes as "[]".
	 */
	c_List m_values=(new c_List()).m_List_new();
	public final c_JSONArray m_JSONArray_new(){
		return this;
	}
	public final void p_AddItem(c_JSONDataItem t_item){
		m_values.p_AddLast(t_item);
	}
	public final void p_AddPrim2(int t_value){
		m_values.p_AddLast((new c_JSONInteger()).m_JSONInteger_new(t_value));
	}
	/**
	 * True when an integer item equals t_value.
	 */
	public final boolean p_Contains3(int t_value){
		// Walks every item in order and stops at the first match. An empty array gives false.
		c_Enumerator t_enumerator=m_values.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_JSONInteger t_item=bb_std_lang.as(c_JSONInteger.class,t_enumerator.p_NextObject());
			if(t_item!=null && t_item.m_value==t_value){
				return true;
			}
		}
		return false;
	}
	public final int p_Size(){
		return m_values.p_Count();
	}
	/**
	 * The item at t_index, or null when t_index is out of range.
	 */
	public final c_JSONDataItem p_GetItem(int t_index){
		if(t_index<0){
			return null;
		}
		// Walks from the front, so reaching index i takes i+1 steps. An index equal to or beyond
		// p_Size() runs off the end and ends at the null below.
		c_Enumerator t_enumerator=m_values.p_ObjectEnumerator();
		int t_i=0;
		while(t_enumerator.p_HasNext()){
			c_JSONDataItem t_item=t_enumerator.p_NextObject();
			if(t_i==t_index){
				return t_item;
			}
			t_i=t_i+1;
		}
		return null;
	}
	public final String p_ToJSONString(){
		StringBuilder t_sb=new StringBuilder();
		t_sb.append('[');
		c_Enumerator t_enumerator=m_values.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			t_sb.append(t_enumerator.p_NextObject().p_ToJSONString());
			// Checks for a following item so commas go only between items: two items 1 and 2 give
			// "[1,2]", with no comma after the last.
			if(t_enumerator.p_HasNext()){
				t_sb.append(',');
			}
		}
		t_sb.append(']');
		return t_sb.toString();
	}
}
