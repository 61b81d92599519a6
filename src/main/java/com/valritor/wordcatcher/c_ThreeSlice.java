/*
 * Splits an image into three strips, left, middle and right, or top, middle and bottom when
 * vertical, and shows each strip as a child sprite. The end strips scale with the cross-axis size
 * so they keep their proportions, while the middle strip stretches to fill what is left. The
 * constructor records the original image size and strip sizes, and every later p_setSize lays the
 * strips out again through p_arrangeSlices.
 */
package com.valritor.wordcatcher;

class c_ThreeSlice extends c_Node2d{
	boolean m_isVertical;
	c_Sprite[] m_sprites;
	c_Point m_origSize;
	int[] m_origSliceSize;
	public c_ThreeSlice(){
		m_isVertical=false;
		m_sprites=new c_Sprite[0];
		m_origSize=null;
		m_origSliceSize=new int[3];
	}
	public final void p_arrangeSlices(){
		// Guards calls made before the constructor has built the sprites, when m_origSize is still
		// null.
		if(bb_std_lang.length(m_sprites)==0){
			return;
		}
		if(m_isVertical){
			// The end caps scale by the width ratio. For example, a 40-wide image with caps 10
			// high, resized to width 80, gives scale 2 and caps 20 high.
			float scale=p_width()/m_origSize.m_x;
			m_sprites[0].p_setSize(p_width(),(float)(m_origSliceSize[0])*scale,true,true);
			m_sprites[2].p_setSize(p_width(),(float)(m_origSliceSize[2])*scale,true,true);
			float diff=p_height()-m_sprites[0].p_height()-m_sprites[2].p_height();
			// If the caps fill or exceed the height, the middle strip is hidden instead of being
			// given a size of zero or less.
			if(diff>0.0f){
				m_sprites[1].p_setSize(p_width(),diff,true,true);
				m_sprites[1].p_visible2(true);
			}else{
				m_sprites[1].p_visible2(false);
			}
			// Stacks the strips from the top down. The running offset is truncated to an int after
			// each strip is added.
			int y=0;
			for(int i=0;i<3;i=i+1){
				m_sprites[i].p_setPosition(0.0f,(float)(y));
				y=(int)((float)(y)+m_sprites[i].p_height());
			}
		}else{
			// Same steps with the axes swapped. For example, an image 20 high with an 8-wide left
			// slice, resized to height 40, gives scale 2 and a left strip 16 wide.
			float scale2=p_height()/m_origSize.m_y;
			m_sprites[0].p_setSize((float)(m_origSliceSize[0])*scale2,p_height(),true,true);
			m_sprites[2].p_setSize((float)(m_origSliceSize[2])*scale2,p_height(),true,true);
			float diff2=p_width()-m_sprites[0].p_width()-m_sprites[2].p_width();
			if(diff2>0.0f){
				m_sprites[1].p_setSize(diff2,p_height(),true,true);
				m_sprites[1].p_visible2(true);
			}else{
				m_sprites[1].p_visible2(false);
			}
			int x=0;
			for(int i2=0;i2<3;i2=i2+1){
				m_sprites[i2].p_setPosition((float)(x),0.0f);
				x=(int)((float)(x)+m_sprites[i2].p_width());
			}
		}
	}
	public final void p_setSize(float pW,float pH,boolean resizeChildren,boolean repositionChildren){
		super.p_setSize(pW,pH,resizeChildren,repositionChildren);
		p_arrangeSlices();
	}
	public final c_ThreeSlice m_ThreeSlice_new(c_Image image,int leftSliceSize,int rightSliceSize,boolean isVertical){
		super.m_Node2d_new();
		m_isVertical=isVertical;
		// The sprites are still empty at this point, so p_arrangeSlices returns early before
		// m_origSize is needed.
		p_setSize((float)(image.p_Width()),(float)(image.p_Height()),true,true);
		m_origSize=(new c_Point()).m_Point_new2((float)(image.p_Width()),(float)(image.p_Height()));
		m_origSliceSize[0]=leftSliceSize;
		m_origSliceSize[2]=rightSliceSize;
		// The middle strip takes whatever remains. For example, a width of 100 with ends of 20 and
		// 30 gives a middle of 50.
		if(isVertical){
			m_origSliceSize[1]=(int)(p_height()-(float)(m_origSliceSize[0])-(float)(m_origSliceSize[2]));
		}else{
			m_origSliceSize[1]=(int)(p_width()-(float)(m_origSliceSize[0])-(float)(m_origSliceSize[2]));
		}
		m_sprites=new c_Sprite[3];
		int x=0;
		int y=0;
		// Each strip is grabbed at the running offset, so the three strips tile the source image
		// without overlapping.
		for(int i=0;i<=2;i=i+1){
			if(isVertical){
				m_sprites[i]=(new c_Sprite()).m_Sprite_new(image.p_GrabImage(x,y,(int)p_width(),m_origSliceSize[i],1,c_Image.m_DefaultFlags));
			}else{
				m_sprites[i]=(new c_Sprite()).m_Sprite_new(image.p_GrabImage(x,y,m_origSliceSize[i],(int)p_height(),1,c_Image.m_DefaultFlags));
			}
			// A top-left anchor makes the positions set later line up with the strip edges.
			m_sprites[i].p_setAnchorPoint(0.0f,0.0f);
			p_addChild(m_sprites[i]);
			if(isVertical){
				y+=m_origSliceSize[i];
			}else{
				x+=m_origSliceSize[i];
			}
		}
		p_arrangeSlices();
		return this;
	}
	public final c_ThreeSlice m_ThreeSlice_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * The same colour is applied to every strip so the three read as one shape.
	 */
	public final void p_setColor2(int[] colors){
		for(int i=0;i<bb_std_lang.length(m_sprites);i=i+1){
			m_sprites[i].p_setColor2(colors);
		}
	}
}
