package com.valritor.wordcatcher;

/**
 * Frames of a surface: each frame is a width x height rectangle of the surface; the handle is the
 * point of the image that is placed at the drawing position.
 */
class c_Image{
	static int m_DefaultFlags=0;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	int[] m_frameX=new int[0];
	int[] m_frameY=new int[0];
	float m_tx=.0f;
	float m_ty=.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	/**
	 * t_nframes frames side by side across the whole surface.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=m_surface.Width()/t_nframes;
		m_height=m_surface.Height();
		m_frameX=new int[t_nframes];
		m_frameY=new int[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frameX[t_i]=t_i*m_width;
		}
		return this;
	}
	/**
	 * A new image on the same surface: t_nframes frames of t_iwidth x t_iheight side by side from
	 * (t_x,t_y) of this image's first frame.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_iwidth,int t_iheight,int t_nframes,int t_iflags){
		c_Image t_img=(new c_Image()).m_Image_new();
		t_img.m_surface=m_surface;
		t_img.m_width=t_iwidth;
		t_img.m_height=t_iheight;
		t_img.m_frameX=new int[t_nframes];
		t_img.m_frameY=new int[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			t_img.m_frameX[t_i]=m_frameX[0]+t_x+t_i*t_iwidth;
			t_img.m_frameY[t_i]=m_frameY[0]+t_y;
		}
		return t_img;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final void p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
	}
}
