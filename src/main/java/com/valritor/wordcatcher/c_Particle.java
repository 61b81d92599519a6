package com.valritor.wordcatcher;

/**
 * One particle of a c_Emitter. Rates are per second; friction multiplies the velocity once per
 * 1/60 s.
 */
class c_Particle{
	float m_x=0.0f;
	float m_y=0.0f;
	float m_vx=0.0f;
	float m_vy=0.0f;
	float m_ax=0.0f;
	float m_ay=0.0f;
	float m_size=0.0f;
	float m_growth=0.0f;
	float m_alpha=0.0f;
	float m_fade=0.0f;
	float m_angle=0.0f;
	float m_angularVelocity=0.0f;
	float m_age=0.0f;
	float m_lifespan=0.0f;
	/**
	 * Moves the particle by t_dt seconds; false once it has faded out, shrunk to nothing or
	 * outlived its lifespan (0 = no lifespan).
	 */
	public final boolean p_update(float t_dt,float t_friction){
		m_vx+=m_ax*t_dt;
		m_vy+=m_ay*t_dt;
		if(t_friction!=1.0f){
			float t_f=(float)Math.pow((double)t_friction,(double)(t_dt*60.0f));
			m_vx*=t_f;
			m_vy*=t_f;
		}
		m_x+=m_vx*t_dt;
		m_y+=m_vy*t_dt;
		m_size+=m_growth*t_dt;
		m_alpha+=m_fade*t_dt;
		if(m_alpha>1.0f){
			m_alpha=1.0f;
		}
		m_angle+=m_angularVelocity*t_dt;
		m_age+=t_dt;
		return m_alpha>0.0f && m_size>0.0f && (m_lifespan<=0.0f || m_age<m_lifespan);
	}
}
