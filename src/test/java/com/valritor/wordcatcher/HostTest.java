/*
 * Tests the host layer: activity life cycle, frame loop, touch state, drawing, async image loading
 * and sound playback. launch creates the activity, installs TestApp before start and resume, and
 * runs two frames; frames then advances the main looper 16 ms per frame. TestApp keeps one touch
 * snapshot per update, so a test can send an event, run a frame and check the last snapshot. The
 * sound test swaps in ShadowAssetSoundPool, so asset loads can be found under the path "asset".
 */
package com.valritor.wordcatcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/** The host: activity, frame loop, input, state, drawing, async loading and sounds. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

	/** Stands in for the game's app: counts calls, records input, draws what a test sets. */
	static class TestApp extends c_App {
		/**
		 * created and updates count the callbacks; createdW and createdH keep the device size seen
		 * at creation.
		 */
		int created, updates, createdW, createdH;
		List<float[]> input = new ArrayList<>();
		Runnable render;
		public int p_OnCreate() { created++; createdW = bb_app.g_DeviceWidth(); createdH = bb_app.g_DeviceHeight(); return 0; }
		public int p_OnUpdate() {
			updates++;
			// Each entry holds the touch hit, touch down, x and y for finger 0 in that frame.
			input.add(new float[] {bb_input.g_TouchHit(0), bb_input.g_TouchDown(0), bb_input.g_TouchX(0), bb_input.g_TouchY(0)});
			return 0;
		}
		public int p_OnRender() { if (render != null) render.run(); return 0; }
		float[] last() { return input.get(input.size() - 1); }
	}

	/** Robolectric's SoundPool does not load from a file descriptor; this one does. */
	@Implements(SoundPool.class)
	public static class ShadowAssetSoundPool extends ShadowSoundPool {
		@Implementation
		protected int load(AssetFileDescriptor afd, int priority) { return load("asset", priority); }
	}

	ActivityController<MonkeyGame> controller;
	TestApp app;

	void launch() {
		controller = Robolectric.buildActivity(MonkeyGame.class).create();
		app = new TestApp();
		app.m_App_new(); // replaces the game's app before the first frame
		controller.start().resume().visible();
		frames(2);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	View view() { return BBAndroidGame.AndroidGame().GetGameView(); }

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void appIsCreatedOnceWithScreenSizeThenUpdatedEachFrame() {
		launch();
		assertEquals(1, app.created);
		// The device size is known by p_OnCreate, is portrait, and equals the view's size.
		assertTrue(app.createdW > 0 && app.createdH > app.createdW);
		assertEquals(view().getWidth(), app.createdW);
		assertEquals(view().getHeight(), app.createdH);
		int u = app.updates;
		frames(1);
		// Each 16 ms looper step produces exactly one update, and creation is never repeated.
		assertEquals(u + 1, app.updates);
		frames(10);
		assertEquals(u + 11, app.updates);
		assertEquals(1, app.created);
	}

	@Test
	public void tapIsHitForOneFrameDownUntilReleasedAndDragMoves() {
		launch();
		touch(MotionEvent.ACTION_DOWN, 50, 60);
		frames(1);
		assertArrayEquals(new float[] {1, 1, 50, 60}, app.last(), 0.01f);
		frames(1);
		// The hit lasts one frame while down stays set; a move updates x and y, and after the
		// release the last coordinates remain.
		assertArrayEquals(new float[] {0, 1, 50, 60}, app.last(), 0.01f);
		touch(MotionEvent.ACTION_MOVE, 80, 90);
		frames(1);
		assertArrayEquals(new float[] {0, 1, 80, 90}, app.last(), 0.01f);
		touch(MotionEvent.ACTION_UP, 80, 90);
		frames(1);
		assertArrayEquals(new float[] {0, 0, 80, 90}, app.last(), 0.01f);
	}

	@Test
	public void imageIsDrawnTranslatedRotatedScaledTintedAndFaded() {
		launch();
		c_Image img = bb_graphics.g_LoadImage("images/btn_ok.png", 1, c_Image.m_DefaultFlags);
		Bitmap src = img.m_surface.bitmap;
		int w = img.p_Width(), h = img.p_Height();
		// Scales the image to fit 150 px, capped at 1.5; for example a 300 by 100 image gives
		// min(1.5, 0.5, 1.5) = 0.5.
		float s = Math.min(1.5f, Math.min(150f / w, 150f / h));
		// An opaque source pixel inside a plain area, so filtering keeps its colour.
		int bu = -1, bv = -1, best = -1;
		// The 3 px margin keeps the neighbour reads inside the image. The search looks for an
		// opaque pixel whose 7-pixel cross is one colour, preferring the highest red plus green so
		// that the tint and fade change it by a measurable amount.
		for (int v = 3; v < h - 3; v++)
			for (int u = 3; u < w - 3; u++) {
				int c = src.getPixel(u, v);
				boolean plain = Color.alpha(c) == 255;
				for (int k = -3; k <= 3 && plain; k++) plain = src.getPixel(u + k, v) == c && src.getPixel(u, v + k) == c;
				if (plain && Color.red(c) + Color.green(c) > best) { best = Color.red(c) + Color.green(c); bu = u; bv = v; }
			}
		assertTrue("no plain area in the test image", bu >= 0);
		app.render = () -> {
			bb_graphics.g_Cls(0, 0, 0);
			bb_graphics.g_Translate(180, 320);
			bb_graphics.g_Rotate(90);
			bb_graphics.g_SetColor(255, 128, 0);
			bb_graphics.g_SetAlpha(0.5f);
			bb_graphics.g_DrawImage2(img, 0, 0, 0, s, s, 0);
		};
		Bitmap screen = Bitmap.createBitmap(view().getWidth(), view().getHeight(), Bitmap.Config.ARGB_8888);
		view().draw(new Canvas(screen));
		// The centre of the chosen texel in the scaled image, before rotation.
		float px = (bu + 0.5f) * s, py = (bv + 0.5f) * s;
		// Rotating by +90 turns the image counter-clockwise: (px,py) lands at (180+py, 320-px).
		int c = src.getPixel(bu, bv), got = screen.getPixel((int) (180 + py), (int) (320 - px));
		// Over black, the expected colour is source times tint times alpha. Red keeps tint 255, so
		// a source red of 200 gives 100; green is scaled by 128/255 and then by 0.5; blue is 0
		// because the tint's blue is 0. Each is allowed 4 levels of error.
		assertEquals(Color.red(c) * 0.5f, Color.red(got), 4);
		assertEquals(Color.green(c) * 128 / 255f * 0.5f, Color.green(got), 4);
		assertEquals(0, Color.blue(got), 4);
		// The point mirrored for a clockwise turn must stay black, which rules out rotation in the
		// other direction.
		assertEquals(Color.BLACK, screen.getPixel((int) (180 - py), (int) (320 + px)));
	}

	static class Callback implements c_IOnLoadImageComplete {
		List<c_Image> images = new ArrayList<>();
		public void p_OnLoadImageComplete(c_Image image, String path, c_AsyncImageLoader loader) { images.add(image); }
	}

	Callback loadAsync(String path) throws InterruptedException {
		Callback cb = new Callback();
		new c_AsyncImageLoader().m_AsyncImageLoader_new(path, 1, c_Image.m_DefaultFlags, cb).Start();
		// Polls up to 200 times, sleeping 5 ms and running a frame each time so the callback can
		// be delivered on the frame loop; the 3 extra frames give a second callback the chance to
		// show up.
		for (int i = 0; i < 200 && cb.images.isEmpty(); i++) { Thread.sleep(5); frames(1); }
		frames(3);
		return cb;
	}

	@Test
	public void asyncImageLoaderCallsBackOnceWithImageOrNull() throws InterruptedException {
		launch();
		Callback ok = loadAsync("images/btn_ok.png");
		assertEquals(1, ok.images.size());
		assertTrue(ok.images.get(0).p_Width() > 0);
		Callback missing = loadAsync("images/no_such_image.png");
		// A missing file still calls back exactly once, with a null image.
		assertEquals(1, missing.images.size());
		assertNull(missing.images.get(0));
	}

	@Test
	@Config(shadows = ShadowAssetSoundPool.class)
	public void playSoundUsesConfiguredChannelAndVolumeUnlessDisabled() {
		launch();
		bb_director.g_sharedPreferences = c_SharedPreferences.m_init();
		c_SoundManager sm = new c_SoundManager().m_SoundManager_new();
		// Sound 0 goes on channel 3 at volume 0.5; with a master volume of 0.8 and a play volume
		// of 1.0, the expected volume is 0.5 × 0.8 × 1.0 = 0.4.
		sm.p_loadSound(0, "sounds/button.wav", 3, 0.5f);
		sm.p_masterSoundVolume(0.8f);
		sm.p_playSound(0, -1, 1.0f);
		ShadowSoundPool pool = Shadow.extract(bb_audio.g_device.pool);
		List<ShadowSoundPool.Playback> played = pool.getPathPlaybacks("asset");
		assertEquals(1, played.size());
		// The shadow records the left and right volumes separately, and the test checks that they
		// sum to 0.4.
		assertEquals(0.4f, played.get(0).leftVolume + played.get(0).rightVolume, 1e-4f);
		assertEquals(1, bb_audio.g_device.channels[3].state);
		assertEquals(0.4f, bb_audio.g_device.channels[3].volume, 1e-4f);
		sm.p_soundEnabled(false);
		pool.clearPlayed();
		sm.p_playSound(0, -1, 1.0f);
		// With sound disabled, playSound reaches no SoundPool play at all.
		assertEquals(0, pool.getPathPlaybacks("asset").size());
	}
}
