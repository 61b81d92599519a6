package com.valritor.wordcatcher;

/**
 * Told the answer to the notification permission request; a grant sets the bonus alarm.
 */
class c_PermissionCallback{
	public final c_PermissionCallback m_PermissionCallback_new(){
		return this;
	}
	public final void p_onPermissionResult(boolean t_granted){
		if(t_granted){
			c_Data.m_setNextBonusAlarm();
			c_Data.m_saveData();
		}
	}
}
