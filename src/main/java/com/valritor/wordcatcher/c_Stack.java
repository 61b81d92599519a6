/*
 * A growable stack of display modes backed by an array whose first m_length slots are in use.
 */
package com.valritor.wordcatcher;

class c_Stack{
	c_DisplayMode[] m_data=new c_DisplayMode[0];
	int m_length=0;
	public final c_Stack m_Stack_new(){
		return this;
	}
	public final c_Stack m_Stack_new2(c_DisplayMode[] t_data){
		this.m_data=(c_DisplayMode[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * When the array is full it grows to length*2+10, so capacities go 10, 30, 70.
	 */
	public final void p_Push(c_DisplayMode t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=(c_DisplayMode[])bb_std_lang.resize(this.m_data,this.m_length*2+10,c_DisplayMode.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	/**
	 * Pushes t_count values in order, starting at t_offset; p_Push3 pushes everything from the
	 * offset to the end.
	 */
	public final void p_Push2(c_DisplayMode[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push3(c_DisplayMode[] t_values,int t_offset){
		this.p_Push2(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	/**
	 * Returns a new array holding exactly m_length entries.
	 */
	public final c_DisplayMode[] p_ToArray(){
		c_DisplayMode[] t_t=new c_DisplayMode[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
}
