/*
 * Callback with a result code and the owned products when that query ends.
 */
package com.valritor.wordcatcher;

interface c_IOnGetOwnedProductsComplete{
	public void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
