package com.valritor.wordcatcher;

import java.lang.reflect.Array;

/**
 * Language helpers the translated code calls: array lengths (null counts as empty), checked casts,
 * array resizing/slicing and Monkey string operations.
 */
class bb_std_lang{
	static String[] emptyStringArray=new String[0];
	static int[] emptyIntArray=new int[0];
	static float[] emptyFloatArray=new float[0];
	static float D2R=(float)(Math.PI/180.0);
	public static int length(Object[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	public static int length(int[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	public static int length(float[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	/**
	 * Checked cast: null when t_obj is null or not a T.
	 */
	public static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
	/**
	 * New array of t_newLength t_elemType elements; keeps the leading elements, the rest hold the
	 * type's default value.
	 */
	public static Object resize(Object t_arr,int t_newLength,Class t_elemType){
		Object t_res=Array.newInstance(t_elemType,t_newLength);
		int t_old=t_arr!=null ? Array.getLength(t_arr) : 0;
		System.arraycopy(t_arr==null ? t_res : t_arr,0,t_res,0,Math.min(t_old,t_newLength));
		return t_res;
	}
	/**
	 * As resize above; new String slots hold "" (Monkey's default string).
	 */
	public static String[] resize(String[] t_arr,int t_newLength){
		String[] t_res=stringArray(t_newLength);
		System.arraycopy(t_arr==null ? t_res : t_arr,0,t_res,0,Math.min(length(t_arr),t_newLength));
		return t_res;
	}
	/**
	 * Clamps a Monkey slice index: a negative one counts from the end.
	 */
	static int sliceIndex(int t_i,int t_len){
		if(t_i<0){
			t_i+=t_len;
			if(t_i<0){
				t_i=0;
			}
		}else{
			if(t_i>t_len){
				t_i=t_len;
			}
		}
		return t_i;
	}
	public static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,Array.getLength(t_arr));
	}
	public static Object sliceArray(Object t_arr,int t_from,int t_term){
		int t_len=Array.getLength(t_arr);
		t_from=sliceIndex(t_from,t_len);
		t_term=sliceIndex(t_term,t_len);
		int t_n=t_term>t_from ? t_term-t_from : 0;
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_n);
		System.arraycopy(t_arr,t_from,t_res,0,t_n);
		return t_res;
	}
	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		t_from=sliceIndex(t_from,t_len);
		t_term=sliceIndex(t_term,t_len);
		return t_term>t_from ? t_str.substring(t_from,t_term) : "";
	}
	/**
	 * Splits at every literal occurrence of t_sep, keeping empty pieces ("a,,b" gives 3 pieces).
	 */
	public static String[] split(String t_str,String t_sep){
		java.util.ArrayList<String> t_bits=new java.util.ArrayList<String>();
		int t_i=0;
		int t_j=t_str.indexOf(t_sep);
		while(t_j!=-1){
			t_bits.add(t_str.substring(t_i,t_j));
			t_i=t_j+t_sep.length();
			t_j=t_str.indexOf(t_sep,t_i);
		}
		t_bits.add(t_str.substring(t_i));
		return t_bits.toArray(new String[0]);
	}
	public static String join(String t_sep,String[] t_bits){
		String t_str="";
		for(int t_i=0;t_i<t_bits.length;t_i=t_i+1){
			if(t_i>0){
				t_str=t_str+t_sep;
			}
			t_str=t_str+t_bits[t_i];
		}
		return t_str;
	}
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	public static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		java.util.Arrays.fill(t_arr,"");
		return t_arr;
	}
	public static void print(String t_str){
		System.out.println(t_str);
	}
	public static void error(String t_msg){
		throw new RuntimeException(t_msg);
	}
}
