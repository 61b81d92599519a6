/*
 * Callback for opening the store, with a result code and the interrupted products.
 */
package com.valritor.wordcatcher;

interface c_IOnOpenStoreComplete{
	public void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
