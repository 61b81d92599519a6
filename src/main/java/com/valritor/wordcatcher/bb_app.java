package com.valritor.wordcatcher;

import android.os.SystemClock;

import java.util.Calendar;

class bb_app{
	static c_App g__app=null;
	static c_GameDelegate g__delegate=null;
	/**
	 * The game view's size in pixels.
	 */
	public static int g_DeviceWidth(){
		return BBGame.Game().DeviceWidth();
	}
	public static int g_DeviceHeight(){
		return BBGame.Game().DeviceHeight();
	}
	/**
	 * Milliseconds of uptime (the clock the frame loop runs on).
	 */
	public static int g_Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}
	/**
	 * Local time now: {year, month 1-12, day, hour, minute, second, millisecond}.
	 */
	public static int[] g_GetDate2(){
		Calendar t_cal=Calendar.getInstance();
		t_cal.setTimeInMillis(System.currentTimeMillis());
		int[] t_date=new int[7];
		t_date[0]=t_cal.get(Calendar.YEAR);
		t_date[1]=t_cal.get(Calendar.MONTH)+1;
		t_date[2]=t_cal.get(Calendar.DAY_OF_MONTH);
		t_date[3]=t_cal.get(Calendar.HOUR_OF_DAY);
		t_date[4]=t_cal.get(Calendar.MINUTE);
		t_date[5]=t_cal.get(Calendar.SECOND);
		t_date[6]=t_cal.get(Calendar.MILLISECOND);
		return t_date;
	}
	public static String g_LoadState(){
		return BBAndroidGame.AndroidGame().LoadState();
	}
	public static void g_SaveState(String t_state){
		BBAndroidGame.AndroidGame().SaveState(t_state);
	}
	/**
	 * The UTF-8 text of a data file; "" when it is missing.
	 */
	public static String g_LoadString(String t_path){
		return BBAndroidGame.AndroidGame().LoadString(bb_data.g_FixDataPath(t_path));
	}
	public static void g_SetUpdateRate(int t_hertz){
		BBGame.Game().SetUpdateRate(t_hertz);
	}
}
