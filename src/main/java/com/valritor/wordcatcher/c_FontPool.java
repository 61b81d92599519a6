package com.valritor.wordcatcher;

/**
 * Loads each font id once. The kerning given on the first load stays with the font; a null
 * kerning means none (0,0).
 */
class c_FontPool extends Object{
	c_StringMap3 m__fonts=(new c_StringMap3()).m_StringMap_new();
	public final c_FontPool m_FontPool_new(){
		return this;
	}
	public final c_BitmapFont p_getCached3(String t_id,String t_unused,c_DrawingPoint t_kerning){
		c_BitmapFont t_font=m__fonts.p_Get(t_id);
		if(t_font==null){
			t_font=c_BitmapFont.m_Load(t_id,false);
			if(t_kerning!=null){
				t_font.m__kerning=t_kerning;
			}
			m__fonts.p_Set(t_id,t_font);
		}
		return t_font;
	}
	public final boolean p_Contains(String t_id){
		return m__fonts.p_Contains(t_id);
	}
}
