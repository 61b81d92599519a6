/*
 * Builds the scrolling forest backdrop. A far sprite sits behind a c_Carousel whose single tile,
 * m_nearPlane, holds the near sprite, lanterns, eyes, fireflies and an m_foreground layer. Input
 * reaches the carousel only when manual scrolling is on or touch 0 is up, and tile taps go to an
 * optional delegate. Each update shifts the far plane by a fraction of the carousel scroll for
 * parallax.
 */
package com.valritor.wordcatcher;

class c_Background extends c_Node2d implements c_IUserInputReceiver,c_ICarouselCallback
{
	c_Sprite m_farPlane=null;
	c_Carousel m_carousel=null;
	c_Node2d m_nearPlane=null;
	c_Node2d m_foreground=null;
	/**
	 * Sizes are fractions of the background height; m_lanternPos gives matching x,y fractions of
	 * the near plane. The loop length comes from m_lanternSize, so both arrays must be the same
	 * length.
	 */
	float[] m_lanternSize={0.15f,0.12f,0.13f};
	float[][] m_lanternPos={new float[]{0.57f,0.416f},new float[]{0.28f,0.2f},new float[]{0.73f,0.342f}};
	float[] m_eyesSize={0.015f,0.015f,0.016f};
	float[][] m_eyesPos={new float[]{0.58f,0.87f},new float[]{0.155f,0.86f},new float[]{0.765f,0.785f}};
	c_ICarouselCallback m_carouselDelegate=null;
	boolean m__manualScrollEnabled=false;
	/**
	 * Fraction of the camera's offset from screen centre that the far plane follows.
	 */
	float m_parallaxFactor=0.2f;
	public final void p_createFireflies(c_Node2d t_plane,c_Image t_fireflyImage,float t_scale){
		c_Emitter t_fireflies=new c_Emitter().m_Emitter_new(t_fireflyImage,null,null,true);
		t_fireflies.p_setPosition(t_plane.p_width()*0.5f,t_plane.p_height()*0.5f);
		t_plane.p_addChild(t_fireflies);
		t_fireflies.p_cacheParticles(20);
		t_fireflies.m_maxLiveParticles=20;
		t_fireflies.p_setEmissionRate(2.0f,0.0f);
		// Size, speed and acceleration scale with this background's height rather than the
		// plane's, times t_scale. Acceleration uses t_scale squared, so at 0.75 it is 0.5625 of
		// the near value.
		t_fireflies.p_setParticleSize(p_height()*0.02f*t_scale,0.25f);
		t_fireflies.m_emissionAreaHeight=t_plane.p_height()*0.5f;
		t_fireflies.m_emissionAreaWidth=t_plane.p_width()*0.75f;
		t_fireflies.p_setParticleSpeed(p_height()*0.02f*t_scale,p_height()*0.01f*t_scale);
		t_fireflies.m_emissionAngleVar=360.0f;
		t_fireflies.p_setParticleAcceleration(0.0f,0.0f,p_height()*0.001f*t_scale*t_scale,p_height()*0.001f*t_scale*t_scale);
		t_fireflies.m_particleAlpha=0.75f;
		t_fireflies.p_setFadeRate(-0.01f,0.005f);
		t_fireflies.m_emitting=true;
	}
	public final c_Background m_Background_new(){
		super.m_Node2d_new();
		p_setSize((float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()),true,true);
		m_farPlane=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_forest_far.png","",1,c_Image.m_DefaultFlags));
		// Factor is screen height over image height, so the far sprite's height matches the
		// screen.
		m_farPlane.p_resizeBy2(p_height()/m_farPlane.p_height(),true,true);
		m_farPlane.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_farPlane);
		m_carousel=new c_Carousel().m_Carousel_new(0,this,p_width(),p_height(),false);
		m_carousel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_carousel);
		m_nearPlane=new c_Node2d().m_Node2d_new();
		m_nearPlane.p_setSize(m_farPlane.p_width(),m_farPlane.p_height(),true,true);
		m_carousel.p_addTile(m_nearPlane);
		m_foreground=new c_Node2d().m_Node2d_new();
		m_foreground.p_setSize(m_nearPlane.p_width(),m_nearPlane.p_height(),true,true);
		m_foreground.p_setAnchorPoint(0.0f,0.0f);
		m_nearPlane.p_addChild(m_foreground);
		c_Sprite t_plane=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_forest_close.png","",1,c_Image.m_DefaultFlags));
		t_plane.p_resizeBy2(m_nearPlane.p_height()/t_plane.p_height(),true,true);
		t_plane.p_setPosition(m_nearPlane.p_width()*0.5f,m_nearPlane.p_height()*0.5f);
		m_nearPlane.p_addChild2(t_plane,-1);
		for(int t_light=0;t_light<bb_std_lang.length(m_lanternSize);t_light=t_light+1){
			c_Lantern t_lantern=new c_Lantern().m_Lantern_new(p_height()*m_lanternSize[t_light]);
			t_lantern.p_setPosition(m_nearPlane.p_width()*m_lanternPos[t_light][0],m_nearPlane.p_height()*m_lanternPos[t_light][1]);
			m_nearPlane.p_addChild2(t_lantern,-1);
		}
		for(int t_eye=0;t_eye<bb_std_lang.length(m_eyesSize);t_eye=t_eye+1){
			c_Eyes t_eyes=new c_Eyes().m_Eyes_new(p_height()*m_eyesSize[t_eye]);
			t_eyes.p_setPosition(m_nearPlane.p_width()*m_eyesPos[t_eye][0],m_nearPlane.p_height()*m_eyesPos[t_eye][1]);
			m_nearPlane.p_addChild2(t_eyes,-1);
		}
		c_Image t_fireflyImage=bb_director.g_imagePool.p_getCached("images/firefly_yellow.png","",1,c_Image.m_DefaultFlags);
		p_createFireflies(m_nearPlane,t_fireflyImage,1.0f);
		t_fireflyImage=bb_director.g_imagePool.p_getCached("images/firefly_blue.png","",1,c_Image.m_DefaultFlags);
		// The far-plane fireflies use 0.75 scale.
		p_createFireflies(m_farPlane,t_fireflyImage,0.75f);
		return this;
	}
	public final void p_enableManualScrolling(boolean t_enable){
		m__manualScrollEnabled=t_enable;
	}
	public final void p_scrollBgTo(float t_x,boolean t_animate){
		m_carousel.p_stop();
		if(t_animate){
			m_carousel.p_autoScrollTo(t_x,1000,3);
		}else{
			m_carousel.p_setScrollPosition(t_x);
		}
	}
	public final void p_reset(){
		m_foreground.p_removeAllChildren();
		m_carouselDelegate=null;
		p_enableManualScrolling(false);
		p_scrollBgTo(p_width()*0.5f-m_nearPlane.p_width()*0.5f,false);
	}
	public final boolean p_receiveInput(){
		// With manual scrolling off, the carousel sees input only while touch 0 is not down.
		if(m__manualScrollEnabled || bb_input.g_TouchDown(0)==0){
			if(!m_carousel.p_receiveInput()){
				return false;
			}else{
				return true;
			}
		}
		return false;
	}
	public final void p_onCarouselTileTap(int t_tileId,c_Node2d t_tile,float t_tX,float t_tY){
		// Taps are dropped while no delegate is set; p_reset clears the delegate, so it must be
		// set again after each reset.
		if(m_carouselDelegate!=null){
			m_carouselDelegate.p_onCarouselTileTap(t_tileId,t_tile,t_tX,t_tY);
		}
	}
	public final void p_update(int t_delta){
		super.p_update(t_delta);
		// Example: screen 800, near plane 1200. The p_reset scroll of 400-600 = -200 gives camPos
		// 400, so the far plane sits at 400. A scroll of -400 gives camPos 200 and x = 400 +
		// (200-400)*0.2 = 360.
		float t_camPosX=m_carousel.p_getScrollPosition()+m_nearPlane.p_width()*0.5f;
		float t_x=p_width()*0.5f+(t_camPosX-p_width()*0.5f)*m_parallaxFactor;
		m_farPlane.p_setPosition(t_x,m_farPlane.p_y());
	}
	public final void p_setCarouselDelegate(c_ICarouselCallback t_callback){
		m_carouselDelegate=t_callback;
	}
}
