/*
 * Asks for the notification permission and schedules a reminder notification. shouldAskPermission
 * combines the runtime check with a flag kept in the game's shared preferences. askPermission
 * stores that flag and registers this object as MonkeyGame's static listener, so the activity's
 * result reaches onRequestPermissionsResult and then the c_PermissionCallback set earlier.
 * scheduleNotification gives the alarm service a broadcast for Receiver with the title and message
 * as extras, and Receiver builds and posts the notification when the alarm fires.
 */
package com.valritor.wordcatcher;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The notification permission (POST_NOTIFICATIONS, Android 13 and later; granted by install
 * before that). The player is asked at most once; the answer goes to the permission callback.
 * A notification is scheduled with the alarm service and posted by Receiver at its time.
 */
class BBLocalNotifications implements MonkeyGame.PermissionListener
{
	/**
	 * One code serves as the permission request code, the request code of both pending intents and
	 * the notification id, so a newly posted notification replaces the one still shown.
	 */
	static final int REQUEST_CODE=4201;
	/**
	 * Preference key recording that the dialog was offered, whatever the answer was.
	 */
	static final String ASKED_KEY="notifPermissionAsked";
	/**
	 * Channel id used from API 26; the channel's visible name is taken from the notification
	 * title.
	 */
	static final String CHANNEL_ID="bonus";

	/**
	 * Set by setPermissionCallback; while it is null, permission results are dropped.
	 */
	c_PermissionCallback callback;

	Activity GetActivity(){
		return BBAndroidGame.AndroidGame().GetActivity();
	}

	boolean shouldAskPermission(){
		// False once the flag is stored, even after a denial, so the player is not offered the
		// dialog again through this check.
		return !isPermissionGranted() && !bb_director.g_sharedPreferences.p_GetItem5( ASKED_KEY,false );
	}

	boolean isPermissionGranted(){
		// With no runtime grant below API 33, shouldAskPermission returns false there.
		if( Build.VERSION.SDK_INT<33 ) return true;
		return GetActivity().checkSelfPermission( Manifest.permission.POST_NOTIFICATIONS )==PackageManager.PERMISSION_GRANTED;
	}

	void setPermissionCallback( c_PermissionCallback cb ){
		callback=cb;
	}

	void askPermission(){
		// The flag is stored and committed before the dialog opens, not when the answer arrives.
		bb_director.g_sharedPreferences.p_AddPrim( ASKED_KEY,true );
		bb_director.g_sharedPreferences.p_commit( false );
		// The static slot holds one listener; this replaces whatever was registered before.
		MonkeyGame.permissionListener=this;
		GetActivity().requestPermissions( new String[]{ Manifest.permission.POST_NOTIFICATIONS },REQUEST_CODE );
	}

	// The activity's onRequestPermissionsResult, passed on by MonkeyGame.
	public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){
		// Results for other request codes, or arriving while no callback is set, are ignored.
		if( requestCode!=REQUEST_CODE || callback==null ) return;
		// An empty result array, as when the request is interrupted, counts as denied.
		boolean granted=grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED;
		callback.p_onPermissionResult( granted );
	}

	/**
	 * Schedules the notification for the given epoch seconds; a later call replaces it.
	 */
	void scheduleNotification( int epochSeconds,String title,String message ){
		Activity activity=GetActivity();
		Intent intent=new Intent( activity,Receiver.class );
		intent.putExtra( "title",title );
		intent.putExtra( "message",message );
		// FLAG_UPDATE_CURRENT writes the new title and message into an existing matching pending
		// intent instead of keeping the old extras.
		PendingIntent pending=PendingIntent.getBroadcast( activity,REQUEST_CODE,intent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE );
		AlarmManager alarms=(AlarmManager)activity.getSystemService( Context.ALARM_SERVICE );
		// Seconds become milliseconds in long arithmetic, so the product does not overflow int;
		// set is inexact, so delivery may come somewhat late.
		alarms.set( AlarmManager.RTC_WAKEUP,epochSeconds*1000L,pending );
	}

	/**
	 * Posts the scheduled notification; tapping it opens the game.
	 */
	public static class Receiver extends BroadcastReceiver
	{
		@Override
		public void onReceive( Context context,Intent intent ){
			NotificationManager manager=(NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
			String title=intent.getStringExtra( "title" );
			Notification.Builder builder;
			if( Build.VERSION.SDK_INT>=26 ){
				// Creating a channel that already exists only updates its name, so doing it on
				// every notification is harmless.
				manager.createNotificationChannel( new NotificationChannel( CHANNEL_ID,title,NotificationManager.IMPORTANCE_DEFAULT ) );
				builder=new Notification.Builder( context,CHANNEL_ID );
			}else{
				builder=new Notification.Builder( context );
			}
			// A receiver has no task of its own, so the activity is started in a new task.
			PendingIntent open=PendingIntent.getActivity( context,REQUEST_CODE,new Intent( context,MonkeyGame.class ).addFlags( Intent.FLAG_ACTIVITY_NEW_TASK ),PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE );
			// setAutoCancel removes the notification once it is tapped.
			builder.setSmallIcon( android.R.drawable.star_on ).setContentTitle( title ).setContentText( intent.getStringExtra( "message" ) ).setContentIntent( open ).setAutoCancel( true );
			manager.notify( REQUEST_CODE,builder.build() );
		}
	}
}
