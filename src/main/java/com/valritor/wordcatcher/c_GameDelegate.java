package com.valritor.wordcatcher;

/**
 * Passes the host's calls to the registered c_App; StartGame makes the graphics and audio devices.
 */
class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics=null;
	gxtkAudio m__audio=null;
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void StartGame(){
		m__graphics=new gxtkGraphics();
		bb_graphics.g_SetGraphicsDevice(m__graphics);
		m__audio=new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		bb_app.g__app.p_OnCreate();
		// A start is also a resume: the active scene pays a bonus whose time has passed.
		bb_app.g__app.p_OnResume();
	}
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
		m__audio.Suspend();
	}
	public final void ResumeGame(){
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	public final void DestroyGame(){
		m__audio.OnDestroy();
	}
	public final void UpdateGame(){
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_app.g__app.p_OnUpdate();
	}
	public final void RenderGame(){
		bb_graphics.g_BeginRender();
		try{
			bb_app.g__app.p_OnRender();
		}finally{
			bb_graphics.g_EndRender();
		}
	}
}
