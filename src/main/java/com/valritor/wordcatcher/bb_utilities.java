package com.valritor.wordcatcher;

import android.content.Intent;
import android.net.Uri;

class bb_utilities{
	/**
	 * Wraps t_value into the inclusive range t_min..t_max (t_max+1 becomes t_min).
	 */
	public static int g_wrapNumber(int t_value,int t_min,int t_max){
		int t_range=t_max-t_min+1;
		int t_off=(t_value-t_min)%t_range;
		if(t_off<0){
			t_off+=t_range;
		}
		return t_min+t_off;
	}
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		return (float)Math.sqrt((double)(t_dx*t_dx+t_dy*t_dy));
	}
	public static float g_sign(float t_x){
		if(t_x>0.0f){
			return 1.0f;
		}
		if(t_x<0.0f){
			return -1.0f;
		}
		return 0.0f;
	}
	/**
	 * Nearest whole number; halves round up (2.5 gives 3, -2.5 gives -2).
	 */
	public static float g_round(float t_x){
		return (float)Math.floor((double)t_x+0.5);
	}
	/**
	 * Upper-cases t_str. With t_keepEszett a lower-case sharp s stays one letter instead of "SS".
	 */
	public static String g_toUpperWithEszett(String t_str,boolean t_keepEszett){
		if(!t_keepEszett){
			return t_str.toUpperCase();
		}
		String[] t_parts=bb_std_lang.split(t_str,"\u00df");
		for(int t_i=0;t_i<t_parts.length;t_i=t_i+1){
			t_parts[t_i]=t_parts[t_i].toUpperCase();
		}
		return bb_std_lang.join("\u00df",t_parts);
	}
	public static void g_launchBrowser(String t_url){
		BBAndroidGame.AndroidGame().GetActivity().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(t_url)));
	}
	/**
	 * Replaces "{0}", "{1}", ... with the matching strings of t_args.
	 */
	public static String g_formatString(String t_str,String[] t_args){
		for(int t_i=0;t_i<bb_std_lang.length(t_args);t_i=t_i+1){
			t_str=bb_std_lang.replace(t_str,"{"+String.valueOf(t_i)+"}",t_args[t_i]);
		}
		return t_str;
	}
}
