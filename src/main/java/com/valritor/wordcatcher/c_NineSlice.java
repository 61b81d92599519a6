package com.valritor.wordcatcher;

/**
 * Image cut in nine parts by four slice sizes (left, right, top, bottom, as c_GameUI's
 * BG_DIALOG_MARGINS order them). Corners keep their aspect ratio, edges and centre stretch to
 * the node size.
 */
class c_NineSlice extends c_Node2d{
	c_Image m__image=null;
	int[] m__slices=new int[4];
	boolean m__scaleCorners=false;
	/**
	 * With t_scaleCorners the corners keep their share of the image (scale = the smaller of
	 * width/imageWidth and height/imageHeight); without it they keep their pixel size, shrunk
	 * only when the node is too small for them.
	 */
	public final c_NineSlice m_NineSlice_new2(c_Image t_image,int t_left,int t_right,int t_top,int t_bottom,boolean t_scaleCorners){
		super.m_Node2d_new();
		m__image=t_image;
		m__slices[0]=t_left;
		m__slices[1]=t_right;
		m__slices[2]=t_top;
		m__slices[3]=t_bottom;
		m__scaleCorners=t_scaleCorners;
		p_setSize((float)(t_image.p_Width()),(float)(t_image.p_Height()),true,true);
		return this;
	}
	public final float p_getCornerScale(){
		float t_w=p_width();
		float t_h=p_height();
		if(m__scaleCorners){
			return bb_math.g_Min2(t_w/(float)(m__image.p_Width()),t_h/(float)(m__image.p_Height()));
		}
		float t_scale=1.0f;
		int t_sw=m__slices[0]+m__slices[1];
		int t_sh=m__slices[2]+m__slices[3];
		if(t_sw>0 && t_w<(float)(t_sw)){
			t_scale=t_w/(float)(t_sw);
		}
		if(t_sh>0 && t_h<(float)(t_sh)){
			t_scale=bb_math.g_Min2(t_scale,t_h/(float)(t_sh));
		}
		return t_scale;
	}
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_oldAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		float t_s=p_getCornerScale();
		int t_iw=m__image.p_Width();
		int t_ih=m__image.p_Height();
		// source columns/rows in image pixels, destination ones in node units
		int[] t_srcX={0,m__slices[0],t_iw-m__slices[1]};
		int[] t_srcW={m__slices[0],t_iw-m__slices[0]-m__slices[1],m__slices[1]};
		int[] t_srcY={0,m__slices[2],t_ih-m__slices[3]};
		int[] t_srcH={m__slices[2],t_ih-m__slices[2]-m__slices[3],m__slices[3]};
		float[] t_dstW={(float)(m__slices[0])*t_s,p_width()-(float)(m__slices[0]+m__slices[1])*t_s,(float)(m__slices[1])*t_s};
		float[] t_dstH={(float)(m__slices[2])*t_s,p_height()-(float)(m__slices[2]+m__slices[3])*t_s,(float)(m__slices[3])*t_s};
		m__image.p_SetHandle(0.0f,0.0f);
		float t_y=0.0f;
		for(int t_row=0;t_row<3;t_row=t_row+1){
			float t_x=0.0f;
			for(int t_col=0;t_col<3;t_col=t_col+1){
				if(t_srcW[t_col]>0 && t_srcH[t_row]>0 && t_dstW[t_col]>0.0f && t_dstH[t_row]>0.0f){
					bb_graphics.g_DrawImageRect2(m__image,t_x,t_y,t_srcX[t_col],t_srcY[t_row],t_srcW[t_col],t_srcH[t_row],0.0f,t_dstW[t_col]/(float)(t_srcW[t_col]),t_dstH[t_row]/(float)(t_srcH[t_row]),0);
				}
				t_x+=t_dstW[t_col];
			}
			t_y+=t_dstH[t_row];
		}
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_oldAlpha);
		bb_graphics.g_PopMatrix();
	}
}
