package com.valritor.wordcatcher;

import android.media.SoundPool;

import java.util.ArrayList;

/**
 * A sound loaded into a SoundPool. When a sample is no longer referenced, its sound is
 * unloaded from its pool at the next load (FlushDiscarded).
 */
class gxtkSample
{
	int sound;
	SoundPool pool;
	
	// The pool of the load in progress: gxtkAudio calls FlushDiscarded just before SetSound.
	static SoundPool loadingPool;
	static ArrayList<SoundPool> discardedPools=new ArrayList<SoundPool>();
	static ArrayList<Integer> discardedSounds=new ArrayList<Integer>();
	
	void SetSound( int sound ){
		this.sound=sound;
		pool=loadingPool;
	}
	
	@Override
	protected void finalize(){
		if( sound==0 ) return;
		synchronized( discardedSounds ){
			discardedPools.add( pool );
			discardedSounds.add( sound );
		}
		sound=0;
	}
	
	static void FlushDiscarded( SoundPool pool ){
		synchronized( discardedSounds ){
			// Sounds of other (older) pools are dropped: those pools are no longer in use.
			for( int i=0;i<discardedSounds.size();++i ){
				if( discardedPools.get( i )==pool ) pool.unload( discardedSounds.get( i ) );
			}
			discardedPools.clear();
			discardedSounds.clear();
		}
		loadingPool=pool;
	}
}
