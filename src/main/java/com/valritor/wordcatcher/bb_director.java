package com.valritor.wordcatcher;

/**
 * Runs the active scene: steps it every frame, draws it, forwards suspend/resume and swaps
 * scenes. Also holds the shared pools, preferences, sound manager and UI language.
 */
class bb_director{
	static boolean g_invalidated=false;
	static c_ImagePool g_imagePool=null;
	static c_FontPool g_fontPool=null;
	static c_SharedPreferences g_sharedPreferences=null;
	static c_SoundManager g_soundManager=null;
	static int g_uiLanguageId=-1;
	static String[] g_langCodesLong=null;
	static c_DirectorActivity g_activity=null;
	static c_Scene g_activeScene=null;
	static int g_lastUpdateMs=0;
	public static void g_init(){
		g_imagePool=(new c_ImagePool()).m_ImagePool_new();
		g_fontPool=(new c_FontPool()).m_FontPool_new();
		g_activity=(new c_DirectorActivity()).m_DirectorActivity_new();
		g_lastUpdateMs=bb_app.g_Millisecs();
	}
	/**
	 * One frame: the active scene's actions and children advance by the milliseconds since the
	 * previous frame, then the (possibly new) active scene handles input.
	 */
	public static void g_update(){
		int t_now=bb_app.g_Millisecs();
		int t_delta=t_now-g_lastUpdateMs;
		g_lastUpdateMs=t_now;
		if(t_delta<0){
			t_delta=0;
		}
		if(g_activeScene!=null){
			g_activeScene.p_update(t_delta);
		}
		if(g_activeScene!=null){
			g_activeScene.p_receiveInput();
		}
	}
	public static void g_render(){
		if(g_activeScene!=null){
			g_activeScene.p_draw();
		}
	}
	public static void g_onSuspend(){
		if(g_activeScene!=null){
			g_activeScene.p_onPause();
		}
	}
	public static void g_onResume(){
		// Time spent suspended does not advance the scene.
		g_lastUpdateMs=bb_app.g_Millisecs();
		if(g_activeScene!=null){
			g_activeScene.p_onResume();
		}
	}
	/**
	 * The old scene is destroyed, the new one becomes active and is then created. A scene may
	 * replace itself from its p_onCreate; the later replacement wins.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_destroyOld,boolean t_create){
		c_Scene t_old=g_activeScene;
		if(t_old!=null && t_destroyOld){
			t_old.p_onDestroy();
		}
		g_activeScene=t_scene;
		if(t_create){
			t_scene.p_onCreate();
		}
	}
	/**
	 * Code of the UI language ("" while none is chosen).
	 */
	public static String g_uiLanguageCode(boolean t_long){
		if(g_uiLanguageId<0 || g_uiLanguageId>=bb_std_lang.length(g_langCodesLong)){
			return "";
		}
		return g_langCodesLong[g_uiLanguageId];
	}
}
