/*
 * Checks that a clicked ad and a snoozed ad stay recorded when the preferences are reloaded and a
 * new manager is made. The clicked ad is not chosen in the first m_SNOOZE_CHOICES picks, and the
 * snoozed ad is chosen on the pick right after them.
 */
package com.valritor.wordcatcher;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad manager's choice rules; purchases are tested in ShopAndBonusTest. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest{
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
		// Each of these picks must skip both the clicked ad and the snoozed ad.
		for(int t_i=0;t_i<c_AdManager.m_SNOOZE_CHOICES;t_i++){
			assertTrue(t_ads.p_chooseNextAd());
			assertNotEquals(t_clicked,t_ads.p_appId());
			assertNotEquals(t_snoozed,t_ads.p_appId());
		}
		assertTrue(t_ads.p_chooseNextAd());
		assertEquals(t_snoozed,t_ads.p_appId());
	}
}
