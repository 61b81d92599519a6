package com.valritor.wordcatcher;

class bb_textmanager{
	// Multiplies the text heights that dialogs derive from the device height.
	static float g_FONT_HEIGHT_MULTIPLIER=1.0f;
}
