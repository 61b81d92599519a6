/*
 * A growable stack of c_Product values. m_length counts the live slots at the front of m_data, and
 * the array itself may be longer. Pushes grow the array when it is full, p_Length either clears
 * trailing slots or grows capacity, and p_ToArray copies only the live prefix.
 */
package com.valritor.wordcatcher;

class c_Stack3 extends Object{
	c_Product[] m_data;
	int m_length;
	static c_Product m_NIL;
	public c_Stack3(){
		m_data=new c_Product[0];
		m_length=0;
	}
	public final c_Stack3 m_Stack_new2(c_Product[] data){
		this.m_data=(c_Product[])bb_std_lang.sliceArray(data,0);
		this.m_length=bb_std_lang.length(data);
		return this;
	}
	public final void p_Push7(c_Product value){
		if(m_length==bb_std_lang.length(m_data)){
			// Capacity becomes length*2+10, so an empty stack grows from 0 to 10, then to 30, then
			// to 70 slots.
			m_data=(c_Product[])bb_std_lang.resize(m_data,m_length*2+10,c_Product.class);
		}
		m_data[m_length]=value;
		m_length+=1;
	}
	public final void p_Push8(c_Product[] values,int offset,int count){
		for(int i=0;i<count;i=i+1){
			p_Push7(values[offset+i]);
		}
	}
	public final void p_Push9(c_Product[] values,int offset){
		p_Push8(values,offset,bb_std_lang.length(values)-offset);
	}
	public final void p_Length(int newlength){
		if(newlength<m_length){
			for(int i=newlength;i<m_length;i=i+1){
				// Dropped slots are overwritten with m_NIL so the stack stops referring to the
				// removed items.
				m_data[i]=m_NIL;
			}
		}else{
			if(newlength>bb_std_lang.length(m_data)){
				// Growth takes whichever is larger, the usual doubling step or the requested
				// length. For example, length 5 asking for 50 gets 50 rather than 20.
				m_data=(c_Product[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,newlength),c_Product.class);
			}
		}
		m_length=newlength;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_Product p_Get2(int index){
		return m_data[index];
	}
	public final c_Product[] p_ToArray(){
		c_Product[] arr=new c_Product[m_length];
		for(int i=0;i<m_length;i=i+1){
			arr[i]=m_data[i];
		}
		return arr;
	}
	public final c_Stack3 m_Stack_new(){
		return this;
	}
}
