package com.valritor.wordcatcher;

/**
 * Stand-in for the platform's in-app billing service (the app store's billing API), which this
 * build does not include. It knows the products it was given and has no prices for them. Every
 * purchase is answered as cancelled by the player: nothing is ever paid. Each request runs on
 * its own thread; the service is busy until it has answered.
 */
class BBBillingService extends BBThread
{
	static final int RESULT_OK=0;
	// The code the store's callers show as "cancelled" (c_PuzzleScene/c_TitleScene.p_onPurchaseComplete).
	static final int RESULT_CANCELLED=3;
	static final int RESULT_ERROR=-1;

	BBProduct[] products=new BBProduct[0];
	BBProduct[] opening;
	BBProduct buying;
	int result;

	void OpenStoreAsync( BBProduct[] given ){
		opening=given;
		buying=null;
		Start();
	}

	void BuyProductAsync( BBProduct product ){
		opening=null;
		buying=product;
		Start();
	}

	public void Run__UNSAFE__(){
		if( opening!=null ){
			products=opening;
			result=RESULT_OK;
		}else if( !Knows( buying ) ){
			result=RESULT_ERROR;
		}else{
			result=RESULT_CANCELLED;
		}
	}

	int GetResult(){
		return result;
	}

	boolean Knows( BBProduct product ){
		for( BBProduct p : products ){
			if( p==product ) return true;
		}
		return false;
	}
}
