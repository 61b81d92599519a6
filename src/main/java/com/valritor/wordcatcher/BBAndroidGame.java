package com.valritor.wordcatcher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The Android host: the game's view, the frame loop on the main looper, assets, state and the
 * back button.
 */
class BBAndroidGame extends BBGame
{
	static BBAndroidGame _androidGame;
	
	Activity _activity;
	GameView _view;
	Handler _handler=new Handler( Looper.getMainLooper() );
	long _nextTick;
	boolean _backPressed;
	
	/**
	 * The Canvas being drawn on while onDraw runs; gxtkGraphics draws on it.
	 */
	Canvas _canvas;
	
	Runnable _ticker=new Runnable(){
		public void run(){
			Tick();
		}
	};
	
	class GameView extends View
	{
		GameView( Context context ){
			super( context );
		}
		
		@Override
		protected void onSizeChanged( int w,int h,int oldw,int oldh ){
			_width=w;
			_height=h;
		}
		
		@Override
		public boolean onTouchEvent( MotionEvent event ){
			int action=event.getActionMasked();
			int index=event.getActionIndex();
			switch( action ){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				TouchEvent( event.getPointerId( index ),0,event.getX( index ),event.getY( index ) );
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				TouchEvent( event.getPointerId( index ),2,event.getX( index ),event.getY( index ) );
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture lifts every finger.
				int kind=action==MotionEvent.ACTION_MOVE ? 1 : 2;
				for( int i=0;i<event.getPointerCount();++i ){
					TouchEvent( event.getPointerId( i ),kind,event.getX( i ),event.getY( i ) );
				}
				break;
			}
			return true;
		}
		
		@Override
		protected void onDraw( Canvas canvas ){
			_canvas=canvas;
			try{
				RenderFrame();
			}finally{
				_canvas=null;
			}
		}
	}
	
	BBAndroidGame( Activity activity ){
		_androidGame=this;
		_activity=activity;
		_view=new GameView( activity );
	}
	
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	
	Activity GetActivity(){
		return _activity;
	}
	
	View GetGameView(){
		return _view;
	}
	
	/**
	 * Starts the frame loop: one frame every 1000/rate ms of uptime (16 ms at 60 Hz).
	 */
	void StartTicking(){
		_handler.removeCallbacks( _ticker );
		_nextTick=SystemClock.uptimeMillis();
		_handler.postAtTime( _ticker,_nextTick );
	}
	
	void StopTicking(){
		_handler.removeCallbacks( _ticker );
	}
	
	void Tick(){
		int period=1000/( _updateRate>0 ? _updateRate : 60 );
		long now=SystemClock.uptimeMillis();
		_nextTick+=period;
		// After a stall the loop goes on from now rather than catching up.
		if( _nextTick<=now ) _nextTick=now+period;
		// Posted before the update, so an update that finishes the activity also stops the loop.
		_handler.postAtTime( _ticker,_nextTick );
		if( UpdateFrame() ) _view.invalidate();
	}
	
	void OnPause(){
		StopTicking();
		SuspendGame();
	}
	
	void OnResume(){
		ResumeGame();
		StartTicking();
	}
	
	void OnBackPressed(){
		_backPressed=true;
	}
	
	/**
	 * True when back was pressed since the flag was last cleared; clears it unless keep.
	 */
	boolean BackPressed( boolean keep ){
		boolean pressed=_backPressed;
		if( !keep ) _backPressed=false;
		return pressed;
	}
	
	void ExitApp(){
		_activity.finish();
	}
	
	/**
	 * Feeds a key to the input state; false for keys the game does not take.
	 */
	boolean OnKeyEvent( int keyCode,boolean down ){
		int key=-1;
		switch( keyCode ){
		case KeyEvent.KEYCODE_ESCAPE:key=27;break;
		// The Back button of gamepad unit 0 as mojo numbers it (JoyHit 6,0).
		case KeyEvent.KEYCODE_BUTTON_SELECT:key=262;break;
		}
		if( key==-1 ) return false;
		KeyEvent( key,down );
		return true;
	}
	
	/**
	 * "monkey://data/x" and "x" both name the asset "x".
	 */
	static String AssetPath( String path ){
		if( path.startsWith( "monkey://data/" ) ) return path.substring( 14 );
		return path;
	}
	
	InputStream OpenInputStream( String path ){
		try{
			return _activity.getAssets().open( AssetPath( path ) );
		}catch( IOException ex ){
			return null;
		}
	}
	
	/**
	 * The UTF-8 text of a data file; "" when it is missing.
	 */
	String LoadString( String path ){
		InputStream in=OpenInputStream( path );
		if( in==null ) return "";
		try{
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[4096];
			int n;
			while( (n=in.read( buf ))>0 ) out.write( buf,0,n );
			return new String( out.toByteArray(),StandardCharsets.UTF_8 );
		}catch( IOException ex ){
			return "";
		}finally{
			try{ in.close(); }catch( IOException ex ){}
		}
	}
	
	/**
	 * Returns the pool's sound id, or 0 when the asset cannot be opened or loaded.
	 */
	int LoadSound( String path,SoundPool pool ){
		try{
			AssetFileDescriptor fd=_activity.getAssets().openFd( AssetPath( path ) );
			try{
				return pool.load( fd,1 );
			}finally{
				fd.close();
			}
		}catch( IOException ex ){
			return 0;
		}
	}
	
	/**
	 * A prepared player for the asset, or null when it cannot be opened or prepared.
	 */
	MediaPlayer OpenMedia( String path ){
		MediaPlayer mp=null;
		try{
			AssetFileDescriptor fd=_activity.getAssets().openFd( AssetPath( path ) );
			try{
				mp=new MediaPlayer();
				mp.setDataSource( fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength() );
			}finally{
				fd.close();
			}
			mp.prepare();
			return mp;
		}catch( Exception ex ){
			if( mp!=null ) mp.release();
			return null;
		}
	}
	
	String LoadState(){
		return _activity.getSharedPreferences( "gxtkAppState",Context.MODE_PRIVATE ).getString( "state","" );
	}
	
	void SaveState( String state ){
		SharedPreferences.Editor editor=_activity.getSharedPreferences( "gxtkAppState",Context.MODE_PRIVATE ).edit();
		editor.putString( "state",state );
		editor.commit();
	}
}
