/*
 * A horizontal slider node whose knob position follows a value clamped to 0..1. The constructor
 * centres the background, derives the knob's travel range from the background's edges and sets the
 * value to 0. p_receiveInput then does one of three things: it starts a drag when a touch lands on
 * the padded knob, jumps to the touched value when the touch lands elsewhere on the track, or
 * follows a held drag. When the drag ends it reports the value to the callback once.
 */
package com.valritor.wordcatcher;

class c_Slider extends c_Node2d implements c_IUserInputReceiver{
	c_ISliderCallback m_callback=null;
	float m_touchPadding=.0f;
	c_Node2d m_knob=null;
	float m_knobMinPos=.0f;
	float m_knobMaxPos=.0f;
	float m__value=.0f;
	boolean m_isDragging=false;
	float m_touchX=.0f;
	float m_touchY=.0f;
	float m_knobX=.0f;
	float m_knobY=.0f;
	/**
	 * Knob point mode 0 pulls each end in by half the knob width so the knob stays over the
	 * background; other modes run from edge to edge. The background is positioned before its edges
	 * are read.
	 */
	public final c_Slider m_Slider_new(float t_w,float t_h,c_Node2d t_background,c_Node2d t_knob,int t_knobPointMode,c_ISliderCallback t_cb,float t_touchPadding){
		super.m_Node2d_new();
		this.m_callback=t_cb;
		this.m_touchPadding=t_touchPadding;
		this.p_setSize(t_w,t_h,true,true);
		this.m_knob=t_knob;
		t_background.p_setPosition(t_w*0.5f,t_h*0.5f);
		this.p_addChild(t_background);
		this.p_addChild(t_knob);
		float t_edgePadding=.0f;
		if(t_knobPointMode==0){
			t_edgePadding=t_knob.p_width()*0.5f;
		}
		this.m_knobMinPos=t_background.p_left()+t_edgePadding;
		this.m_knobMaxPos=t_background.p_right()-t_edgePadding;
		this.p_value2(0.0f);
		return this;
	}
	public final c_Slider m_Slider_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final float p_value(){
		return this.m__value;
	}
	public final void p_value2(float t_value){
		this.m__value=bb_math.g_Clamp2(t_value,0.0f,1.0f);
		// Example: with min 10 and max 110, value 0.25 puts the knob at x 35, vertically centred.
		this.m_knob.p_setPosition(this.m_knobMinPos+(this.m_knobMaxPos-this.m_knobMinPos)*this.m__value,this.p_height()*0.5f);
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			if(m_knob.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),m_touchPadding,m_touchPadding)){
				m_isDragging=true;
				this.m_touchX=bb_input.g_TouchX(0);
				this.m_touchY=bb_input.g_TouchY(0);
				this.m_knobX=this.m_knob.p_x();
				this.m_knobY=this.m_knob.p_y();
				return true;
			}
			c_Point t_touchPoint=this.p_toLocal(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
			if(t_touchPoint.m_x>=this.m_knobMinPos && t_touchPoint.m_x<=this.m_knobMaxPos && t_touchPoint.m_y>=.0f && t_touchPoint.m_y<=this.p_height()){
				this.p_value2((t_touchPoint.m_x-this.m_knobMinPos)/(this.m_knobMaxPos-this.m_knobMinPos));
				return true;
			}
		}else{
			if(bb_input.g_TouchDown(0)!=0){
				if(this.m_isDragging){
					// The knob moves by the touch's offset from where the drag began. For example,
					// knob 35 plus a 20 px move gives 55, which is value 0.45 in the range above.
					float t_newX=bb_math.g_Clamp2(this.m_knobX+bb_input.g_TouchX(0)-this.m_touchX,this.m_knobMinPos,this.m_knobMaxPos);
					this.p_value2((t_newX-this.m_knobMinPos)/(this.m_knobMaxPos-this.m_knobMinPos));
					return true;
				}
			}
		}
		// Reached on release, or on a new touch outside both knob and track; the callback must be
		// non-null whenever a drag ends.
		if(this.m_isDragging){
			this.m_isDragging=false;
			this.m_callback.p_onSliderValueFinalized(this);
		}
		return false;
	}
}
