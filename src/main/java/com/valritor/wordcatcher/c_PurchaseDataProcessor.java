/*
 * Applies a completed purchase. It credits the coin amount that c_Data maps to the product
 * identifier and marks the user as paying, both in shared preferences under "hadIAP" and in
 * bb_.g_isPayingUser. It then saves data. Restoring purchases changes nothing.
 */
package com.valritor.wordcatcher;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor{
	public final void p_savePurchase(c_Product t_product,int t_quantity){
		String t_currency="";
		if(bb_director.g_uiLanguageId>=0){
			t_currency=c_UIText.m_language[bb_director.g_uiLanguageId];
		}
		int t_coins=c_Data.m_getSkuCoins(t_product.p_Identifier());
		c_Data.m_addCoins(t_coins);
		int t_skuIndex=c_Data.m_getSkuIndex(t_product.p_Identifier());
		float t_price=0.0f;
		if(t_skuIndex>=0){
			t_price=Float.parseFloat(c_Data.m_skuPrice[t_skuIndex].trim());
			t_price=bb_utilities.g_round(t_price);
		}
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		bb_.g_isPayingUser=true;
		c_Data.m_saveData();
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(){
		return this;
	}
	public final void p_restorePurchases(c_Product[] t_productList){
	}
}
