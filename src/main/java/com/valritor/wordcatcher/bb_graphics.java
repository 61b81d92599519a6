package com.valritor.wordcatcher;

/**
 * mojo's drawing API. g_context keeps the matrix, colour and alpha; the matrix reaches the render
 * device through g_context.p_Validate when something is drawn.
 */
class bb_graphics{
	static gxtkGraphics g_device=null;
	static gxtkGraphics g_renderDevice=null;
	static c_GraphicsContext g_context=(new c_GraphicsContext()).m_GraphicsContext_new();
	public static void g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_device=t_dev;
	}
	public static gxtkGraphics g_GetGraphicsDevice(){
		return g_device;
	}
	/**
	 * Starts drawing on the view's canvas with the identity matrix, white and alpha 1.
	 */
	public static void g_BeginRender(){
		g_renderDevice=g_device;
		g_renderDevice.BeginRender();
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
	}
	public static void g_EndRender(){
		g_renderDevice.EndRender();
		g_renderDevice=null;
	}
	public static void g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		g_context.m_tformed=((t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f)?1:0);
		g_context.m_matDirty=1;
	}
	/**
	 * Multiplies the current matrix by (ix,iy,jx,jy,tx,ty): the new transform applies first.
	 */
	public static void g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		float t_ix2=t_ix*t_c.m_ix+t_iy*t_c.m_jx;
		float t_iy2=t_ix*t_c.m_iy+t_iy*t_c.m_jy;
		float t_jx2=t_jx*t_c.m_ix+t_jy*t_c.m_jx;
		float t_jy2=t_jx*t_c.m_iy+t_jy*t_c.m_jy;
		float t_tx2=t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx;
		float t_ty2=t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
	}
	public static void g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static void g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	/**
	 * Degrees; a positive angle turns counter-clockwise on screen.
	 */
	public static void g_Rotate(float t_angle){
		float t_c=(float)(Math.cos((bb_std_lang.D2R*t_angle)));
		float t_s=(float)(Math.sin((bb_std_lang.D2R*t_angle)));
		g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public static void g_PushMatrix(){
		int t_sp=g_context.m_matrixSp;
		float[] t_m=g_context.m_matrixStack;
		t_m[t_sp+0]=g_context.m_ix;
		t_m[t_sp+1]=g_context.m_iy;
		t_m[t_sp+2]=g_context.m_jx;
		t_m[t_sp+3]=g_context.m_jy;
		t_m[t_sp+4]=g_context.m_tx;
		t_m[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
	}
	public static void g_PopMatrix(){
		int t_sp=g_context.m_matrixSp-6;
		float[] t_m=g_context.m_matrixStack;
		g_SetMatrix(t_m[t_sp+0],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
		g_context.m_matrixSp=t_sp;
	}
	/**
	 * Components 0..255; images are multiplied by the colour, white leaves them as they are.
	 */
	public static void g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(t_r,t_g,t_b);
		}
	}
	public static void g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(t_alpha);
		}
	}
	public static float g_GetAlpha(){
		return g_context.m_alpha;
	}
	public static void g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
	}
	public static void g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_rotation,t_scaleX,t_scaleY,t_frame);
	}
	/**
	 * Draws the part (srcX,srcY,srcW,srcH) of a frame, its handle placed at (x,y), then rotated and scaled there.
	 */
	public static void g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_srcX+t_image.m_frameX[t_frame],t_srcY+t_image.m_frameY[t_frame],t_srcW,t_srcH);
		g_PopMatrix();
	}
	/**
	 * t_frameCount frames side by side; null when the file cannot be loaded.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surface=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surface!=null){
			return (new c_Image()).m_Image_new().p_Init(t_surface,t_frameCount,t_flags);
		}
		return null;
	}
}
