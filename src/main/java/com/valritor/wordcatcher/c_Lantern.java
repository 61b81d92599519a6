/*
 * Builds a lantern sprite scaled to the requested height, with glow sprites layered around it. Two
 * centred glows sit at three quarters of its height, and three side glows sit at random angles
 * around that point. A timer action reports back to p_onActionComplete, which scales every glow's
 * alpha by a shared random amount each time it fires. The node's size comes from the scaled
 * lantern image, so every glow position is derived after p_setSize.
 */
package com.valritor.wordcatcher;

class c_Lantern extends c_Node2d implements c_IActionCallback{
	public final c_Lantern m_Lantern_new(float height){
		super.m_Node2d_new();
		c_Sprite lant=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/lantern.png","",1,c_Image.m_DefaultFlags));
		// Scaling by height/p_height() makes the lantern exactly the requested height, keeping its
		// aspect ratio.
		lant.p_resizeBy2(height/lant.p_height(),true,true);
		p_setSize(lant.p_width(),lant.p_height(),true,true);
		lant.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(lant);
		// The anchor is top-centre, so callers position the lantern by the midpoint of its top
		// edge.
		p_setAnchorPoint(0.5f,0.0f);
		float gcX=p_width()*0.5f,gcY=p_height()*0.75f;
		for(int i=0;i<bb_std_lang.length(m_glowCenter);i=i+1){
			m_glowCenter[i]=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/lantern_glow.png","",1,c_Image.m_DefaultFlags));
			// Each centre glow is sized relative to the node width; with m_centerSize, glow 0 is
			// 1.75 times the width and glow 1 is 0.5 times.
			m_glowCenter[i].p_resizeBy2(p_width()/m_glowCenter[i].p_width()*m_centerSize[i],true,true);
			m_glowCenter[i].p_setPosition(gcX,gcY);
			m_glowCenter[i].p_setAlpha(m_centerBaseAlpha[i],true);
			// The depth 1-i*2 gives 1 for the large faint glow and -1 for the small bright one.
			p_addChild2(m_glowCenter[i],1-i*2);
		}
		float orbitRad=p_width()*0.6f,angle=bb_random.g_Rnd()*360.0f;
		for(int i2=0;i2<bb_std_lang.length(m_glowSide);i2=i2+1){
			m_glowSide[i2]=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/lantern_glow.png","",1,c_Image.m_DefaultFlags));
			// With Rnd() in [0,1), each side glow is 2.5 to 3.0 times the lantern width.
			m_glowSide[i2].p_resizeBy2(p_width()/m_glowSide[i2].p_width()*(bb_random.g_Rnd()*0.5f+2.5f),true,true);
			// Each step adds 110 to 130 degrees to the angle, so the three side glows spread
			// roughly evenly around the circle from a random start.
			angle=(angle+110.0f+bb_random.g_Rnd()*20.0f)%360.0f;
			m_glowSide[i2].p_setPosition(gcX+(float)Math.cos((double)(bb_std_lang.D2R*angle))*orbitRad,gcY+(float)Math.sin((double)(bb_std_lang.D2R*angle))*orbitRad);
			p_addChild2(m_glowSide[i2],-1);
			m_glowSide[i2].p_setAlpha(m_sideBaseAlpha,true);
		}
		p_addAction(new c_TimerAction().m_TimerAction_new(100,0,this,true));
		return this;
	}
	public final c_Lantern m_Lantern_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_Sprite[] m_glowCenter=new c_Sprite[2];
	float[] m_centerSize={1.75f,0.5f};
	float[] m_centerBaseAlpha={0.5f,1.0f};
	c_Sprite[] m_glowSide=new c_Sprite[3];
	float m_sideBaseAlpha=0.25f;
	public final void p_onActionComplete(c_Action action,c_Node2d node){
		// glowAmt falls in (0.8, 1.0], so alphas only ever dim from their base values; for
		// example, glow 0 ranges over (0.4, 0.5].
		float glowAmt=1.0f-bb_random.g_Rnd()*0.2f;
		for(int i=0;i<bb_std_lang.length(m_glowCenter);i=i+1){
			m_glowCenter[i].p_setAlpha(m_centerBaseAlpha[i]*glowAmt,true);
		}
		for(int i2=0;i2<bb_std_lang.length(m_glowSide);i2=i2+1){
			m_glowSide[i2].p_setAlpha(m_sideBaseAlpha*glowAmt,true);
		}
	}
}
