/*
 * Node sized to its scene whose position setter clamps to that scene's viewport bounds.
 */
package com.valritor.wordcatcher;

class c_Viewport extends c_Node2d{
	public c_Viewport m_Viewport_new(){
		super.m_Node2d_new();
		p_setAnchorPoint(.0f,.0f);
		return this;
	}
	@Override public void p_setPosition(float t_x,float t_y){
		// Each axis is clamped separately, so a request outside the bounds lands on the nearest
		// edge; the scene must already be set.
		t_x=bb_math.g_Clamp2(t_x,p_scene().m_minViewportX,p_scene().m_maxViewportX);
		t_y=bb_math.g_Clamp2(t_y,p_scene().m_minViewportY,p_scene().m_maxViewportY);
		super.p_setPosition(t_x,t_y);
	}
	public void p_setScene(c_Scene t_scene){
		super.p_setScene(t_scene);
		p_setSize(t_scene.p_width(),t_scene.p_height(),true,true);
	}
}
