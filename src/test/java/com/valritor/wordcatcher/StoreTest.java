package com.valritor.wordcatcher;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest{
	static class Results implements c_IOnOpenStoreComplete,c_IOnBuyProductComplete{
		int open=-99;
		int buy=-99;
		public void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted){ open=t_result; }
		public void p_OnBuyProductComplete(int t_result,c_Product t_product){ buy=t_result; }
	}
	static class ListenerScene extends c_Scene implements c_IPurchaseListener,c_IPurchaseDataProcessor{
		java.util.List<Integer> results=new java.util.ArrayList<Integer>();
		int saved=0;
		public void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_msg){ results.add(t_result); }
		public void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products){}
		public void p_savePurchase(c_Product t_product,int t_quantity){ saved+=1; }
		public void p_restorePurchases(c_Product[] t_products){}
	}

	@After
	public void reset(){
		BBBillingService.testPaid=false;
		bb_director.g_activeScene=null;
	}

	// Runs the async event loop until the store has answered.
	static void settle(c_MonkeyStore t_store) throws InterruptedException{
		for(int t_i=0;t_i<2000 && t_store.p_IsBusy();t_i++){
			Thread.sleep(1);
			bb_asyncevent.g_UpdateAsyncEvents();
		}
		assertFalse(t_store.p_IsBusy());
	}

	static c_MonkeyStore openStore(Results t_results) throws InterruptedException{
		c_MonkeyStore t_store=new c_MonkeyStore().m_MonkeyStore_new();
		t_store.p_AddProducts(new String[]{"coins_1"},1);
		t_store.p_AddProducts(new String[]{"unlock_all"},2);
		t_store.p_OpenStoreAsync(t_results);
		settle(t_store);
		assertEquals(0,t_results.open);
		assertTrue(t_store.p_IsOpen());
		return t_store;
	}

	@Test
	public void unpaidPurchaseIsCancelledAndNothingOwned() throws InterruptedException{
		Results t_results=new Results();
		c_MonkeyStore t_store=openStore(t_results);
		t_store.p_BuyProductAsync(t_store.p_GetProduct("unlock_all"),t_results);
		assertTrue(t_store.p_IsBusy());
		settle(t_store);
		assertEquals(3,t_results.buy);
		assertFalse(t_store.p_GetProduct("unlock_all").p_isOwned());
		assertEquals("",t_store.p_GetProduct("unlock_all").p_Price());
	}

	@Test
	public void paidPurchaseIsBought() throws InterruptedException{
		BBBillingService.testPaid=true;
		Results t_results=new Results();
		c_MonkeyStore t_store=openStore(t_results);
		t_store.p_BuyProductAsync(t_store.p_GetProduct("unlock_all"),t_results);
		settle(t_store);
		assertEquals(0,t_results.buy);
		assertTrue(t_store.p_GetProduct("unlock_all").p_isOwned());
		assertEquals(1,t_store.p_GetProducts2(2).length);
	}

	@Test
	public void requestWhileBusyIsAnsweredBusy() throws InterruptedException{
		BBBillingService.testPaid=true;
		ListenerScene t_scene=new ListenerScene();
		bb_director.g_activeScene=t_scene;
		c_PurchaseManager t_manager=new c_PurchaseManager().m_PurchaseManager_new(t_scene);
		t_manager.p_addProducts(new String[]{"coins_1"},1);
		t_manager.p_openStore();
		settle(t_manager.m__store);
		t_manager.p_sendPurchaseRequest("coins_1");
		t_manager.p_sendPurchaseRequest("coins_1");
		assertEquals(java.util.Arrays.asList(2),t_scene.results);
		settle(t_manager.m__store);
		assertEquals(java.util.Arrays.asList(2,0),t_scene.results);
		assertEquals(1,t_scene.saved);
	}

	@Test
	public void adsSkipClickedAndSnoozedAcrossRestart(){
		new BBAndroidGame(Robolectric.buildActivity(Activity.class).setup().get());
		bb_director.g_uiLanguageId=0;
		bb_director.g_sharedPreferences=c_SharedPreferences.m_init();
		c_AdManager t_ads=new c_AdManager().m_AdManager_new();
		assertTrue(t_ads.p_chooseNextAd());
		String t_clicked=t_ads.p_appId();
		t_ads.p_setAdClicked();
		assertTrue(t_ads.p_chooseNextAd());
		String t_snoozed=t_ads.p_appId();
		t_ads.p_snoozeAd();
		// As after a restart: preferences read back from storage, a new manager.
		bb_director.g_sharedPreferences=c_SharedPreferences.m_init();
		t_ads=new c_AdManager().m_AdManager_new();
		for(int t_i=0;t_i<c_AdManager.m_SNOOZE_CHOICES;t_i++){
			assertTrue(t_ads.p_chooseNextAd());
			assertNotEquals(t_clicked,t_ads.p_appId());
			assertNotEquals(t_snoozed,t_ads.p_appId());
		}
		assertTrue(t_ads.p_chooseNextAd());
		assertEquals(t_snoozed,t_ads.p_appId());
	}
}
