/*
 * Receives purchase outcomes with result, product, quantity and message, and also restore results.
 */
package com.valritor.wordcatcher;

interface c_IPurchaseListener{
	public void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_msg);
	public void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products);
}
