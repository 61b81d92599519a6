/*
 * Robolectric tests that drive the running game through GameDriver and check the coin shop, the
 * periodic coin bonus, the rate prompt, in-house and network ads, and the notification permission
 * prompt. Every test calls start first. It launches the game, picks English, lets a lambda edit
 * the saved data, saves it and restarts, so the title comes back reading that state. payingStore
 * swaps the store's service for a subclass that turns a cancelled answer into success. await
 * interleaves real sleeps with frames for answers from other threads. Coins are checked both in
 * memory and in saved preferences.
 */
package com.valritor.wordcatcher;

import static com.valritor.wordcatcher.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSoundPool;

/** The shop (coin packs) and the bonuses, ads and prompts around the puzzles. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndBonusTest {
	/**
	 * JUnit creates a new instance per test, so each test has its own driver.
	 */
	GameDriver game = new GameDriver();

	/** Test code only: a billing service that answers every purchase of a product it knows as paid. */
	static class PaidBillingService extends BBBillingService {
		@Override
		public void Run__UNSAFE__() {
			// The real request runs first; only a pending purchase answered as cancelled is
			// rewritten, and other results pass through.
			super.Run__UNSAFE__();
			if (buying != null && result == RESULT_CANCELLED) result = RESULT_OK;
		}
	}

	/** Puts a paying service, knowing the opened store's products, into the game's store. */
	static void payingStore() {
		c_MonkeyStore store = bb_purchasemanager.g_purchaseManager.m__store;
		PaidBillingService paid = new PaidBillingService();
		// The product list is copied so the replacement still knows the store's SKUs; it must be
		// read before the service is swapped.
		paid.products = store.m__service.products;
		store.m__service = paid;
	}

	/** Launches with English chosen, lets prep change the saved state, and restarts on the title. */
	void start(Runnable prep) {
		game.launch();
		c_Data.m_setLanguage(0);
		// Puzzles are reloaded for the chosen language before prep marks any of them solved.
		c_Data.m_reloadPuzzles();
		prep.run();
		// Saving before the restart is what makes prep's edits visible afterwards.
		c_Data.m_saveData();
		game.restart();
	}

	static void solveFirst(int level, int n) {
		c_ArrayList12 all = c_Data.m_getAllPuzzlesForLevel(level, true);
		for (int i = 0; i < n; i++) {
			// Takes puzzles from the front of the level's list and records each as solved with its
			// word count.
			c_PuzzleData p = all.p_RemoveFirst();
			c_Data.m_markPuzzleAsSolved(p.m_id, p.m_wordList.p_Size());
		}
	}

	/** As when the player was asked for the notification permission before. */
	static void askedBefore() {
		// The permission test leaves this out and sees a popup after its first solved puzzle.
		bb_director.g_sharedPreferences.p_AddPrim(BBLocalNotifications.ASKED_KEY, true);
	}

	/** From the title: Play, then the level's button on the map when the map opens. */
	void play(int level) {
		// playLevel returns the puzzle scene, so its level confirms the right one opened.
		assertEquals(level, game.playLevel(level).m_level);
	}

	/** Drags across each word's tiles, then taps Next on the end dialog. */
	void solveAndNext() {
		game.solvePuzzle(1);
		// Four seconds lets the end of the puzzle play out so the end dialog is visible before
		// Next is pressed.
		seconds(4);
		assertTrue(puzzle().m_puzzleEndDialog.p_visible());
		game.pressButton(puzzle().m_puzzleEndDialog, "next");
	}

	/** Frames with real time in between, for answers from other threads. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of a 2 ms sleep plus one frame, then a hard failure; the extra half
		// second lets the resulting dialog settle.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) { Thread.sleep(2); frames(1); }
		assertTrue(done.getAsBoolean());
		seconds(0.5f);
	}

	/**
	 * The default of -1 tells a missing saved value apart from zero coins.
	 */
	static int savedCoins() { return c_SharedPreferences.m_init().p_GetItem3("coins", -1); }

	String openedUrl() {
		// A link opens as a VIEW intent, and its data string is the URI.
		Intent i = shadowOf(game.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	/** Opens the shop from the header's coin counter and taps a pack. */
	void buy(int pack) {
		game.tap(puzzle().m_headerArea.m_coinCounter);
		seconds(0.5f);
		game.tap(puzzle().m_purchaseDialog.m_iapButtons[pack]);
	}

	@Test
	public void unpaidPurchaseShowsCancelledAndAddsNoCoins() throws InterruptedException {
		start(() -> c_Data.m_coins = 5);
		play(0);
		// With only 5 coins, the hint button opens the shop.
		game.tap(puzzle().m_hintButton);
		c_PurchaseDialog shop = puzzle().m_purchaseDialog;
		assertTrue(shop.p_visible());
		assertEquals(3, shop.m_iapButtons.length);
		assertEquals("Buy for $1.99", ((c_Label) shop.m_iapButtons[1].m_children.p_Get2(3)).p_text());
		// Without payingStore, the store's own service answers this purchase as cancelled.
		game.tap(shop.m_iapButtons[0]);
		await(() -> puzzle().m_msgDialog != null);
		assertTrue(puzzle().m_msgDialog.p_visible());
		assertEquals("Cancelled", puzzle().m_msgDialog.m_headerLabel.p_text());
		// Line breaks in the label are turned into spaces before comparing with the message table.
		assertEquals(c_UIText.m_iapMsg[0][3], puzzle().m_msgDialog.m_textLabel.p_text().replace('\n', ' '));
		assertEquals(5, c_Data.m_getCoinCount());
		assertEquals(5, savedCoins());
	}

	@Test
	@Config(shadows = HostTest.ShadowAssetSoundPool.class)
	public void paidPurchaseAddsSavedCoinsWithSoundAndBusyStoreSaysBusy() throws InterruptedException {
		start(() -> {});
		play(0);
		int coins = c_Data.m_getCoinCount();
		payingStore();
		// Pack 1, the $1.99 one, adds 300 coins.
		buy(1);
		await(() -> c_Data.m_getCoinCount() != coins);
		assertEquals(coins + 300, c_Data.m_getCoinCount());
		assertEquals(coins + 300, savedCoins());
		assertEquals(String.valueOf(coins + 300), puzzle().m_headerArea.m_coinCounter.m__label.p_text());
		assertEquals("Success", puzzle().m_msgDialog.m_headerLabel.p_text());
		// Looks up the sample registered for the in-app sound, then checks that the pool played
		// its sound id from an asset path.
		gxtkSample inapp = bb_director.g_soundManager.m__soundPool.p_Get2(bb_.g_SOUND_FOR_INAPP).m_sound.m_sample;
		ShadowSoundPool pool = Shadow.extract(inapp.pool);
		assertTrue(pool.getPathPlaybacks("asset").stream().anyMatch(p -> p.soundId == inapp.sound));
		// A second request while the store is still busy with the first is answered busy.
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(c_Data.m_getSku(1));
		// Sent before the first request is done, so the dialog shows message index 2 of the table.
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(c_Data.m_getSku(0));
		assertEquals(c_UIText.m_iapMsg[0][2], puzzle().m_msgDialog.m_textLabel.p_text().replace('\n', ' '));
	}

	@Test
	public void periodicBonusOnStartAndResumePaysOnceSetsNextAndCoinBurstsStars() {
		int[] before = new int[1];
		// The alarm is set one minute in the past, so the bonus is due at the restart. The array
		// carries the coin count out of the lambda, whose locals must be effectively final.
		start(() -> { before[0] = c_Data.m_getCoinCount(); c_Data.m_bonusAlarm = (int) (System.currentTimeMillis() / 1000) - 60; });
		int coins = before[0];
		seconds(1);
		assertEquals(coins + 25, c_Data.m_getCoinCount());
		assertEquals(coins + 25, savedCoins());
		int next = c_SharedPreferences.m_init().p_GetItem3("bonus_alarm", 0);
		// The next bonus is 86400 seconds, one day, ahead, within 5 seconds.
		assertEquals(System.currentTimeMillis() / 1000 + 86400, next, 5);
		c_BonusDialog dlg = title().m_bonusDialog;
		assertTrue(dlg.p_visible());
		// No stars are emitted until the coin is tapped; afterwards each emitter has emitted 20.
		assertEquals(0, dlg.m_starEmitters[0].m_emittedParticleCount);
		game.tap(dlg.m_coin);
		seconds(1);
		for (c_Emitter stars : dlg.m_starEmitters) {
			assertEquals(20, stars.m_emittedParticleCount);
			assertTrue(stars.m__liveCount > 0);
		}
		// Not again before the next time; in a puzzle the header shows the bonus.
		assertTrue(dlg.p_visible());
		game.pressButton(dlg, "ok");
		// The alarm now lies a day ahead, so a pause and resume pays nothing.
		game.controller.pause().resume();
		assertEquals(coins + 25, c_Data.m_getCoinCount());
		play(0);
		// Made due again, so the resume inside a puzzle pays through the puzzle's own bonus
		// dialog.
		c_Data.m_bonusAlarm = (int) (System.currentTimeMillis() / 1000) - 1;
		game.controller.pause().resume();
		// The coin stays hidden while the dialog scales in, and pops in where the dialog puts it.
		assertFalse(puzzle().m_bonusDialog.m_coin.p_visible());
		seconds(1);
		assertTrue(puzzle().m_bonusDialog.p_visible());
		assertTrue(puzzle().m_bonusDialog.m_coin.p_visible());
		// The header counter shows both payouts of 25, coins + 50.
		assertEquals(String.valueOf(coins + 50), puzzle().m_headerArea.m_coinCounter.m__label.p_text());
	}

	@Test
	public void rateDialogBeforeLastPuzzleRatePaysTenAndOpensMarket() {
		// With the first 8 puzzles of level 1 solved, solving one more brings the rate dialog.
		start(() -> { c_Data.m_unlockLevel(1); solveFirst(1, 8); askedBefore(); });
		play(1);
		int coins = c_Data.m_getCoinCount();
		solveAndNext();
		c_RateUsDialog dlg = puzzle().m_rateUsDialog;
		assertTrue(dlg.p_visible());
		// Content button 0 rates: it pays 10 coins, saves the rated flag and opens the store page.
		game.tap(dlg.m_contentButtons[0]);
		seconds(1);
		assertFalse(dlg.p_visible());
		assertEquals(coins + 10, c_Data.m_getCoinCount());
		assertEquals(coins + 10, savedCoins());
		assertTrue(c_SharedPreferences.m_init().p_GetItem5("rated", false));
		assertEquals("market://details?id=com.valritor.wordcatcher", openedUrl());
	}

	@Test
	public void rateDialogCloseJustClosesAndShowsOnlyOnce() {
		start(() -> { c_Data.m_unlockLevel(1); c_Data.m_unlockLevel(2); solveFirst(1, 8); solveFirst(2, 8); askedBefore(); });
		play(1);
		int coins = c_Data.m_getCoinCount();
		solveAndNext();
		c_RateUsDialog dlg = puzzle().m_rateUsDialog;
		// Content button 1 only closes: no coins, no rated flag, and no activity started.
		game.tap(dlg.m_contentButtons[1]);
		seconds(1);
		assertFalse(dlg.p_visible());
		assertEquals(coins, c_Data.m_getCoinCount());
		assertFalse(c_Data.m_hasRated());
		assertNull(shadowOf(game.controller.get()).getNextStartedActivity());
		// The level's last puzzle, its book, then level 3 up to its last puzzle: no second prompt.
		solveAndNext();
		game.back();
		seconds(1);
		assertEquals(2, puzzle().m_level);
		solveAndNext();
		assertFalse(dlg.p_visible());
	}

	@Test
	public void inhouseAdWhenCountdownRunsOutAndBeforeLeaving() {
		start(ShopAndBonusTest::askedBefore);
		play(0);
		int coins = c_Data.m_getCoinCount();
		solveAndNext();
		// Two puzzles are not enough; the in-house ad appears after the third.
		solveAndNext();
		assertNull(puzzle().m_inhouseAdDialog);
		solveAndNext();
		c_CPAdDialog ad = puzzle().m_inhouseAdDialog;
		assertTrue(ad.p_visible());
		assertEquals("Tile Stack", ad.m_headerLabel.p_text());
		// Download pays 20 coins, opens the advertised app's store page and marks that app as
		// clicked.
		game.tap(ad.m_downloadButton);
		seconds(1);
		assertEquals(coins + 20, c_Data.m_getCoinCount());
		assertEquals(coins + 20, savedCoins());
		assertEquals("market://details?id=com.example.tilestack", openedUrl());
		// Leaving for the level map shows the next ad first; Remind later snoozes it, then leaves.
		game.tap(puzzle().m_headerArea.m_exitButton);
		seconds(1);
		assertEquals("Dot Lines", ad.m_headerLabel.p_text());
		// The pause button is Remind later: it stores a snooze time for this app, leaves it
		// unclicked, and lets the exit go on to the level map.
		game.tap(ad.m_pauseButton);
		seconds(1);
		assertTrue(scene() instanceof c_LevelScene);
		assertTrue(c_SharedPreferences.m_init().p_GetItem3("adSnoozed_com.example.dotlines", 0) > 0);
		assertFalse(c_SharedPreferences.m_init().p_GetItem5("adClicked_com.example.dotlines", false));
		assertTrue(c_SharedPreferences.m_init().p_GetItem5("adClicked_com.example.tilestack", false));
	}

	@Test
	public void oddLevelFallsBackToNetworkAdWhichIsAskedToLoad() {
		// Level index 1 shows no in-house ad; after the third puzzle the network ad manager gets
		// exactly one load request.
		start(() -> { c_Data.m_unlockLevel(1); askedBefore(); });
		play(1);
		int loads = bb_networkadmanager.g_networkAdManager.loadRequests;
		solveAndNext();
		solveAndNext();
		assertEquals(loads, bb_networkadmanager.g_networkAdManager.loadRequests);
		solveAndNext();
		assertEquals(loads + 1, bb_networkadmanager.g_networkAdManager.loadRequests);
		assertNull(puzzle().m_inhouseAdDialog);
	}

	@Test
	public void payingPlayerIsAskedNoNetworkAdAfterRestart() throws InterruptedException {
		start(() -> { c_Data.m_unlockLevel(1); askedBefore(); });
		play(1);
		int coins = c_Data.m_getCoinCount();
		payingStore();
		buy(0);
		await(() -> c_Data.m_getCoinCount() != coins);
		// The purchase has to survive the restart for no load requests to follow.
		game.restart();
		play(1);
		int loads = bb_networkadmanager.g_networkAdManager.loadRequests;
		solveAndNext();
		solveAndNext();
		solveAndNext();
		assertEquals(loads, bb_networkadmanager.g_networkAdManager.loadRequests);
	}

	@Test
	public void permissionPopupAfterPuzzleAsksAndGrantSetsBonusAlarm() {
		start(() -> {});
		play(0);
		assertNull(puzzle().m_notificationPermissionPopup);
		// askedBefore is not set here, so the first solved puzzle brings the permission popup.
		solveAndNext();
		assertTrue(puzzle().m_notificationPermissionPopup.p_visible());
		game.pressButton(puzzle().m_notificationPermissionPopup, "ok");
		MonkeyGame activity = game.controller.get();
		assertEquals(BBLocalNotifications.REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
		// No bonus alarm exists until the permission is granted.
		assertNull(c_Data.m_getBonusAlarm());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		// The grant is fed to the activity directly, as the system would deliver it.
		activity.onRequestPermissionsResult(BBLocalNotifications.REQUEST_CODE, new String[] {Manifest.permission.POST_NOTIFICATIONS},
				new int[] {PackageManager.PERMISSION_GRANTED});
		int alarm = c_SharedPreferences.m_init().p_GetItem3("bonus_alarm", 0);
		assertEquals(System.currentTimeMillis() / 1000 + 86400, alarm, 5);
		assertFalse(bb_.g_localNotifications.shouldAskPermission());
		// The alarm service holds the notification for the bonus time; at that time it is posted.
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getNextScheduledAlarm();
		// The alarm is stored in seconds and the alarm manager holds milliseconds, hence the
		// factor of 1000.
		assertEquals(alarm * 1000L, scheduled.getTriggerAtMs());
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(notifications).size());
		// Replaying the saved intent and idling the main looper posts the notification; tapping it
		// opens MonkeyGame.
		activity.sendBroadcast(shadowOf(scheduled.operation).getSavedIntent());
		shadowOf(Looper.getMainLooper()).idle();
		Notification posted = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Your bonus is ready", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back and collect your daily coins.", posted.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(MonkeyGame.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void titleShowsInhouseAdOnceLevelTwoIsOpenAndTapOpensIt() throws InterruptedException {
		start(() -> {});
		// The ad area is absent until level index 1 is unlocked.
		assertNull(title().m_adArea);
		c_Data.m_unlockLevel(1);
		c_Data.m_saveData();
		game.restart();
		c_AdArea area = title().m_adArea;
		// The icon arrives from another thread, so the test waits for it before reading the name
		// label (child 1).
		await(() -> area.m__icon != null);
		assertEquals("Tile Stack", ((c_Label) area.m_children.p_Get2(1)).p_text());
		game.tap(area);
		assertEquals("market://details?id=com.example.tilestack", openedUrl());
	}
}
