package com.valritor.wordcatcher;

/**
 * Stand-in for the platform's in-app billing service (the app store's billing API), which this
 * build does not include. It knows the products it was given and has no prices for them. Every
 * purchase is answered as cancelled by the player: nothing is ever paid. Each request runs on
 * its own thread; the service is busy until it has answered.
 */
class BBBillingService
{
	static final int RESULT_OK=0;
	// The code the store's callers show as "cancelled" (c_PuzzleScene/c_TitleScene.p_onPurchaseComplete).
	static final int RESULT_CANCELLED=3;
	static final int RESULT_ERROR=-1;

	// Set only by test code: purchases are then answered as paid.
	static boolean testPaid;

	BBProduct[] products=new BBProduct[0];
	volatile boolean running;
	volatile int result;

	void OpenStoreAsync( final BBProduct[] given ){
		Start( new Runnable(){
			public void run(){
				for( BBProduct p : given ) p.price="";
				products=given;
				result=RESULT_OK;
			}
		} );
	}

	void BuyProductAsync( final BBProduct product ){
		Start( new Runnable(){
			public void run(){
				if( !Knows( product ) ){
					result=RESULT_ERROR;
				}else{
					result=testPaid ? RESULT_OK : RESULT_CANCELLED;
				}
			}
		} );
	}

	boolean IsRunning(){
		return running;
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

	void Start( final Runnable request ){
		running=true;
		new Thread( new Runnable(){
			public void run(){
				request.run();
				running=false;
			}
		} ).start();
	}
}
