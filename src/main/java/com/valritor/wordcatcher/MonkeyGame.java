package com.valritor.wordcatcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The launcher activity: hosts the game's view and passes the activity's events to the game.
 */
public class MonkeyGame extends Activity
{
	/**
	 * Receives the results of permission requests; the notifications part sets it.
	 */
	interface PermissionListener
	{
		void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults );
	}
	
	static PermissionListener permissionListener;
	
	BBAndroidGame game;
	
	@Override
	protected void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		game=new BBAndroidGame( this );
		setContentView( game.GetGameView() );
		bb_.bbInit();
		bb_.bbMain();
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		game.OnPause();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		game.OnResume();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		game.DestroyGame();
	}
	
	@Override
	public void onBackPressed(){
		// The game decides what back does (it reads the flag), so the activity is not finished here.
		game.OnBackPressed();
	}
	
	@Override
	public boolean onKeyDown( int keyCode,KeyEvent event ){
		if( game.OnKeyEvent( keyCode,true ) ) return true;
		return super.onKeyDown( keyCode,event );
	}
	
	@Override
	public boolean onKeyUp( int keyCode,KeyEvent event ){
		if( game.OnKeyEvent( keyCode,false ) ) return true;
		return super.onKeyUp( keyCode,event );
	}
	
	@Override
	public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){
		super.onRequestPermissionsResult( requestCode,permissions,grantResults );
		if( permissionListener!=null ) permissionListener.onRequestPermissionsResult( requestCode,permissions,grantResults );
	}
}
