package com.valritor.wordcatcher;

class bb_audio{
	static gxtkAudio g_device=null;
	public static void g_SetAudioDevice(gxtkAudio t_dev){
		g_device=t_dev;
	}
	/**
	 * Null when the file cannot be loaded.
	 */
	public static c_Sound g_LoadSound(String t_path){
		gxtkSample t_sample=g_device.LoadSample(bb_data.g_FixDataPath(t_path));
		if(t_sample!=null){
			// The returned c_Sound keeps the sample; g_PlaySound later passes it to the device.
			return (new c_Sound()).m_Sound_new(t_sample);
		}
		return null;
	}
	public static void g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		// A sound that failed to load plays nothing.
		if(t_sound!=null && t_sound.m_sample!=null){
			g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
	}
	public static void g_SetChannelVolume(int t_channel,float t_volume){
		g_device.SetVolume(t_channel,t_volume);
	}
	public static void g_SetChannelRate(int t_channel,float t_rate){
		g_device.SetRate(t_channel,t_rate);
	}
	/**
	 * Flag bit 1 loops the track.
	 */
	public static void g_PlayMusic(String t_path,int t_flags){
		// Music is played by path on the device rather than loaded as a c_Sound.
		g_device.PlayMusic(bb_data.g_FixDataPath(t_path),t_flags);
	}
	public static void g_StopMusic(){
		g_device.StopMusic();
	}
	public static void g_PauseMusic(){
		g_device.PauseMusic();
	}
	public static void g_ResumeMusic(){
		g_device.ResumeMusic();
	}
	/**
	 * 0 stopped, 1 playing, 2 paused.
	 */
	public static int g_MusicState(){
		return g_device.MusicState();
	}
	public static void g_SetMusicVolume(float t_volume){
		g_device.SetMusicVolume(t_volume);
	}
}
