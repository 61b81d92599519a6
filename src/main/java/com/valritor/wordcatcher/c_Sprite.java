/*
 * A scene node that draws one image scaled to the node's size, with optional tint, mirroring,
 * alpha and frame index, and then draws its children on top. Every size change recomputes the
 * image scale, so the image stretches to fill the node. Colour changes mark the director as
 * invalidated while the sprite is visible.
 */
package com.valritor.wordcatcher;

class c_Sprite extends c_Node2d{
	c_Image m__image=null;
	float m__imgScaleX=1.0f;
	float m__imgScaleY=1.0f;
	int m__firstFrame=0;
	float m__frameDelay=0.0f;
	boolean m__isLooping=true;
	boolean m__mustRestoreOriginal=false;
	boolean m__hasCustomColor=false;
	int[] m__color=new int[3];
	boolean m_mirrorX=false;
	boolean m_mirrorY=false;
	/**
	 * The scale is node size over image size, so a 64 px image sized to 32 draws at 0.5. With no
	 * image set, only the node size changes.
	 */
	public final void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_repositionChildren){
		super.p_setSize(t_w,t_h,t_resizeChildren,t_repositionChildren);
		if(this.m__image!=null){
			this.m__imgScaleX=t_w/(float)this.m__image.p_Width();
			this.m__imgScaleY=t_h/(float)this.m__image.p_Height();
		}
	}
	/**
	 * The size is set to the image's own dimensions, so a new image starts at scale 1.
	 */
	public final void p_setImage(c_Image t_image,boolean t_resizeChildren,boolean t_repositionChildren){
		this.m__image=t_image;
		this.p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),t_resizeChildren,t_repositionChildren);
	}
	public final c_Sprite m_Sprite_new(c_Image t_image){
		super.m_Node2d_new();
		this.p_setImage(t_image,true,true);
		return this;
	}
	/**
	 * Stored as milliseconds per frame; for example, 20 fps gives 50.
	 */
	public final void p_setFPS(float t_fps){
		this.m__frameDelay=1000.0f/t_fps;
	}
	public final c_Sprite m_Sprite_new2(c_Image t_image,float t_fps,int t_startFrame,boolean t_loop,boolean t_mustRestoreOriginal){
		super.m_Node2d_new();
		this.p_setImage(t_image,true,true);
		this.m__firstFrame=t_startFrame;
		this.p_setFPS(t_fps);
		this.m__isLooping=t_loop;
		this.m__mustRestoreOriginal=t_mustRestoreOriginal;
		return this;
	}
	public final c_Sprite m_Sprite_new3(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setColor(int t_r,int t_g,int t_b){
		this.m__hasCustomColor=true;
		this.m__color[0]=t_r;
		this.m__color[1]=t_g;
		this.m__color[2]=t_b;
		if(this.p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * Goes through p_setColor to reset the stored colour to white before dropping the
	 * custom-colour flag.
	 */
	public final void p_clearColor(){
		this.p_setColor(255,255,255);
		this.m__hasCustomColor=false;
		if(this.p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_setColor2(int[] t_c){
		if(bb_std_lang.length(t_c)==3){
			this.p_setColor(t_c[0],t_c[1],t_c[2]);
		}else{
			this.p_clearColor();
		}
	}
	public final void p_draw(){
		if(this.p_visible()){
			bb_graphics.g_PushMatrix();
			float t_oldAlpha=bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(this.p_alpha());
			bb_graphics.g_Translate(this.p_x(),this.p_y());
			bb_graphics.g_Rotate(this.p_angle());
			// Mirroring happens about the image centre: translate from the anchor to the centre,
			// apply the flip matrix, then translate back. All of this sits inside an extra pushed
			// matrix that is popped after the image is drawn.
			if(this.m_mirrorX || this.m_mirrorY){
				bb_graphics.g_PushMatrix();
				float t_mirrorHandleX=this.p_width()*(0.5f-this.p_anchorX());
				float t_mirrorHandleY=this.p_height()*(0.5f-this.p_anchorY());
				bb_graphics.g_Translate(t_mirrorHandleX,t_mirrorHandleY);
				if(this.m_mirrorX){
					bb_graphics.g_Transform(1.0f,0.0f,0.0f,-1.0f,0.0f,0.0f);
				}
				if(this.m_mirrorY){
					bb_graphics.g_Transform(-1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
				}
				bb_graphics.g_Translate(-t_mirrorHandleX,-t_mirrorHandleY);
			}
			// The handle sits at the anchor fraction of the image, so the anchor point lands on
			// the node's position.
			this.m__image.p_SetHandle((float)this.m__image.p_Width()*this.p_anchorX(),(float)this.m__image.p_Height()*this.p_anchorY());
			if(this.m__hasCustomColor){
				bb_graphics.g_SetColor((float)this.m__color[0],(float)this.m__color[1],(float)this.m__color[2]);
			}
			bb_graphics.g_DrawImage2(this.m__image,0.0f,0.0f,0.0f,this.m__imgScaleX,this.m__imgScaleY,this.m__frameIndex);
			// The colour is reset to white so that later drawing is not tinted by this sprite.
			if(this.m__hasCustomColor){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
			if(this.m_mirrorX || this.m_mirrorY){
				bb_graphics.g_PopMatrix();
			}
			// Children are drawn relative to the sprite's top-left corner after the mirror matrix
			// is popped, so they are neither mirrored nor stretched by the image scale.
			bb_graphics.g_Translate(-this.p_width()*this.p_anchorX(),-this.p_height()*this.p_anchorY());
			int t_i=0;
			while(t_i<this.m_children.p_Size()){
				this.m_children.p_Get2(t_i).p_draw();
				t_i=t_i+1;
			}
			// Alpha and the matrix are restored last, so siblings drawn afterwards see the state
			// from before this sprite.
			bb_graphics.g_SetAlpha(t_oldAlpha);
			bb_graphics.g_PopMatrix();
		}
	}
	int m__frameIndex=0;
}
