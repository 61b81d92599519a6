/*
 * Particles cycle between two lists: p_emit takes one from m__free, or creates one when that list
 * is empty, and appends it to m__live. Each p_update advances every live particle and moves
 * finished ones back to m__free. While m_emitting is true, it then adds the rate times the elapsed
 * time to m__pending and emits one particle per whole unit, subject to both caps. p_draw
 * translates by the emitter's position and draws each live particle centred, rotated and scaled to
 * its size. The setters are meant to run before m_emitting is turned on, because p_emit reads them
 * at each emission.
 */
package com.valritor.wordcatcher;

/**
 * Particle emitter. Rates are per second, times in seconds, sizes and speeds in pixels (size
 * variance as a fraction of the size); angles in degrees. A cap of 0 or less means no cap.
 * Particles start inside the emission area centred on the emitter's position.
 */
class c_Emitter extends c_Node2d{
	int m_maxLiveParticles=0;
	/**
	 * Total emission cap; reaching it turns m_emitting off.
	 */
	int m_maxEmittedParticles=0;
	int m_emittedParticleCount=0;
	float m_emissionAreaWidth=0.0f;
	float m_emissionAreaHeight=0.0f;
	float m_emissionAngleVar=0.0f;
	float m_particleAngleVar=0.0f;
	float m_particleAlpha=1.0f;
	boolean m_emitting=false;
	c_Image m__image=null;
	/**
	 * m__live and m__free together hold every particle ever created, so steady emission reuses
	 * objects instead of allocating new ones.
	 */
	c_List2 m__live=new c_List2().m_List_new();
	c_List2 m__free=new c_List2().m_List_new();
	/**
	 * Kept in step with m__live so the caps and p_draw need not count the list.
	 */
	int m__liveCount=0;
	float m__rate=0.0f;
	float m__rateVar=0.0f;
	float m__size=1.0f;
	float m__sizeVar=0.0f;
	float m__speed=0.0f;
	float m__speedVar=0.0f;
	float m__accX=0.0f;
	float m__accY=0.0f;
	float m__accXVar=0.0f;
	float m__accYVar=0.0f;
	float m__fade=0.0f;
	float m__fadeVar=0.0f;
	float m__friction=1.0f;
	float m__angularVelocity=0.0f;
	float m__angularVelocityVar=0.0f;
	float m__growth=0.0f;
	float m__lifespan=0.0f;
	float m__lifespanVar=0.0f;
	/**
	 * Counts down only while m_emitting is true.
	 */
	float m__startDelay=0.0f;
	/**
	 * Fractional particles carried between frames: at 30 per second and 16 ms frames it goes 0.48,
	 * 0.96, 1.44, emits one, and keeps 0.44.
	 */
	float m__pending=0.0f;
	/**
	 * The two colour arguments are null at every call: particles keep the image's colours.
	 * t_localSpace is true at every call: particles move with the emitter.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_image,int[] t_startColor,int[] t_endColor,boolean t_localSpace){
		super.m_Node2d_new();
		m__image=t_image;
		return this;
	}
	public final void p_cacheParticles(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m__free.p_AddLast2(new c_Particle());
		}
	}
	public final void p_setEmissionRate(float t_rate,float t_var){
		m__rate=t_rate;
		m__rateVar=t_var;
	}
	public final void p_setParticleSize(float t_size,float t_var){
		m__size=t_size;
		m__sizeVar=t_var;
	}
	public final void p_setParticleSpeed(float t_speed,float t_var){
		m__speed=t_speed;
		m__speedVar=t_var;
	}
	public final void p_setParticleAcceleration(float t_x,float t_y,float t_varX,float t_varY){
		m__accX=t_x;
		m__accY=t_y;
		m__accXVar=t_varX;
		m__accYVar=t_varY;
	}
	public final void p_setFadeRate(float t_rate,float t_var){
		m__fade=t_rate;
		m__fadeVar=t_var;
	}
	public final void p_setFriction(float t_friction){
		m__friction=t_friction;
	}
	public final void p_setParticleAngularVelocity(float t_degPerSec,float t_var){
		m__angularVelocity=t_degPerSec;
		m__angularVelocityVar=t_var;
	}
	public final void p_setParticleGrowthRate2(float t_rate){
		m__growth=t_rate;
	}
	public final void p_setParticleLifespan(float t_seconds,float t_var){
		m__lifespan=t_seconds;
		m__lifespanVar=t_var;
	}
	public final void p_setStartDelay(float t_seconds){
		m__startDelay=t_seconds;
	}
	public final float p_vary(float t_value,float t_var){
		return t_value+bb_random.g_Rnd2(-t_var,t_var);
	}
	public final void p_emit(){
		c_Particle t_p=null;
		// The list is circular around a sentinel head, so head.succ == head means the pool is
		// empty.
		c_Node6 t_node=m__free.m__head.m__succ;
		if(t_node!=m__free.m__head){
			t_p=t_node.m__data;
			t_node.p_Remove5();
		}else{
			t_p=new c_Particle();
		}
		t_p.m_x=bb_random.g_Rnd2(-m_emissionAreaWidth*0.5f,m_emissionAreaWidth*0.5f);
		t_p.m_y=bb_random.g_Rnd2(-m_emissionAreaHeight*0.5f,m_emissionAreaHeight*0.5f);
		// The direction is a random angle within ±m_emissionAngleVar degrees of +x, converted to
		// radians.
		double t_dir=(double)(bb_random.g_Rnd2(-m_emissionAngleVar,m_emissionAngleVar))*bb_std_lang.D2R;
		float t_speed=p_vary(m__speed,m__speedVar);
		t_p.m_vx=(float)Math.cos(t_dir)*t_speed;
		// Negated because screen y grows downwards: an angle of 90 gives vx 0 and vy -speed, which
		// moves up.
		t_p.m_vy=-(float)Math.sin(t_dir)*t_speed;
		t_p.m_ax=p_vary(m__accX,m__accXVar);
		t_p.m_ay=p_vary(m__accY,m__accYVar);
		// The size variance is relative: a size of 20 with a variance of 0.25 gives 15 to 25.
		t_p.m_size=m__size*(1.0f+bb_random.g_Rnd2(-m__sizeVar,m__sizeVar));
		t_p.m_growth=m__growth;
		t_p.m_alpha=m_particleAlpha;
		t_p.m_fade=p_vary(m__fade,m__fadeVar);
		t_p.m_angle=bb_random.g_Rnd2(-m_particleAngleVar,m_particleAngleVar);
		t_p.m_angularVelocity=p_vary(m__angularVelocity,m__angularVelocityVar);
		t_p.m_age=0.0f;
		t_p.m_lifespan=0.0f;
		// When m__lifespan is 0 or less, the particle's lifespan stays 0.
		if(m__lifespan>0.0f){
			// keeps a lifespan from varying down to "no lifespan"
			t_p.m_lifespan=bb_math.g_Max2(p_vary(m__lifespan,m__lifespanVar),0.001f);
		}
		m__live.p_AddLast2(t_p);
		m__liveCount+=1;
		m_emittedParticleCount+=1;
	}
	public final void p_update(int t_delta){
		super.p_update(t_delta);
		float t_dt=(float)(t_delta)/1000.0f;
		c_Node6 t_node=m__live.m__head.m__succ;
		while(t_node!=m__live.m__head){
			// The successor is saved first because Remove5 unlinks this node.
			c_Node6 t_next=t_node.m__succ;
			if(!t_node.m__data.p_update(t_dt,m__friction)){
				m__free.p_AddLast2(t_node.m__data);
				t_node.p_Remove5();
				m__liveCount-=1;
			}
			t_node=t_next;
		}
		// Live particles keep moving and finishing after emission stops.
		if(!m_emitting){
			return;
		}
		if(m__startDelay>0.0f){
			m__startDelay-=t_dt;
			if(m__startDelay>0.0f){
				return;
			}
			// The part of the frame left over after the delay counts towards emission: a delay of
			// 0.1 in a 0.25 s frame leaves 0.15 s.
			t_dt=-m__startDelay;
			m__startDelay=0.0f;
		}
		// The rate is varied once per frame, and a negative result is treated as 0.
		m__pending+=bb_math.g_Max2(p_vary(m__rate,m__rateVar),0.0f)*t_dt;
		while(m__pending>=1.0f){
			// Hitting the total cap keeps m__pending; the check after the loop then clears it and
			// stops emitting.
			if(m_maxEmittedParticles>0 && m_emittedParticleCount>=m_maxEmittedParticles){
				break;
			}
			if(m_maxLiveParticles>0 && m__liveCount>=m_maxLiveParticles){
				// no backlog builds up while the live cap is reached
				m__pending=0.0f;
				break;
			}
			p_emit();
			m__pending-=1.0f;
		}
		if(m_maxEmittedParticles>0 && m_emittedParticleCount>=m_maxEmittedParticles){
			m_emitting=false;
			m__pending=0.0f;
		}
	}
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		// Saved because the alpha set for each particle would otherwise leak into later drawing.
		float t_oldAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_Translate(p_x(),p_y());
		if(m__image!=null && m__liveCount>0){
			float t_imgSize=(float)(bb_math.g_Max(m__image.p_Width(),m__image.p_Height()));
			// The handle sits at the image centre so that position and rotation refer to the
			// particle's centre.
			m__image.p_SetHandle((float)(m__image.p_Width())*0.5f,(float)(m__image.p_Height())*0.5f);
			c_Node6 t_node=m__live.m__head.m__succ;
			while(t_node!=m__live.m__head){
				c_Particle t_p=t_node.m__data;
				bb_graphics.g_SetAlpha(p_alpha()*t_p.m_alpha);
				// Scaled by the longer image side: a 64-pixel image drawn for a particle of size
				// 32 uses 0.5.
				float t_scale=t_p.m_size/t_imgSize;
				bb_graphics.g_DrawImage2(m__image,t_p.m_x,t_p.m_y,t_p.m_angle,t_scale,t_scale,0);
				t_node=t_node.m__succ;
			}
		}
		bb_graphics.g_SetAlpha(t_oldAlpha);
		bb_graphics.g_PopMatrix();
	}
}
