/*
 * Saves a bought product with its quantity, and restores purchases from a product list.
 */
package com.valritor.wordcatcher;

interface c_IPurchaseDataProcessor{
	public void p_savePurchase(c_Product t_product,int t_quantity);
	public void p_restorePurchases(c_Product[] t_productList);
}
