/*
 * Holds a 2D affine transform: basis vectors (ix,iy) and (jx,jy) plus a translation (tx,ty),
 * starting as identity. p_translate, p_scale and p_rotate all compose through p_transform.
 * p_transformX and p_transformY map a point through the result.
 */
package com.valritor.wordcatcher;

class c_Matrix extends Object{
	float m__ix;
	float m__iy;
	float m__jx;
	float m__jy;
	float m__tx;
	float m__ty;
	public c_Matrix(){
		m__ix=1.0f;
		m__iy=0.0f;
		m__jx=0.0f;
		m__jy=1.0f;
		m__tx=0.0f;
		m__ty=0.0f;
	}
	public final int p_setMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		m__ix=t_ix;
		m__iy=t_iy;
		m__jx=t_jx;
		m__jy=t_jy;
		m__tx=t_tx;
		m__ty=t_ty;
		return 0;
	}
	/**
	 * Needs at least six elements, read in the same order as p_setMatrix's parameters.
	 */
	public final int p_setMatrix2(float[] t_m){
		p_setMatrix(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return 0;
	}
	public final int p_setIdentity(){
		p_setMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		return 0;
	}
	public final c_Matrix m_Matrix_new(){
		p_setIdentity();
		return this;
	}
	public final c_Matrix m_Matrix_new2(float[] t_m){
		p_setMatrix(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return this;
	}
	public final c_Matrix m_Matrix_new3(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		p_setMatrix(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return this;
	}
	/**
	 * Composes the given matrix in the current local frame: its basis and offset are multiplied by
	 * the existing basis, then the old offset is added. After p_scale(2,2), for example,
	 * p_translate(5,0) moves tx by 10.
	 */
	public final int p_transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		float t__ix=m__ix;
		float t__jx=m__jx;
		float t__iy=m__iy;
		float t__jy=m__jy;
		p_setMatrix(t_ix*t__ix+t_iy*t__jx,t_ix*t__iy+t_iy*t__jy,t_jx*t__ix+t_jy*t__jx,t_jx*t__iy+t_jy*t__jy,t_tx*t__ix+t_ty*t__jx+m__tx,t_tx*t__iy+t_ty*t__jy+m__ty);
		return 0;
	}
	public final int p_translate(float t_tx,float t_ty){
		p_transform(1.0f,0.0f,0.0f,1.0f,t_tx,t_ty);
		return 0;
	}
	public final int p_scale(float t_sx,float t_sy){
		p_transform(t_sx,0.0f,0.0f,t_sy,0.0f,0.0f);
		return 0;
	}
	public final int p_rotate(float t_rz){
		// t_rz is scaled by bb_std_lang.D2R because Math.cos and Math.sin take radians.
		p_transform((float)(Math.cos((bb_std_lang.D2R*t_rz))),-((float)(Math.sin((bb_std_lang.D2R*t_rz)))),(float)(Math.sin((bb_std_lang.D2R*t_rz))),(float)(Math.cos((t_rz*bb_std_lang.D2R))),0.0f,0.0f);
		return 0;
	}
	/**
	 * The result is cast to int, so fractions are truncated toward zero; 3.7 becomes 3.
	 */
	public final int p_transformX(float t_x,float t_y){
		return (int)(t_x*m__ix+t_y*m__jx+m__tx);
	}
	public final int p_transformY(float t_x,float t_y){
		return (int)(t_x*m__iy+t_y*m__jy+m__ty);
	}
}
