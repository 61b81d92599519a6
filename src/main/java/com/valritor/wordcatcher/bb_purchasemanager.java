/*
 * Global slot for the purchase manager; it stays null until assigned.
 */
package com.valritor.wordcatcher;

class bb_purchasemanager{
	static c_PurchaseManager g_purchaseManager;
}
