/*
 * Receives modal dialog button presses by id, and requests to show or hide the shade.
 */
package com.valritor.wordcatcher;

interface c_IDialogCallback{
	public void p_onButtonPressed(c_ModalDialog t_dialog,String t_buttonId);
	public void p_showDialogShade(boolean t_show);
}
