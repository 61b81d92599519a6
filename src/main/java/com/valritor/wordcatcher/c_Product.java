/*
 * Read-only accessors over the price, owned and identifier fields of the underlying store product.
 */
package com.valritor.wordcatcher;

class c_Product extends BBProduct{
	public final String p_Price(){
		return this.price;
	}
	public final boolean p_isOwned(){
		return this.owned;
	}
	public final String p_Identifier(){
		return this.identifier;
	}
	public final c_Product m_Product_new(){
		return this;
	}
}
