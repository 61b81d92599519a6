package com.valritor.wordcatcher;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store's product types and the ad manager's choice rules; the purchase jobs are in ShopAndBonusTest. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest{
	static class Results implements c_IOnOpenStoreComplete,c_IOnBuyProductComplete{
		int open=-99;
		int buy=-99;
		public void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted){ open=t_result; }
		public void p_OnBuyProductComplete(int t_result,c_Product t_product){ buy=t_result; }
	}
	@After
	public void reset(){
		BBBillingService.testPaid=false;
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
