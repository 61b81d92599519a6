package com.valritor.wordcatcher;

/**
 * The game's app: reads the saved preferences, sets up the director, sounds, store and game data,
 * then opens the language scene. Each frame the director steps and draws the active scene.
 */
class c_GameApp extends c_App{
	public final c_GameApp m_GameApp_new(){
		super.m_App_new();
		return this;
	}
	public int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		bb_director.g_sharedPreferences=c_SharedPreferences.m_init();
		bb_director.g_init();
		c_SoundManager t_sm=(new c_SoundManager()).m_SoundManager_new();
		bb_director.g_soundManager=t_sm;
		// Each sound gets its own channel, numbered like its id.
		for(int t_i=0;t_i<bb_std_lang.length(bb_.g_SOUND_FILES);t_i=t_i+1){
			t_sm.p_loadSound(t_i,bb_.g_SOUND_FILES[t_i],t_i,1.0f);
		}
		t_sm.m__soundEnabled=bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true);
		t_sm.m__musicEnabled=bb_director.g_sharedPreferences.p_GetItem5("music_enabled",true);
		t_sm.p_masterSoundVolume(bb_director.g_sharedPreferences.p_GetItem4("sound_volume",1.0f));
		t_sm.p_masterMusicVolume(bb_director.g_sharedPreferences.p_GetItem4("music_volume",1.0f));
		// A player who bought coins once is asked no network interstitials.
		bb_.g_isPayingUser=bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false);
		c_Data.m_load();
		String[] t_skus=new String[bb_std_lang.length(c_Data.m_skuCoins)];
		for(int t_i=0;t_i<bb_std_lang.length(t_skus);t_i=t_i+1){
			t_skus[t_i]=c_Data.m_getSku(t_i);
		}
		bb_purchasemanager.g_purchaseManager=(new c_PurchaseManager()).m_PurchaseManager_new((new c_PurchaseDataProcessor()).m_PurchaseDataProcessor_new());
		bb_purchasemanager.g_purchaseManager.p_addProducts(t_skus,1);
		// The store is opened at start: a request made while it is closed is only remembered.
		bb_purchasemanager.g_purchaseManager.p_openStore();
		bb_.g_adManager=(new c_AdManager()).m_AdManager_new();
		bb_.g_localNotifications=new BBLocalNotifications();
		bb_director.g_replaceScene((new c_LangSceneWithPreloader()).m_LangSceneWithPreloader_new(true),true,true);
		return 0;
	}
	public int p_OnUpdate(){
		bb_director.g_update();
		return 0;
	}
	public int p_OnRender(){
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_director.g_render();
		return 0;
	}
	public int p_OnSuspend(){
		bb_director.g_onSuspend();
		return 0;
	}
	public int p_OnResume(){
		bb_director.g_onResume();
		return 0;
	}
}
