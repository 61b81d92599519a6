/*
 * Calls a puzzle scene accepts from its parts: back button, settings and purchase dialogs, word
 * entry progress, book deactivation and word area reveal.
 */
package com.valritor.wordcatcher;

interface c_IPuzzleScene{
	public void p_deactivateBook();
	public void p_onBackButtonHit();
	public void p_showSettingsDialog(boolean t_show);
	public void p_showPurchaseDialog(boolean t_show);
	public void p_onWordEntryUpdate(String t_word,boolean t_complete);
	public void p_onWordAreaRevealed();
}
