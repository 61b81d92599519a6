package com.valritor.wordcatcher;

class bb_asyncevent{
	static c_Stack2 g__sources=(new c_Stack2()).m_Stack_new();
	static c_IAsyncEventSource g__current=null;
	public static void g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		if(g__sources.p_Contains5(t_source)){
			return;
		}
		g__sources.p_Push4(t_source);
	}
	public static void g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		// A source removing itself during its own update tells g_UpdateAsyncEvents not to step on.
		if(t_source==g__current){
			g__current=null;
		}
		g__sources.p_RemoveEach(t_source);
	}
	/**
	 * Polls every source once per frame; a source may remove itself while it is polled.
	 */
	public static void g_UpdateAsyncEvents(){
		if(g__current!=null){
			return;
		}
		int t_i=0;
		while(t_i<g__sources.p_Length2()){
			g__current=g__sources.p_Get2(t_i);
			g__current.p_UpdateAsyncEvents();
			if(g__current!=null){
				t_i=t_i+1;
			}
		}
		g__current=null;
	}
}
