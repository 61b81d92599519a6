/*
 * Loads an image on a background thread and delivers it to a c_IOnLoadImageComplete callback.
 * Start registers the loader as an async event source before the thread runs. p_UpdateAsyncEvents
 * returns early while the thread runs. After that it unregisters the loader and passes the
 * callback a new c_Image built from the surface, or null on failure.
 */
package com.valritor.wordcatcher;

//***** AsyncImageLoader *****

class c_AsyncImageLoader extends c_AsyncImageLoaderThread implements c_IAsyncEventSource
{
	String m__mpath="";
	int m__frames=0;
	int m__flags=0;
	c_IOnLoadImageComplete m__onComplete=null;
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		super.m_AsyncImageLoaderThread_new();
		m__device=bb_graphics.g_GetGraphicsDevice();
		m__mpath=t_path;
		// The thread loads from the fixed-up m__path, while m__mpath keeps the caller's path for
		// the callback.
		m__path=bb_data.g_FixDataPath(t_path);
		m__frames=t_frames;
		m__flags=t_flags;
		m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncImageLoader m_AsyncImageLoader_new2(){
		super.m_AsyncImageLoaderThread_new();
		return this;
	}
	public final void Start(){
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();
	}
	public final void p_UpdateAsyncEvents(){
		if(IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		if(m__result){
			m__surface.OnUnsafeLoadComplete();
			c_Image t_image=new c_Image().m_Image_new().p_Init(m__surface,m__frames,m__flags);
			m__onComplete.p_OnLoadImageComplete(t_image,m__mpath,this);
		}else{
			m__onComplete.p_OnLoadImageComplete(null,m__mpath,this);
		}
	}
}
