/*
 * Keeps key-value preferences in a JSON object and persists them as one string through the app
 * state storage. m_init builds an instance from any saved state, and p_commit writes the whole
 * object back, optionally raising a "ver" counter first.
 */
package com.valritor.wordcatcher;

class c_SharedPreferences extends c_JSONObject{
	public c_SharedPreferences(){
	}
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		return this;
	}
	public final void p_commit(boolean t_incrementVersion){
		if(t_incrementVersion){
			// A missing "ver" reads as 0, so the first increment stores 1.
			p_AddPrim2("ver",p_GetItem3("ver",0)+1);
		}
		bb_app.g_SaveState(p_ToJSONString());
	}
	public static c_SharedPreferences m_init(){
		String t_stateString=bb_app.g_LoadState();
		c_SharedPreferences t_sp=(new c_SharedPreferences()).m_SharedPreferences_new();
		// An empty saved state leaves a fresh, empty object.
		if(t_stateString.length()>0){
			t_sp.m_values=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_stateString)).m_values;
		}
		return t_sp;
	}
}
