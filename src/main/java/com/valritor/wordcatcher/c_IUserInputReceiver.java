package com.valritor.wordcatcher;

interface c_IUserInputReceiver{
	/**
	 * Handles this frame's input; returns true when it was consumed.
	 */
	public boolean p_receiveInput();
}
