package com.valritor.wordcatcher;

/**
 * Store front over the platform's billing service. Opening the store and buying run in the
 * service; the result is picked up by the async event poll and handed to the listener on the
 * main loop. Results: 0 success, 3 cancelled by the player, -1 error.
 */
class c_MonkeyStore implements c_IAsyncEventSource{
	BBBillingService m__service=null;
	c_Stack3 m__products=null;
	// 0 closed, 1 opening, 2 open, 3 buying.
	int m__state=0;
	c_IOnOpenStoreComplete m__onOpen=null;
	c_IOnBuyProductComplete m__onBuy=null;
	c_Product m__buying=null;
	public final c_MonkeyStore m_MonkeyStore_new(){
		this.m__service=new BBBillingService();
		this.m__products=new c_Stack3().m_Stack_new();
		return this;
	}
	public final void p_AddProducts(String[] t_ids,int t_type){
		for(int t_i=0;t_i<bb_std_lang.length(t_ids);t_i=t_i+1){
			c_Product t_product=new c_Product().m_Product_new();
			t_product.identifier=t_ids[t_i];
			t_product.type=t_type;
			this.m__products.p_Push7(t_product);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete){
		if(this.m__state!=0){
			return;
		}
		this.m__state=1;
		this.m__onOpen=t_onComplete;
		bb_asyncevent.g_AddAsyncEventSource(this);
		this.m__service.OpenStoreAsync(this.m__products.p_ToArray());
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onComplete){
		if(this.m__state!=2){
			return;
		}
		this.m__state=3;
		this.m__buying=t_product;
		this.m__onBuy=t_onComplete;
		bb_asyncevent.g_AddAsyncEventSource(this);
		this.m__service.BuyProductAsync(t_product);
	}
	public final boolean p_IsOpen(){
		return this.m__state>=2;
	}
	public final boolean p_IsBusy(){
		return this.m__state==1 || this.m__state==3;
	}
	public final c_Product p_GetProduct(String t_id){
		for(int t_i=0;t_i<this.m__products.p_Length2();t_i=t_i+1){
			if(this.m__products.p_Get2(t_i).identifier.compareTo(t_id)==0){
				return this.m__products.p_Get2(t_i);
			}
		}
		return null;
	}
	public final c_Product[] p_GetProducts2(int t_type){
		c_Stack3 t_result=new c_Stack3().m_Stack_new();
		for(int t_i=0;t_i<this.m__products.p_Length2();t_i=t_i+1){
			if(this.m__products.p_Get2(t_i).type==t_type){
				t_result.p_Push7(this.m__products.p_Get2(t_i));
			}
		}
		return t_result.p_ToArray();
	}
	public final void p_UpdateAsyncEvents(){
		if(this.m__service.IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_result=this.m__service.GetResult();
		if(this.m__state==1){
			if(t_result==0){
				this.m__state=2;
			}else{
				this.m__state=0;
			}
			// The service keeps no unfinished purchases, so none are handed over on open.
			this.m__onOpen.p_OnOpenStoreComplete(t_result,new c_Product[0]);
		}else if(this.m__state==3){
			this.m__state=2;
			c_Product t_product=this.m__buying;
			this.m__buying=null;
			// A consumable is used up at once; a non-consumable stays owned.
			if(t_result==0 && t_product.type==2){
				t_product.owned=true;
			}
			this.m__onBuy.p_OnBuyProductComplete(t_result,t_product);
		}
	}
}
