/*
 * Shared bold and small fonts; both stay null until assigned.
 */
package com.valritor.wordcatcher;

class bb_uigraphics{
	static c_BitmapFont g_boldFont;
	static c_BitmapFont g_smallFont;
}
