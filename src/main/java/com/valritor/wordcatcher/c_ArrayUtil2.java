/*
 * Compares two int arrays element by element: false at the first length or value mismatch, true
 * when all match.
 */
package com.valritor.wordcatcher;

class c_ArrayUtil2
{
	static public boolean m_areEqual(int[] t_arr1,int[] t_arr2){
		if(bb_std_lang.length(t_arr1)!=bb_std_lang.length(t_arr2)){
			return false;
		}
		for(int t_i=0;t_i<bb_std_lang.length(t_arr1);t_i=t_i+1){
			if(t_arr1[t_i]!=t_arr2[t_i]){
				return false;
			}
		}
		return true;
	}
}
