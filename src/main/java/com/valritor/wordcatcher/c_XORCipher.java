/*
 * XORs each value with the key's characters read from last to first, restarting at the end after
 * the first character, so decoding is the same operation.
 */
package com.valritor.wordcatcher;

class c_XORCipher{
	/**
	 * Must hold a non-empty key before m_encode2 or m_decode run.
	 */
	static String m_keyq;
	public static int[] m_encode(int[] t_data,String t_key){
		int[] t_result=new int[bb_std_lang.length(t_data)];
		int t_index=t_key.length();
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i=t_i+1){
			t_index-=1;
			t_result[t_i]=t_data[t_i] ^ (int)(t_key.charAt(t_index));
			if(t_index==0){
				t_index=t_key.length();
			}
		}
		return t_result;
	}
	public static int[] m_encode2(int[] t_data){
		return m_encode(t_data,m_keyq);
	}
	public static int[] m_decode(int[] t_data){
		return m_encode2(t_data);
	}
	public static int[] m_decode2(int[] t_data,String t_key){
		return m_encode(t_data,t_key);
	}
}
