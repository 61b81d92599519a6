/*
 * Manages audio settings and playback: the sound and music flags persisted to shared preferences,
 * the master volumes, a pool of sound effects keyed by id, and a music state. m__musicState is 0
 * after stop, 1 after play or resume and 2 after pause. The pause, resume and play methods call
 * bb_audio only for the transition that matches the current state.
 */
package com.valritor.wordcatcher;

class c_SoundManager{
	boolean m__soundEnabled=true;
	boolean m__musicEnabled=true;
	int m__musicState=0;
	float m__masterSoundVolume=1.0f;
	float m__masterMusicVolume=1.0f;
	c_SoundPool m__soundPool=(new c_SoundPool()).m_SoundPool_new();
	int m__lastUsedChannel=0;
	/**
	 * Preferences are written only when the flag actually changes.
	 */
	public final void p_soundEnabled(boolean t_bSoundEnabled){
		if(m__soundEnabled==t_bSoundEnabled){
			return;
		}
		this.m__soundEnabled=t_bSoundEnabled;
		bb_director.g_sharedPreferences.p_AddPrim("sound_enabled",t_bSoundEnabled);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final boolean p_soundEnabled2(){
		return m__soundEnabled;
	}
	public final void p_stopMusic(){
		bb_audio.g_StopMusic();
		this.m__musicState=0;
	}
	public final void p_musicEnabled(boolean t_bMusicEnabled){
		if(m__musicEnabled==t_bMusicEnabled){
			return;
		}
		this.m__musicEnabled=t_bMusicEnabled;
		bb_director.g_sharedPreferences.p_AddPrim("music_enabled",t_bMusicEnabled);
		bb_director.g_sharedPreferences.p_commit(false);
		if(!t_bMusicEnabled){
			this.p_stopMusic();
		}
	}
	public final boolean p_musicEnabled2(){
		return m__musicEnabled;
	}
	/**
	 * Values below 0.01 snap to 0. This setter does not persist the volume; p_saveMasterVolume
	 * does.
	 */
	public final void p_masterSoundVolume(float t_volume){
		this.m__masterSoundVolume=t_volume;
		if(m__masterSoundVolume<0.01f){
			this.m__masterSoundVolume=0.0f;
		}
	}
	public final float p_masterSoundVolume2(){
		return m__masterSoundVolume;
	}
	/**
	 * The value is applied to music at once, whereas the sound volume only takes effect as each
	 * sound starts.
	 */
	public final void p_masterMusicVolume(float t_volume){
		if(t_volume<0.01f){
			t_volume=0.0f;
		}
		bb_audio.g_SetMusicVolume(t_volume);
		this.m__masterMusicVolume=t_volume;
	}
	public final float p_masterMusicVolume2(){
		return m__masterMusicVolume;
	}
	/**
	 * Any backend value other than 0, 1 or 2 leaves the stored state unchanged.
	 */
	public final void p_syncMusicState(){
		int t_bbMusicState=bb_audio.g_MusicState();
		if(t_bbMusicState==0){
			this.m__musicState=0;
		}else{
			if(t_bbMusicState==1){
				this.m__musicState=1;
			}else{
				if(t_bbMusicState==2){
					this.m__musicState=2;
				}
			}
		}
	}
	public final void p_pauseMusic(){
		if(m__musicState==1){
			bb_audio.g_PauseMusic();
			this.m__musicState=2;
		}
	}
	public final void p_resumeMusic(){
		if(!this.p_musicEnabled2()){
			return;
		}
		if(m__musicState==2){
			bb_audio.g_ResumeMusic();
			this.m__musicState=1;
		}
	}
	public final void p_loadSound(int t_iSoundID,String t_strFileName,int t_channel,float t_volume){
		this.m__soundPool.p_put(t_iSoundID,t_strFileName,t_channel,t_volume);
	}
	/**
	 * Channel -1 uses the sound's configured channel. Channel -2 takes the one after the last
	 * used, passed through g_wrapNumber with bounds 0 and 31, so a last channel of 5 gives 6.
	 * Unknown ids play nothing, and the volume is the sound's level times the master volume.
	 */
	public final void p_playSound(int t_iSoundId,int t_channel,float t_playbackRate){
		if(!this.p_soundEnabled2()){
			return;
		}
		c_SoundConfig t_sconf=this.m__soundPool.p_Get2(t_iSoundId);
		if(t_sconf!=null){
			if(t_channel==-1){
				t_channel=t_sconf.m_channel;
			}
			if(t_channel==-2){
				t_channel=bb_utilities.g_wrapNumber(this.m__lastUsedChannel+1,0,31);
			}
			bb_audio.g_SetChannelRate(t_channel,t_playbackRate);
			bb_audio.g_SetChannelVolume(t_channel,t_sconf.m_volumeLevel*this.m__masterSoundVolume);
			bb_audio.g_PlaySound(t_sconf.m_sound,t_channel,0);
			this.m__lastUsedChannel=t_channel;
		}
	}
	public final void p_playMusic(String t_bbPath,int t_flags){
		if(!this.m__musicEnabled){
			return;
		}
		bb_audio.g_SetMusicVolume(this.m__masterMusicVolume);
		// A paused track resumes and a stopped one starts the given path; if music is already
		// playing, only the volume is reapplied.
		if(this.m__musicState==2){
			bb_audio.g_ResumeMusic();
		}
		if(this.m__musicState==0){
			bb_audio.g_PlayMusic(t_bbPath,t_flags);
		}
		this.m__musicState=1;
	}
	/**
	 * Multiplies one table entry per step, starting at index 1 and cycling modulo 7. Note 2 gives
	 * 1.12261581 × 1.05970872 ≈ 1.19, and any note of 0 or below gives 1.
	 */
	public final float p_getRateForNote(int t_note){
		float t_rate=1.0f;
		int t_i=1;
		while(t_i<=t_note){
			t_rate*=this.m_NOTE_RATE_MULTIPLIER[t_i%7];
			t_i=t_i+1;
		}
		return t_rate;
	}
	float[] m_NOTE_RATE_MULTIPLIER={1.12232415f,1.12261581f,1.05970872f,1.12230873f,1.12244892f,1.12254548f,1.05928087f};
	/**
	 * Writes and commits both master volumes, since the volume setters keep them only in memory.
	 */
	public final void p_saveMasterVolume(){
		bb_director.g_sharedPreferences.p_AddPrim3("sound_volume",this.m__masterSoundVolume);
		bb_director.g_sharedPreferences.p_AddPrim3("music_volume",this.m__masterMusicVolume);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final c_SoundManager m_SoundManager_new(){
		return this;
	}
}
