package com.valritor.wordcatcher;

/**
 * Map int -> c_QuoteData (type of c_Data.m_quotes, keyed by quote id).
 */
class c_IntMap3{
	java.util.HashMap<Integer,c_QuoteData> m__map=new java.util.HashMap<Integer,c_QuoteData>();
	public final c_IntMap3 m_IntMap_new(){
		return this;
	}
	public final void p_Set10(int t_key,c_QuoteData t_value){
		m__map.put(t_key,t_value);
	}
	/**
	 * null when the key is missing.
	 */
	public final c_QuoteData p_Get2(int t_key){
		return m__map.get(t_key);
	}
}
