/*
 * Wraps the store for purchases and restores, reporting results to the active scene when it
 * implements the purchase listener. A purchase request while the store is closed is saved as a
 * pending SKU and opens the store. When the store opens successfully, products it reports are
 * credited as purchases and owned products go to restorePurchases. The pending purchase is bought
 * once the owned-products query completes. Each successful purchase goes through the data
 * processor before the listener hears of it.
 */
package com.valritor.wordcatcher;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete{
	c_IPurchaseDataProcessor m__dataProcessor=null;
	c_MonkeyStore m__store=null;
	String m__pendingSku="";
	boolean m__hasPendingPurchase=false;
	boolean m__hasPendingRestore=false;
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor t_dataProcessor){
		this.m__dataProcessor=t_dataProcessor;
		this.m__store=new c_MonkeyStore().m_MonkeyStore_new();
		return this;
	}
	public final void p_addProducts(String[] t_productIdentifiers,int t_flags){
		this.m__store.p_AddProducts(t_productIdentifiers,t_flags);
	}
	public final void p_openStore(){
		this.m__store.p_OpenStoreAsync(this);
	}
	public final c_Product p_getProduct(String t_identifier){
		return this.m__store.p_GetProduct(t_identifier);
	}
	/**
	 * The listener is the active scene cast to the listener interface; with no active scene it is
	 * null and results are dropped.
	 */
	public final c_IPurchaseListener p_getListener(){
		if(bb_director.g_activeScene!=null){
			return bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		}
		return null;
	}
	public final void p_sendPurchaseRequest(String t_sku){
		c_IPurchaseListener t_listener=p_getListener();
		// A busy store rejects the request at once with code 2 instead of queuing it.
		if(this.m__store.p_IsBusy()){
			if(t_listener!=null){
				t_listener.p_onPurchaseComplete(2,null,0,"");
			}
			return;
		}
		if(this.m__store.p_IsOpen()){
			c_Product t_product=this.m__store.p_GetProduct(t_sku);
			if(t_product!=null){
				this.m__store.p_BuyProductAsync(t_product,this);
			}else{
				if(t_listener!=null){
					// Code -1 tells the listener the SKU is not among the store's products.
					t_listener.p_onPurchaseComplete(-1,null,0,"");
				}
				bb_std_lang.print("ERROR: product "+t_sku+" not found");
			}
		}else{
			// Remember the request; the store is opened first.
			this.m__pendingSku=t_sku;
			this.m__hasPendingPurchase=true;
			p_openStore();
		}
	}
	/**
	 * Coins are credited only on error code 0, but the listener is notified for every code.
	 */
	public final void p_OnBuyProductComplete2(int t_errorCode,c_Product t_product,int t_quantity,String t_extErrorInfo){
		if(t_errorCode==0){
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_savePurchase(t_product,t_quantity);
			}
		}
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(t_errorCode,t_product,t_quantity,t_extErrorInfo);
		}
	}
	/**
	 * The short form assumes a quantity of one and no extra error text.
	 */
	public final void p_OnBuyProductComplete(int t_errorCode,c_Product t_product){
		p_OnBuyProductComplete2(t_errorCode,t_product,1,"");
	}
	public final void p_OnOpenStoreComplete(int t_errorCode,c_Product[] t_products){
		if(t_errorCode==0){
			// Products reported on open are completed as successful purchases.
			int t_count=bb_std_lang.length(t_products);
			int t_i=0;
			while(t_i<t_count){
				c_Product t_product=t_products[t_i];
				t_i=t_i+1;
				p_OnBuyProductComplete(0,t_product);
			}
			// The owned list is filtered again by isOwned before it reaches restorePurchases.
			c_Product[] t_ownedProducts=this.m__store.p_GetProducts2(2);
			c_Stack3 t_owned=new c_Stack3().m_Stack_new();
			int t_j=0;
			while(t_j<bb_std_lang.length(t_ownedProducts)){
				c_Product t_product2=t_ownedProducts[t_j];
				t_j=t_j+1;
				if(t_product2.p_isOwned()){
					t_owned.p_Push7(t_product2);
				}
			}
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_restorePurchases(t_owned.p_ToArray());
			}
		}else{
			c_IPurchaseListener t_listener=p_getListener();
			// When opening fails, every pending restore or purchase is cleared and reported with
			// code 3, so a later open does not resume it.
			if(this.m__hasPendingRestore){
				this.m__hasPendingRestore=false;
				if(t_listener!=null){
					t_listener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	public final void p_OnGetOwnedProductsComplete(int t_errorCode,c_Product[] t_products){
		if(t_errorCode==0){
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_restorePurchases(t_products);
			}
			// The pending SKU is bought only after a successful owned-products query. The flag is
			// cleared first, so the SKU is bought only once.
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				this.m__store.p_BuyProductAsync(this.m__store.p_GetProduct(this.m__pendingSku),this);
			}
		}
		// The restore result reaches the listener whatever the error code.
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onRestorePurchasesComplete(t_errorCode,t_products);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
}
