/*
 * Wraps an Android SoundPool with 32 numbered sample channels and one MediaPlayer for music. Each
 * channel and the music keep a state of 0 stopped, 1 playing or 2 paused. Stored volume, pan and
 * rate are applied to a live stream and reused by the next play. Suspend and Resume act without
 * changing these states, so channels paused by the caller stay paused. After OnDestroy releases
 * the pool, no sample call may follow.
 */
package com.valritor.wordcatcher;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

class gxtkAudio
{
	BBAndroidGame game;
	SoundPool pool;
	static class gxtkChannel
	{
		int state;
		int stream;
		float volume=1;
		float pan;
		float rate=1;
	}

	/**
	 * Channel numbers index this array unchecked, so callers must pass 0 to 31.
	 */
	gxtkChannel[] channels=new gxtkChannel[32];

	MediaPlayer music;
	int musicState=0;
	float musicVolume=1;
	
	gxtkAudio(){
		game=BBAndroidGame.AndroidGame();
		pool=new SoundPool( 32,AudioManager.STREAM_MUSIC,0 );
		for( int i=0;i<32;++i ) channels[i]=new gxtkChannel();
	}
		
	void OnDestroy(){
		for( int i=0;i<32;++i ){
			if( channels[i].state!=0 ) pool.stop( channels[i].stream );
		}
		pool.release();
		pool=null;
	}
	
	int Suspend(){
		if( musicState==1 ) music.pause();
		for( int i=0;i<32;++i ){
			if( channels[i].state==1 ) pool.pause( channels[i].stream );
		}
		return 0;
	}
	
	int Resume(){
		if( musicState==1 ) music.start();
		for( int i=0;i<32;++i ){
			if( channels[i].state==1 ) pool.resume( channels[i].stream );
		}
		return 0;
	}
	
	boolean LoadSample__UNSAFE__( gxtkSample sample,String path ){

		gxtkSample.FlushDiscarded( pool );
		
		int sound=game.LoadSound( path,pool );
		// LoadSound gives 0 on failure, which LoadSample turns into a null sample.
		if( sound==0 ) return false;
		
		sample.SetSound( sound );
		return true;
	}
	
	gxtkSample LoadSample( String path ){
	
		gxtkSample sample=new gxtkSample();
		
		if( !LoadSample__UNSAFE__( sample,path ) ) return null;
		
		return sample;
	}

	int PlaySample( gxtkSample sample,int channel,int flags ){
	
		gxtkChannel chan=channels[channel];
		
		if( chan.state!=0 ) pool.stop( chan.stream );
		
		// Splits volume by pan: pan 0 at volume 1 gives 0.5 per side, and pan 1 gives right 1 and
		// left 0.
		float rvol=chan.volume * (0.5f+chan.pan*0.5f);
		float lvol=chan.volume-rvol;
		
		// Bit 1 of flags requests looping, which SoundPool takes as loop count -1, repeating
		// forever.
		int loop=(flags&1)!=0 ? -1 : 0;
		
		chan.stream=pool.play( sample.sound,lvol,rvol,0,loop,chan.rate );
		
		// SoundPool returns stream ID 0 when play fails.
		if( chan.stream!=0 ){
			chan.state=1;
		}else{
			System.out.println( "PlaySample failed" );
			return -1;
		}
		
		return 0;
	}
	
	int StopChannel( int channel ){

		gxtkChannel chan=channels[channel];

		if( chan.state!=0 ){
			pool.stop( chan.stream );
			chan.state=0;
		}
		
		return 0;
	}

	int PauseChannel( int channel ){

		gxtkChannel chan=channels[channel];
		
		if( chan.state==1 ){
			pool.pause( chan.stream );
			chan.state=2;
		}
		
		return 0;
	}
	
	int ResumeChannel( int channel ){

		gxtkChannel chan=channels[channel];
		
		if( chan.state==2 ){
			pool.resume( chan.stream );
			chan.state=1;
		}
		
		return 0;
	}
	
	int ChannelState( int channel ){
		
		// Always reports -1, whatever the channel's stored state.
		return -1;
	}
	
	int SetVolume( int channel,float volume ){

		gxtkChannel chan=channels[channel];
		chan.volume=volume;
		
		// Without a stream yet, the value is only stored for the next PlaySample.
		if( chan.stream!=0 ){

			float rvol=chan.volume * (0.5f+chan.pan*0.5f);
			float lvol=chan.volume-rvol;
			
			pool.setVolume( chan.stream,lvol,rvol );
		}
		
		return 0;
	}
	
	int SetPan( int channel,float pan ){

		gxtkChannel chan=channels[channel];
		chan.pan=pan;
		
		if( chan.stream!=0 ){

			float rvol=chan.volume * (0.5f+chan.pan*0.5f);
			float lvol=chan.volume-rvol;
			
			pool.setVolume( chan.stream,lvol,rvol );
		}
		
		return 0;
	}
	
	int SetRate( int channel,float rate ){

		gxtkChannel chan=channels[channel];
		chan.rate=rate;
		
		if( chan.stream!=0 ){
			pool.setRate( chan.stream,chan.rate );
		}
		
		return 0;
	}
			
	int PlayMusic( String path,int flags ){
	
		StopMusic();
		
		music=game.OpenMedia( path );
		
		if( music==null ) return -1;
		
		music.setLooping( (flags&1)!=0 );
		// Applies the stored volume, so a volume set while nothing played still takes effect.
		music.setVolume( musicVolume,musicVolume );
		music.start();
		musicState=1;
		
		return 0;
	}
	
	int StopMusic(){
	
		if( musicState!=0 ){
			music.stop();
			music.release();
			musicState=0;
			music=null;
		}
		
		return 0;
	}
	
	int PauseMusic(){
	
		// Checking isPlaying keeps a track that already ended from being marked paused.
		if( musicState==1 && music.isPlaying() ){
			music.pause();
			musicState=2;
		}
		
		return 0;
	}
	
	int ResumeMusic(){
	
		if( musicState==2 ){
			music.start();
			musicState=1;
		}
	
		return 0;
	}
	
	int MusicState(){
		// A track that has finished without looping is released and reported as stopped.
		if( musicState==1 && !music.isPlaying() ){
			music.release();
			musicState=0;
			music=null;
		}
		
		return musicState;
	}
	
	int SetMusicVolume( float volume ){
	
		if( musicState!=0 ) music.setVolume( volume,volume );
		// Stored so the next PlayMusic starts at this volume.
		musicVolume=volume;
		
		return 0;
	}
}
