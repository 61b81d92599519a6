package com.valritor.wordcatcher;

/**
 * The director's view of the host activity: the back button and leaving the app.
 */
class c_DirectorActivity extends Object{
	public final c_DirectorActivity m_DirectorActivity_new(){
		return this;
	}
	/**
	 * True when back was pressed since the flag was last cleared; clears it unless t_keep.
	 */
	public final boolean p_isBackPressed(boolean t_keep){
		return BBAndroidGame.AndroidGame().BackPressed(t_keep);
	}
	public final void p_exitApp(){
		BBAndroidGame.AndroidGame().ExitApp();
	}
}
