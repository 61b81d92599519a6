/*
 * Converts an array of UTF-8 byte values into code points, reading the lead byte's high bits to
 * find each sequence's length. It prints an error and returns an empty array when a sequence runs
 * past the input.
 */
package com.valritor.wordcatcher;

class c_UTF8{
	public static int[] m_decode(int[] t_s){
		// Each code point takes at least one input byte, so the input length bounds the output;
		// the buffer is trimmed to t_j at the end.
		int[] t_out=new int[bb_std_lang.length(t_s)];
		int t_i=0;
		int t_j=0;
		while(t_i<bb_std_lang.length(t_s)){
			int t_c=t_s[t_i];
			if(!((t_c&128)!=0)){
				t_i+=1;
			}else{
				// A two-byte lead gives five payload bits, and the next byte gives six; e.g. 0xC3
				// 0xA9 gives (3<<6)|41 = 233.
				if((t_c&224)==192){
					if((t_i+1)>=bb_std_lang.length(t_s)){
						bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
						return bb_std_lang.emptyIntArray;
					}
					t_c=((t_c&31)<<6 | (t_s[t_i+1]&63));
					t_i+=2;
				}else{
					if((t_c&240)==224){
						if(t_i+2>=bb_std_lang.length(t_s)){
							bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
							return bb_std_lang.emptyIntArray;
						}
						t_c=((t_c&15)<<12 | ((t_s[t_i+1])&63)<<6 | ((t_s[t_i+2])&63));
						t_i+=3;
					}else{
						if((t_c&248)==240){
							if((t_i+3)>=bb_std_lang.length(t_s)){
								bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
								return bb_std_lang.emptyIntArray;
							}
							t_c=((t_c&7)<<18 | ((t_s[t_i+1])&63)<<12 | ((t_s[t_i+2])&63)<<6 | ((t_s[t_i+3])&63));
							t_i+=4;
						}else{
							if((t_c&252)==248){
								if((t_i+4)>=bb_std_lang.length(t_s)){
									bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
									return bb_std_lang.emptyIntArray;
								}
								t_c=((t_c&3)<<24 | ((t_s[t_i+1])&63)<<18 | ((t_s[t_i+2])&63)<<12 | ((t_s[t_i+3])&63)<<6 | ((t_s[t_i+4])&63));
								t_i+=5;
							}else{
								// Any lead byte not matched above is taken as the start of a
								// six-byte sequence.
								if((t_i+5)>=bb_std_lang.length(t_s)){
									bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
									return bb_std_lang.emptyIntArray;
								}
								t_c=((t_c&3)<<30 | ((t_s[t_i+1])&63)<<24 | ((t_s[t_i+2])&63)<<18 | ((t_s[t_i+3])&63)<<12 | ((t_s[t_i+4])&63)<<6 | ((t_s[t_i+5])&63));
								t_i+=6;
							}
						}
					}
				}
			}
			t_out[t_j]=t_c;
			t_j+=1;
		}
		return (int[])bb_std_lang.resize(t_out,t_j,int.class);
	}
}
