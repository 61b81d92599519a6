/*
 * Holds the current drawing state: fonts, the six components of a 2D affine matrix, colour, alpha,
 * blend mode and scissor rectangle, plus a float array for saved matrices. A dirty flag defers
 * pushing the matrix to the render device until p_Validate.
 */
package com.valritor.wordcatcher;

class c_GraphicsContext extends Object{
	c_Image m_defaultFont;
	c_Image m_font;
	int m_firstChar;
	int m_matrixSp;
	float m_ix;
	float m_iy;
	float m_jx;
	float m_jy;
	float m_tx;
	float m_ty;
	int m_tformed;
	int m_matDirty;
	float m_color_r;
	float m_color_g;
	float m_color_b;
	float m_alpha;
	int m_blend;
	float m_scissor_x;
	float m_scissor_y;
	float m_scissor_width;
	float m_scissor_height;
	float[] m_matrixStack;
	/**
	 * Starts with the identity matrix (ix=1, jy=1, no translation) and a 192-float stack.
	 */
	c_GraphicsContext(){
		m_defaultFont=null;
		m_font=null;
		m_firstChar=0;
		m_matrixSp=0;
		m_ix=1.0f;
		m_iy=.0f;
		m_jx=.0f;
		m_jy=1.0f;
		m_tx=.0f;
		m_ty=.0f;
		m_tformed=0;
		m_matDirty=0;
		m_color_r=.0f;
		m_color_g=.0f;
		m_color_b=.0f;
		m_alpha=.0f;
		m_blend=0;
		m_scissor_x=.0f;
		m_scissor_y=.0f;
		m_scissor_width=.0f;
		m_scissor_height=.0f;
		m_matrixStack=new float[192];
	}
	/**
	 * Sends the matrix fields of the global bb_graphics.g_context, not this object's own fields,
	 * and only while the dirty flag is set. Clearing the flag skips resends until the matrix
	 * changes again. Always returns 0.
	 */
	public final int p_Validate(){
		if((m_matDirty)!=0){
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			m_matDirty=0;
		}
		return 0;
	}
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
}
