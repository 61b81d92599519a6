package com.valritor.wordcatcher;

/**
 * Stand-in for a network ad SDK's interstitial ads, which this build does not include. No ad
 * ever arrives, so none is ever ready or shown; load requests are only counted.
 */
class BBNetworkAdManager
{
	int loadRequests;

	boolean isInterstitialReady(){
		return false;
	}

	void showInterstitial(){
		// Callers show only a ready interstitial, and none ever is: nothing to show.
	}

	void loadInterstitial(){
		loadRequests+=1;
	}
}
