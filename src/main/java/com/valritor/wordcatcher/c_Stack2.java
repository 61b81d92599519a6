/*
 * A growable stack of async event sources with the same array growth as the display-mode stack. It
 * adds explicit resizing, lookup by reference and removal of every occurrence of a value. Slots
 * past m_length are reset to m_NIL whenever the length drops.
 */
package com.valritor.wordcatcher;

class c_Stack2{
	c_IAsyncEventSource[] m_data=new c_IAsyncEventSource[0];
	int m_length=0;
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	public final c_Stack2 m_Stack_new2(c_IAsyncEventSource[] t_data){
		this.m_data=(c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Shrinking clears the dropped slots. Growing past capacity resizes to the larger of
	 * length*2+10 and the new length, and the added slots are not filled in.
	 */
	public final void p_Length(int t_newlength){
		if(t_newlength<this.m_length){
			for(int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1){
				this.m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(this.m_data)){
				this.m_data=(c_IAsyncEventSource[])bb_std_lang.resize(this.m_data,bb_math.g_Max(this.m_length*2+10,t_newlength),c_IAsyncEventSource.class);
			}
		}
		this.m_length=t_newlength;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final c_IAsyncEventSource p_Get2(int t_index){
		return this.m_data[t_index];
	}
	/**
	 * Values are compared by reference through p_Equals6, not by any equals method.
	 */
	public final boolean p_Contains5(c_IAsyncEventSource t_value){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			if(p_Equals6(this.m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	public final void p_Push4(c_IAsyncEventSource t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			this.m_data=(c_IAsyncEventSource[])bb_std_lang.resize(this.m_data,this.m_length*2+10,c_IAsyncEventSource.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push5(c_IAsyncEventSource[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push4(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push6(c_IAsyncEventSource[] t_values,int t_offset){
		this.p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	/**
	 * Example: removing X from A X X B X C first finds the run X X and shifts B X C down, giving A
	 * B X C with length 4. It then removes the lone X, leaving A B C with length 3. The loop after
	 * it clears the three freed slots.
	 */
	public final void p_RemoveEach(c_IAsyncEventSource t_value){
		int t_i=0;
		int t_j=0;
		int t_olen=this.m_length;
		t_i=0;
		while(t_i<this.m_length){
			if(!p_Equals6(this.m_data[t_i],t_value)){
				t_i=t_i+1;
				continue;
			}
			t_j=t_i+1;
			while(t_j<this.m_length && p_Equals6(this.m_data[t_j],t_value)){
				t_j=t_j+1;
			}
			// shift the rest of the stack down over the removed run
			int t_k=t_i;
			while(t_j<this.m_length){
				this.m_data[t_k]=this.m_data[t_j];
				t_k=t_k+1;
				t_j=t_j+1;
			}
			this.m_length-=t_j-t_k;
			// After a shift, the slot at t_i holds the first non-matching value from past the run,
			// so it can be skipped.
			t_i+=1;
		}
		for(t_i=this.m_length;t_i<t_olen;t_i=t_i+1){
			this.m_data[t_i]=m_NIL;
		}
	}
	public final boolean p_Equals6(c_IAsyncEventSource t_lhs,c_IAsyncEventSource t_rhs){
		return t_lhs==t_rhs;
	}
	static c_IAsyncEventSource m_NIL;
}
