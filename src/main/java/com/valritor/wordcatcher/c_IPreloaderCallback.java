/*
 * Callback for a finished preload, with a string saying which one completed.
 */
package com.valritor.wordcatcher;

interface c_IPreloaderCallback{
	public void p_onPreloadComplete(String t_which);
}
