package com.valritor.wordcatcher;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The notification permission (POST_NOTIFICATIONS, Android 13 and later; granted by install
 * before that). The player is asked at most once; the answer goes to the permission callback.
 */
class BBLocalNotifications implements MonkeyGame.PermissionListener
{
	static final int REQUEST_CODE=4201;
	static final String ASKED_KEY="notifPermissionAsked";

	c_PermissionCallback callback;

	Activity GetActivity(){
		return BBAndroidGame.AndroidGame().GetActivity();
	}

	boolean shouldAskPermission(){
		return !isPermissionGranted() && !bb_director.g_sharedPreferences.p_GetItem5( ASKED_KEY,false );
	}

	boolean isPermissionGranted(){
		if( Build.VERSION.SDK_INT<33 ) return true;
		return GetActivity().checkSelfPermission( Manifest.permission.POST_NOTIFICATIONS )==PackageManager.PERMISSION_GRANTED;
	}

	void setPermissionCallback( c_PermissionCallback cb ){
		callback=cb;
	}

	void askPermission(){
		bb_director.g_sharedPreferences.p_AddPrim( ASKED_KEY,true );
		bb_director.g_sharedPreferences.p_commit( false );
		MonkeyGame.permissionListener=this;
		GetActivity().requestPermissions( new String[]{ Manifest.permission.POST_NOTIFICATIONS },REQUEST_CODE );
	}

	// The activity's onRequestPermissionsResult, passed on by MonkeyGame.
	public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){
		if( requestCode!=REQUEST_CODE || callback==null ) return;
		boolean granted=grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED;
		callback.p_onPermissionResult( granted );
	}
}
