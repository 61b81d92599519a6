/*
 * Holds named JSON values in a c_StringMap, so members are kept sorted by key and not in insertion
 * order. Adders wrap bools, ints and floats as JSON items. Getters return the item, or a converted
 * value with a fallback when the name is missing. Serialization walks the map from its first node.
 */
package com.valritor.wordcatcher;

/**
 * JSON object; m_values keeps the members in key order.
 */
class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values=(new c_StringMap()).m_StringMap_new();
	public final c_JSONObject m_JSONObject_new(){
		return this;
	}
	public final void p_AddItem(String t_name,c_JSONDataItem t_item){
		// Adding a name that already exists replaces its value, so each name appears once.
		m_values.p_Set(t_name,t_item);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		m_values.p_Set(t_name,(new c_JSONBool()).m_JSONBool_new(t_value));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		m_values.p_Set(t_name,(new c_JSONInteger()).m_JSONInteger_new(t_value));
	}
	public final void p_AddPrim3(String t_name,float t_value){
		m_values.p_Set(t_name,(new c_JSONFloat()).m_JSONFloat_new(t_value));
	}
	/**
	 * The member's item, or null when there is none.
	 */
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	// The typed getters return t_default when the member is missing.
	public final int p_GetItem3(String t_name,int t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// The default applies only to a missing member. A member that is present but of another
		// kind, such as a string, converts to 0 and not to t_default.
		return t_item!=null ? t_item.p_ToInt() : t_default;
	}
	public final float p_GetItem4(String t_name,float t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item!=null ? t_item.p_ToFloat() : t_default;
	}
	public final boolean p_GetItem5(String t_name,boolean t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item!=null ? t_item.p_ToBool() : t_default;
	}
	public final String p_ToJSONString(){
		StringBuilder t_sb=new StringBuilder();
		t_sb.append('{');
		// Starts at the smallest key, so the output lists members in key order. An empty object
		// gives "{}".
		c_Node t_node=m_values.p_FirstNode();
		while(t_node!=null){
			t_sb.append(c_JSONString.m_Quote(t_node.m_key));
			t_sb.append(':');
			t_sb.append(t_node.m_value.p_ToJSONString());
			t_node=t_node.p_NextNode();
			// The next node is fetched first, so a comma is written only when another member
			// follows.
			if(t_node!=null){
				t_sb.append(',');
			}
		}
		t_sb.append('}');
		return t_sb.toString();
	}
}
