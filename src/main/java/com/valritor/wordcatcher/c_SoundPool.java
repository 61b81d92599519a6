/*
 * An int-keyed map of sound configurations; p_put loads the file immediately and stores it, with
 * its channel and volume, under the id.
 */
package com.valritor.wordcatcher;

class c_SoundPool extends c_IntMap2{
	public final c_SoundPool m_SoundPool_new(){
		super.m_IntMap_new();
		return this;
	}
	public final void p_put(int t_iSoundID,String t_strFileName,int t_channel,float t_volume){
		c_SoundConfig t_sconf=new c_SoundConfig().m_SoundConfig_new(bb_audio.g_LoadSound(t_strFileName),t_channel,t_volume);
		this.p_Set3(t_iSoundID,t_sconf);
	}
}
