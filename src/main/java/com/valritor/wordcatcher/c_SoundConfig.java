/*
 * Pairs a loaded sound with its default channel and its own volume, which playback multiplies by
 * the master volume.
 */
package com.valritor.wordcatcher;

class c_SoundConfig{
	c_Sound m_sound=null;
	int m_channel=0;
	float m_volumeLevel=.0f;
	public final c_SoundConfig m_SoundConfig_new(c_Sound t_sound,int t_channel,float t_volume){
		this.m_sound=t_sound;
		this.m_channel=t_channel;
		this.m_volumeLevel=t_volume;
		return this;
	}
	public final c_SoundConfig m_SoundConfig_new2(){
		return this;
	}
}
