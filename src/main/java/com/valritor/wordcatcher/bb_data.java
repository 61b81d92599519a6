package com.valritor.wordcatcher;

class bb_data{
	/**
	 * "images/x.png" becomes "monkey://data/images/x.png"; a monkey:// path stays as it is.
	 */
	public static String g_FixDataPath(String t_path){
		if(t_path.startsWith("monkey://")){
			return t_path;
		}
		return "monkey://data/"+t_path;
	}
}
