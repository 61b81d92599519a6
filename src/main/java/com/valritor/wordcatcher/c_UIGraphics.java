/*
 * Holds shared colour tables and safe-area insets, fetching the insets on the first read of either
 * edge.
 */
package com.valritor.wordcatcher;

class c_UIGraphics{
	static float[] m_SAFE_MARGINS;
	public static void m_initSafeMargins(){
		m_SAFE_MARGINS=nuts.getSafeAreaInsets();
	}
	public static float m_SAFE_BOTTOM(){
		// Index 1 of the inset array is the bottom edge and index 0 the top.
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[1];
	}
	public static float m_SAFE_TOP(){
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[0];
	}
	static int[] m_COLOR_RED;
	static int[] m_COLOR_WHITE;
	static int[] m_COLOR_BLACK;
}
