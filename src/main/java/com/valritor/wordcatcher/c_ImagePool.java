package com.valritor.wordcatcher;

/**
 * Loads each image path once and hands out the same c_Image afterwards.
 */
class c_ImagePool extends Object{
	c_StringMap2 m__images=(new c_StringMap2()).m_StringMap_new();
	public final c_ImagePool m_ImagePool_new(){
		return this;
	}
	/**
	 * The second argument is "" at every call and is not part of the key. A path that fails to
	 * load is not cached, so it is tried again next time.
	 */
	public final c_Image p_getCached(String t_path,String t_unused,int t_frames,int t_flags){
		c_Image t_image=m__images.p_Get(t_path);
		if(t_image==null){
			t_image=bb_graphics.g_LoadImage(t_path,t_frames,t_flags);
			if(t_image!=null){
				m__images.p_Set(t_path,t_image);
			}
		}
		return t_image;
	}
	public final boolean p_Contains(String t_path){
		return m__images.p_Contains(t_path);
	}
}
