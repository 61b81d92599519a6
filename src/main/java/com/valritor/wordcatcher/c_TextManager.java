/*
 * Holds five static string tables, three one-dimensional and two two-dimensional, on top of the
 * inherited c_UIText. Nothing here fills them.
 */
package com.valritor.wordcatcher;

class c_TextManager extends c_UIText{
	static String[] m_notificationMessage;
	static String[] m_notificationTitle;
	static String[][] m_pbBigText;
	static String[][] m_pricePointInfo;
	static String[] m_unlockedWords;
	public c_TextManager(){
	}
}
