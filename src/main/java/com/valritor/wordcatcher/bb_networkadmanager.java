/*
 * Holds one shared ad manager, created when this class is first initialized.
 */
package com.valritor.wordcatcher;

class bb_networkadmanager{
	static BBNetworkAdManager g_networkAdManager=new BBNetworkAdManager();
}
