/*
 * Tests the scene framework inside a Robolectric activity whose app is replaced by DirectorApp, so
 * each frame runs only the director's update and render. Probe nodes record the graphics matrix
 * while a draw pass is inside them, which lets tests map local points to the screen and compare
 * the result with p_toLocal and the hit tests. Action tests step nodes by hand with fixed p_update
 * calls. The dialog and label tests run real frames through frames and tap, which advance the main
 * looper 16 ms at a time. launch runs before every test, so the director is set up before any test
 * builds scenes.
 */
package com.valritor.wordcatcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scene framework: node geometry, actions, modal input, labels. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	/** Runs only the director, so the game's own start does not take part. */
	static class DirectorApp extends c_App {
		/**
		 * Sets up the director and a new sound manager but loads no game scene, so each test
		 * installs its own scene with g_replaceScene.
		 */
		public int p_OnCreate() {
			bb_director.g_init();
			bb_director.g_soundManager = new c_SoundManager().m_SoundManager_new();
			return 0;
		}
		public int p_OnUpdate() { bb_director.g_update(); return 0; }
		/**
		 * Clearing to black first means that in a captured bitmap only pixels the scene draws are
		 * bright, which the label ink scan depends on.
		 */
		public int p_OnRender() { bb_graphics.g_Cls(0, 0, 0); bb_director.g_render(); return 0; }
	}

	/** Records the matrix (its parent's local space to screen) and the order it is drawn in. */
	static class Probe extends c_Node2d {
		/**
		 * m holds ix, iy, jx, jy, tx, ty and stays null until a draw pass reaches the probe; order
		 * is null unless a test checks draw order.
		 */
		float[] m; List<Probe> order;
		Probe(List<Probe> order) { this.order = order; m_Node2d_new(); }
		/**
		 * The probe paints nothing: it reads the context matrix at the moment the parent's draw
		 * pass calls it, so screen() only works after a draw.
		 */
		public void p_draw() {
			c_GraphicsContext c = bb_graphics.g_context;
			m = new float[] {c.m_ix, c.m_iy, c.m_jx, c.m_jy, c.m_tx, c.m_ty};
			if (order != null) order.add(this);
		}
		/**
		 * Applies the captured affine map: x' = ix*x + jx*y + tx and y' = iy*x + jy*y + ty. With
		 * an identity matrix and tx=10, (1,2) maps to (11,2).
		 */
		float[] screen(float x, float y) { return new float[] {m[0] * x + m[2] * y + m[4], m[1] * x + m[3] * y + m[5]}; }
	}

	/** Counts the taps that reach the scene itself. */
	static class TapScene extends c_Scene {
		int taps;
		/**
		 * A true result from super means something above the scene, such as a shown modal dialog,
		 * claimed the input; only touches nobody claimed are counted.
		 */
		public boolean p_receiveInput() {
			if (super.p_receiveInput()) return true;
			if (bb_input.g_TouchHit(0) != 0) taps++;
			return false;
		}
	}

	@Before
	public void launch() {
		// The activity is only created here, so DirectorApp can replace the game's app before
		// start and resume run the first frame.
		org.robolectric.android.controller.ActivityController<MonkeyGame> c = Robolectric.buildActivity(MonkeyGame.class).create();
		new DirectorApp().m_App_new();
		c.start().resume().visible();
		frames(2);
	}

	static void frames(int n) {
		// Each step advances the main looper by 16 ms, about one 60 fps frame.
		for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	static void tap(float x, float y) {
		View v = BBAndroidGame.AndroidGame().GetGameView();
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A frame between down and up lets the app see the touch hit before the release arrives.
		frames(1);
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, y, 0));
		frames(1);
	}

	static c_Node2d node(float w, float h, float x, float y) {
		c_Node2d n = new c_Node2d().m_Node2d_new();
		n.p_setSize(w, h, true, true);
		n.p_setPosition(x, y);
		return n;
	}

	@Test
	public void hitTestsAndToLocalMatchWhereNestedRotatedScaledNodesAreDrawn() {
		c_Scene scene = new c_Scene().m_Scene_new();
		// The viewport offset makes screen coordinates differ from scene coordinates, so the round
		// trip must account for it.
		scene.m_viewport.p_setPosition(30, -20);
		c_Node2d parent = node(200, 100, 150, 300);
		parent.p_setAngle(30);
		scene.p_addChild(parent);
		c_Node2d child = node(40, 20, 50, 60);
		child.p_setAnchorPoint(0, 1);
		parent.p_addChild(child);
		// Resizing the parent by 1.5 also scales the child. With anchor (0,1), the child's
		// position is its bottom-left corner: x 50 becomes 75, which is its left edge, and y 60
		// becomes 90, which minus the new height 30 gives a top of 60.
		parent.p_resizeBy2(1.5f, true, true);
		assertEquals(60, child.p_width(), 1e-4);
		assertEquals(75, child.p_left(), 1e-4);
		assertEquals(60, child.p_top(), 1e-4);
		Probe probe = new Probe(null);
		child.p_addChild(probe);
		// An identity matrix before drawing means the probe captures only the scene's own
		// transform chain.
		bb_graphics.g_SetMatrix(1, 0, 0, 1, 0, 0);
		scene.p_draw();
		// These are points in the child's 60 by 30 local space. The first three lie inside it; the
		// last four lie 3 or 4 units outside the left, right, top and bottom edges, so the 5-unit
		// margin of p_containsPoint2 still accepts them.
		float[][] pts = {{1, 1}, {59, 29}, {30, 15}, {-3, 10}, {63, 10}, {30, -4}, {30, 34}};
		for (int i = 0; i < pts.length; i++) {
			float[] s = probe.screen(pts[i][0], pts[i][1]);
			// p_toLocal must invert the viewport, rotation, scale and anchor together, so that a
			// screen point maps back to the original local point within 0.01.
			c_Point p = child.p_toLocal(s[0], s[1]);
			assertEquals(pts[i][0], p.m_x, 0.01);
			assertEquals(pts[i][1], p.m_y, 0.01);
			assertEquals("point " + i, i < 3, child.p_containsPoint(s[0], s[1]));
			assertTrue(child.p_containsPoint2(s[0], s[1], 5, 5));
		}
	}

	@Test
	public void childrenDrawInZOrderAndEqualZKeepsInsertionOrder() {
		List<Probe> order = new ArrayList<>();
		c_Node2d parent = node(10, 10, 0, 0);
		Probe a = new Probe(order), b = new Probe(order), c = new Probe(order), d = new Probe(order);
		parent.p_addChild2(a, 5);
		parent.p_addChild2(b, 1);
		parent.p_addChild(c);
		parent.p_addChild2(d, 1);
		parent.p_draw();
		// Lower z draws first and equal z keeps insertion order: c, added with p_addChild, comes
		// before b and d (both z 1) and before a (z 5).
		assertEquals(List.of(c, b, d, a), order);
		assertEquals(5, a.p_zOrder());
	}

	@Test
	public void chainedMoveScaleAndTimerRunOneAfterAnother() {
		List<String> log = new ArrayList<>();
		int[] time = {0};
		c_Node2d n = node(10, 10, 0, 0);
		// Logs the action's class, the time before the step, and the node's x and width at the
		// moment the action ends.
		c_IActionCallback cb = (a, nd) -> log.add(a.getClass().getSimpleName() + "@" + time[0] + " x=" + nd.p_x() + " w=" + nd.p_width());
		c_MoveToWithTweenAction move = new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(100, 50, 200, cb, 3, -1);
		c_ScaleAction scale = new c_ScaleAction().m_ScaleAction_new(2.0f, 100, cb, 23);
		c_TimerAction timer = new c_TimerAction().m_TimerAction_new(50, 7, cb, false);
		move.p_setNextAction(scale, n);
		scale.p_setNextAction(timer, n);
		n.p_addAction(move);
		// Each action ends on the first 16 ms step whose total reaches its duration, and the next
		// action starts counting on the following step without the overshoot. The move takes 13
		// steps (208 ms, logged at 192), the scale 7 (112 ms, logged at 304) and the timer 4 (64
		// ms, logged at 368).
		for (; time[0] < 600; time[0] += 16) n.p_update(16);
		assertEquals(List.of("c_MoveToWithTweenAction@192 x=100.0 w=10.0", "c_ScaleAction@304 x=100.0 w=20.0",
				"c_TimerAction@368 x=100.0 w=20.0"), log);
		// A timer created with false is removed from the node after it fires.
		assertFalse(n.p_hasAction(timer));
	}

	@Test
	public void repeatingTimerFiresEveryPeriod() {
		int[] fired = {0};
		c_Node2d n = node(10, 10, 0, 0);
		c_TimerAction timer = new c_TimerAction().m_TimerAction_new(100, 1, (a, nd) -> fired[0]++, true);
		n.p_addAction(timer);
		// 100 steps of 10 ms make 1000 ms; with a 100 ms period the repeating timer fires 10 times
		// and stays on the node.
		for (int i = 0; i < 100; i++) n.p_update(10);
		assertEquals(10, fired[0]);
		assertTrue(n.p_hasAction(timer));
	}

	@Test
	public void fadeEndsAtItsAlphaAndCallsBackOnce() {
		int[] done = {0};
		c_Node2d n = node(10, 10, 0, 0);
		c_Node2d kid = node(5, 5, 0, 0);
		n.p_addChild(kid);
		n.p_addAction(new c_FadeAction().m_FadeAction_new(0.25f, 0.5f, (a, nd) -> done[0]++));
		// After 15 steps (240 ms) the fade is still under way; after 30 more steps (720 ms in
		// total) alpha must equal the target exactly, with the callback run once.
		for (int i = 0; i < 15; i++) n.p_update(16);
		assertTrue(n.p_alpha() > 0.25f && n.p_alpha() < 1f);
		for (int i = 0; i < 30; i++) n.p_update(16);
		assertEquals(0.25f, n.p_alpha(), 0);
		// The child reports the same alpha as its faded parent.
		assertEquals(0.25f, kid.p_alpha(), 0);
		assertEquals(1, done[0]);
	}

	@Test
	public void shownDialogTakesInputUntilItIsHidden() {
		TapScene scene = new TapScene();
		scene.m_Scene_new();
		bb_director.g_replaceScene(scene, true, true);
		bb_uigraphics.g_boldFont = bb_director.g_fontPool.p_getCached3(c_GameUI.m_FONT_BOLD, "", null);
		List<String> pressed = new ArrayList<>();
		c_IDialogCallback cb = new c_IDialogCallback() {
			public void p_onButtonPressed(c_ModalDialog d, String id) { pressed.add(id); }
			public void p_showDialogShade(boolean show) {}
		};
		c_ModalDialog dlg = new c_ModalDialog().m_ModalDialog_new(300, 360, "Test", cb, false);
		c_Sprite ok = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_ok.png", "", 1, c_Image.m_DefaultFlags));
		dlg.p_addButton("ok", ok);
		dlg.p_setPosition(scene.p_width() * 0.5f, scene.p_height() * 0.5f);
		scene.p_addChild2(dlg, 10);
		// The dialog is added but not shown, so the tap reaches the scene.
		tap(5, 5);
		assertEquals(1, scene.taps);
		dlg.p_show(true);
		// 30 frames (about 480 ms) give the show animation time to end before input is tested.
		frames(30);
		tap(5, 5);
		// While the dialog is shown, a tap outside it is absorbed and the scene count stays at 1.
		assertEquals(1, scene.taps);
		// The button's screen point is the sum of the dialog's, the row's and the sprite's
		// offsets, since none of them is rotated or scaled.
		tap(dlg.p_left() + dlg.m_buttonRow.p_left() + ok.p_x(), dlg.p_top() + dlg.m_buttonRow.p_top() + ok.p_y());
		assertEquals(List.of("ok"), pressed);
		frames(30);
		assertFalse(dlg.p_visible());
		tap(5, 5);
		assertEquals(2, scene.taps);
		// Shown again halfway through hiding, it grows back to its standard size.
		dlg.p_show(true);
		frames(30);
		// Hiding is cut off after 5 frames and then reversed; the dialog must come back to 300 by
		// 360, not to the size it had shrunk to.
		dlg.p_show(false);
		frames(5);
		dlg.p_show(true);
		frames(30);
		assertEquals(300, dlg.p_width(), 0.01);
		assertEquals(360, dlg.p_height(), 0.01);
	}

	@Test
	public void labelWrapsAtItsWidthTruncatesWithoutWrapAndDrawsInsideItsBox() {
		c_BitmapFont font = bb_director.g_fontPool.p_getCached3("fonts/dejavu/dejavu_28_white.txt", "", null);
		assertEquals(28, font.p_GetFontHeight());
		String text = "the quick brown fox jumps over the lazy dog";
		// With 150 as the wrap width, the text is broken into lines whose pixel widths each fit
		// 150.
		c_Label wrap = new c_Label().m_Label_new(text, font, 1.0f, 2, false, false, 150, 0, "");
		String[] lines = wrap.p_text().split("\n");
		assertTrue(lines.length > 2);
		for (String l : lines) assertTrue(l, font.p_GetTxtWidth2(l) <= 150);
		// Joining the lines with spaces must give back the input, so wrapping only turns spaces
		// into line breaks; the height is the line count times the 28 px font height.
		assertEquals(text, String.join(" ", lines));
		assertEquals(lines.length * 28, wrap.p_height(), 0.01);

		// Without wrapping, 120 acts as the width limit: the text is cut to a prefix followed by
		// "...", and the label's width stays between 60 and 120.
		c_Label cut = new c_Label().m_Label_new(text, font, 1.0f, 1, false, false, 0, 120, "");
		assertTrue(cut.m__truncatedText.endsWith("..."));
		assertTrue(text.startsWith(cut.m__truncatedText.replace("...", "")));
		assertTrue(cut.p_width() <= 120 && cut.p_width() > 60);

		c_Scene scene = new c_Scene().m_Scene_new();
		bb_director.g_replaceScene(scene, true, true);
		wrap.p_setPosition(180, 200);
		scene.p_addChild(wrap);
		View v = BBAndroidGame.AndroidGame().GetGameView();
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		int top = 9999, bottom = -1, left = 9999, right = -1;
		// getPixel returns ARGB, so & 0xff is the blue byte; on the black background, white text
		// is the only source of values over 128. The loop builds the bounding box of that ink.
		for (int y = 0; y < bmp.getHeight(); y++)
			for (int x = 0; x < bmp.getWidth(); x++)
				if ((bmp.getPixel(x, y) & 0xff) > 128) { top = Math.min(top, y); bottom = Math.max(bottom, y); left = Math.min(left, x); right = Math.max(right, x); }
		// The ink must stay inside the label's box with 1 px of slack and must begin within 10 px
		// of its top, so text that is shifted down fails.
		assertTrue("ink " + left + "," + top + "-" + right + "," + bottom, top >= wrap.p_top() - 1 && top < wrap.p_top() + 10
				&& bottom <= wrap.p_bottom() + 1 && left >= wrap.p_left() - 1 && right <= wrap.p_right() + 1);

		// A child of a scaled label starts at the label's corner.
		c_Label big = new c_Label().m_Label_new("corner", font, 2.0f, 2, false, false, 0, 0, "");
		big.p_setPosition(200, 300);
		Probe probe = new Probe(null);
		big.p_addChild(probe);
		scene.p_addChild(big);
		// Drawing again lets the probe, now a child of the 2x-scaled label, capture its matrix.
		v.draw(new Canvas(bmp));
		float[] corner = probe.screen(0, 0);
		// Mapping the probe's origin back must give (0,0), which means the child starts at the
		// label's corner whatever the scale.
		c_Point p = big.p_toLocal(corner[0], corner[1]);
		assertEquals(0, p.m_x, 0.01);
		assertEquals(0, p.m_y, 0.01);
	}
}
