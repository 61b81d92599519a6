package com.valritor.wordcatcher;

/**
 * Horizontal strip of tiles laid side by side from x=0, scrolled by dragging with one touch.
 * The scroll position is the x of the first tile's left edge; it stays between
 * min(0,width-tilesWidth) and 0 (t_overscroll is false at every call). A touch that moves less
 * than 2% of the carousel's smaller side is a tap on the tile under it.
 */
class c_Carousel extends c_Node2d{
	int m__touch=0;
	c_ICarouselCallback m__callback=null;
	c_ArrayList4 m__tiles=null;
	float m__scroll=0.0f;
	boolean m__touching=false;
	boolean m__dragging=false;
	float m__touchStartX=0.0f;
	float m__scrollStart=0.0f;
	float m__lastX=0.0f;
	float m__lastY=0.0f;
	boolean m__autoScrolling=false;
	float m__autoFrom=0.0f;
	float m__autoTo=0.0f;
	int m__autoTime=0;
	int m__autoElapsed=0;
	int m__autoTween=0;
	public final c_Carousel m_Carousel_new(int t_touch,c_ICarouselCallback t_callback,float t_width,float t_height,boolean t_overscroll){
		super.m_Node2d_new();
		m__touch=t_touch;
		m__callback=t_callback;
		m__tiles=new c_ArrayList4().m_ArrayList_new();
		p_setSize(t_width,t_height,true,true);
		return this;
	}
	public final void p_addTile(c_Node2d t_tile){
		m__tiles.p_Add3(t_tile);
		p_addChild(t_tile);
		p_layoutTiles();
	}
	public final void p_layoutTiles(){
		float t_x=m__scroll;
		for(int t_i=0;t_i<m__tiles.p_Size();t_i=t_i+1){
			c_Node2d t_tile=m__tiles.p_Get2(t_i);
			t_tile.p_setPosition(t_x+t_tile.p_width()*t_tile.p_anchorX(),t_tile.p_height()*t_tile.p_anchorY());
			t_x+=t_tile.p_width();
		}
	}
	public final float p_clampScroll(float t_x){
		float t_tilesWidth=0.0f;
		for(int t_i=0;t_i<m__tiles.p_Size();t_i=t_i+1){
			t_tilesWidth+=m__tiles.p_Get2(t_i).p_width();
		}
		return bb_math.g_Clamp2(t_x,bb_math.g_Min2(0.0f,p_width()-t_tilesWidth),0.0f);
	}
	public final void p_setScrollPosition(float t_x){
		m__scroll=p_clampScroll(t_x);
		p_layoutTiles();
	}
	public final float p_getScrollPosition(){
		return m__scroll;
	}
	public final void p_stop(){
		m__autoScrolling=false;
	}
	public final void p_autoScrollTo(float t_x,int t_ms,int t_tween){
		m__autoFrom=m__scroll;
		m__autoTo=p_clampScroll(t_x);
		m__autoTime=t_ms;
		m__autoElapsed=0;
		m__autoTween=t_tween;
		m__autoScrolling=true;
	}
	public final void p_update(int t_delta){
		super.p_update(t_delta);
		if(m__autoScrolling){
			m__autoElapsed+=t_delta;
			if(m__autoElapsed>=m__autoTime){
				m__autoScrolling=false;
				p_setScrollPosition(m__autoTo);
			}else{
				p_setScrollPosition(bb_tweening.g_Tweening(m__autoTween,m__autoElapsed,m__autoFrom,m__autoTo-m__autoFrom,m__autoTime));
			}
		}
	}
	/**
	 * Returns true while it handles a touch that began on it (press, drag, release).
	 */
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchDown(m__touch)!=0){
			float t_x=bb_input.g_TouchX(m__touch);
			float t_y=bb_input.g_TouchY(m__touch);
			if(!m__touching){
				// Only a new press starts a touch: a finger still down from the previous scene is ignored.
				if(bb_input.g_TouchHit(m__touch)==0 || !p_containsPoint(t_x,t_y)){
					return false;
				}
				// A new touch takes over from any automatic scroll.
				p_stop();
				m__touching=true;
				m__dragging=false;
				m__touchStartX=t_x;
				m__scrollStart=m__scroll;
			}else if(!m__dragging && bb_math.g_Abs2(t_x-m__touchStartX)>bb_math.g_Min2(p_width(),p_height())*0.02f){
				m__dragging=true;
			}
			if(m__dragging){
				p_setScrollPosition(m__scrollStart+t_x-m__touchStartX);
			}
			m__lastX=t_x;
			m__lastY=t_y;
			return true;
		}
		if(!m__touching){
			return false;
		}
		m__touching=false;
		if(!m__dragging && m__callback!=null){
			for(int t_i=0;t_i<m__tiles.p_Size();t_i=t_i+1){
				c_Node2d t_tile=m__tiles.p_Get2(t_i);
				if(t_tile.p_containsPoint(m__lastX,m__lastY)){
					m__callback.p_onCarouselTileTap(t_i,t_tile,m__lastX,m__lastY);
					break;
				}
			}
		}
		return true;
	}
}
