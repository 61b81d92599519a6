package com.valritor.wordcatcher;

/**
 * Easing curves: value at time t of d, starting at b and changing by c. Ids: 0 linear, 1 quad in,
 * 3 quad in-out, 14 sine out, 22 back in, 23 back out (the back curves overshoot). Any other id is
 * linear. At or after d the result is b+c.
 */
class bb_tweening{
	public static float g_Tweening(int t_id,int t_time,float t_b,float t_c,int t_duration){
		if(t_time>=t_duration){
			return t_b+t_c;
		}
		if(t_time<=0){
			return t_b;
		}
		float t_t=(float)t_time/(float)t_duration;
		float t_s=1.70158f;
		float t_f;
		if(t_id==1){
			t_f=t_t*t_t;
		}else if(t_id==3){
			if(t_t<0.5f){
				t_f=2.0f*t_t*t_t;
			}else{
				t_f=1.0f-2.0f*(1.0f-t_t)*(1.0f-t_t);
			}
		}else if(t_id==14){
			t_f=(float)Math.sin(t_t*Math.PI*0.5);
		}else if(t_id==22){
			t_f=t_t*t_t*((t_s+1.0f)*t_t-t_s);
		}else if(t_id==23){
			float t_u=t_t-1.0f;
			t_f=t_u*t_u*((t_s+1.0f)*t_u+t_s)+1.0f;
		}else{
			t_f=t_t;
		}
		return t_b+t_c*t_f;
	}
}
