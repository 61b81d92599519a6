/*
 * A thread base that loads an image file into a surface. Start creates the empty gxtkSurface
 * before the thread begins, and the run method stores in m__result whether loading from m__path
 * succeeded.
 */
package com.valritor.wordcatcher;

//***** AsyncImageLoaderThread *****

class c_AsyncImageLoaderThread extends c_Thread
{
	gxtkGraphics m__device=null;
	String m__path="";
	gxtkSurface m__surface=null;
	boolean m__result=false;
	public final c_AsyncImageLoaderThread m_AsyncImageLoaderThread_new(){
		super.m_Thread_new();
		return this;
	}
	public void Start(){
		m__surface=new gxtkSurface();
		super.Start();
	}
	public final void Run__UNSAFE__(){
		m__result=m__device.LoadSurface__UNSAFE__(m__surface,c_Thread.m_Strdup(m__path));
	}
}
