/*
 * Two static bitmap fonts shared by the UI; both start null.
 */
package com.valritor.wordcatcher;

class bb_game_ui{
	static c_BitmapFont g_thinFont;
	static c_BitmapFont g_cursiveFont;
}
