package com.valritor.wordcatcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the real game as a player does: launch, frames, taps and drags on the game's view. */
class GameDriver {
	ActivityController<MonkeyGame> controller;

	/** Launches MonkeyGame and lets the start-up frames run. */
	GameDriver launch() {
		controller = Robolectric.buildActivity(MonkeyGame.class).setup();
		frames(30);
		return this;
	}

	/** Finishes the activity and launches a new one, as a restart of the app. */
	GameDriver restart() {
		controller.pause().stop().destroy();
		return launch();
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	static void seconds(float s) {
		frames((int) (s * 60));
	}

	static c_Scene scene() {
		return bb_director.g_activeScene;
	}

	View view() {
		return BBAndroidGame.AndroidGame().GetGameView();
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view().dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	/** Taps the centre of a node, wherever its parents put it on the screen. */
	void tap(c_Node2d node) {
		float[] p = screenPoint(node, node.p_width() * 0.5f, node.p_height() * 0.5f);
		tap(p[0], p[1]);
	}

	/** Presses at the first point, moves through the others a few frames each, and lifts at the last. */
	void drag(float[]... points) {
		touch(MotionEvent.ACTION_DOWN, points[0][0], points[0][1]);
		frames(2);
		for (int i = 1; i < points.length; i++) {
			touch(MotionEvent.ACTION_MOVE, points[i][0], points[i][1]);
			frames(3);
		}
		float[] last = points[points.length - 1];
		touch(MotionEvent.ACTION_UP, last[0], last[1]);
		frames(3);
	}

	void back() {
		controller.get().onBackPressed();
		frames(2);
	}

	/** The screen point of a node's local point, by inverting the node's own p_toLocal (an affine map). */
	static float[] screenPoint(c_Node2d node, float lx, float ly) {
		c_Point o = node.p_toLocal(0, 0), ex = node.p_toLocal(1, 0), ey = node.p_toLocal(0, 1);
		float a = ex.m_x - o.m_x, b = ey.m_x - o.m_x, c = ex.m_y - o.m_y, d = ey.m_y - o.m_y;
		float det = a * d - b * c, rx = lx - o.m_x, ry = ly - o.m_y;
		return new float[] {(d * rx - b * ry) / det, (-c * rx + a * ry) / det};
	}

	static c_LangSceneWithPreloader languageScene() {
		return (c_LangSceneWithPreloader) scene();
	}

	static c_TitleScene title() {
		return (c_TitleScene) scene();
	}

	static c_LevelScene levelMap() {
		return (c_LevelScene) scene();
	}

	static c_PuzzleScene puzzle() {
		return (c_PuzzleScene) scene();
	}

	/** Taps the language scene's button of that language id. */
	void chooseLanguage(int languageId) {
		c_ArrayList9 buttons = languageScene().m_buttons;
		for (int i = 0; i < buttons.p_Size(); i++)
			if (buttons.p_Get2(i).m_id.equals(String.valueOf(languageId))) tap(buttons.p_Get2(i));
	}

	static c_LevelButton levelButton(c_LevelScene map, int levelId) {
		for (int i = 0; i < map.m_pyramids.p_Size(); i++) {
			c_ArrayList17 buttons = map.m_pyramids.p_Get2(i).m_buttons;
			for (int j = 0; j < buttons.p_Size(); j++) if (buttons.p_Get2(j).m_levelId == levelId) return buttons.p_Get2(j);
		}
		return null;
	}

	/** From the title: Play, then the level's button on the map when the map opens; returns the puzzle scene. */
	c_PuzzleScene playLevel(int level) {
		tap(title().m_playButton);
		seconds(1);
		if (scene() instanceof c_LevelScene) {
			tap(levelButton(levelMap(), level));
			seconds(1);
		}
		return puzzle();
	}

	/** The current puzzle's board tile of a word's letter. */
	static c_BoardTile tile(int wordIndex, int letterIndex) {
		c_Board board = puzzle().m_keyboard;
		c_PointInt position = board.p_getTilePos2(wordIndex, letterIndex);
		return board.m_tiles[position.m_y][position.m_x];
	}

	/** The screen points of a word's tiles, first letter to last. */
	static float[][] wordPath(int wordIndex) {
		float[][] points = new float[puzzle().m_currentPuzzle.m_wordList.p_Get2(wordIndex).m_word.length()][];
		for (int i = 0; i < points.length; i++) {
			c_BoardTile t = tile(wordIndex, i);
			points[i] = screenPoint(t, t.p_width() * 0.5f, t.p_height() * 0.5f);
		}
		return points;
	}

	/** Drags across a word's tiles of the current puzzle and waits the given seconds. */
	void solveWord(int wordIndex, float waitSeconds) {
		drag(wordPath(wordIndex));
		seconds(waitSeconds);
	}

	/**
	 * Solves every word of the current puzzle, waiting the given seconds after each, in an order
	 * that the falling tiles leave open, as a player who looks at the board picks it.
	 */
	void solvePuzzle(float waitSecondsPerWord) {
		c_Board b = puzzle().m_keyboard;
		int[][] cells = new int[b.m_rowCount][b.m_colCount];
		for (int r = 0; r < b.m_rowCount; r++)
			for (int c = 0; c < b.m_colCount; c++) cells[r][c] = b.m_tiles[r][c].m_wordIndex * 100 + b.m_tiles[r][c].m_letterIndex;
		for (int w : order(cells, new ArrayList<>(), puzzle().m_currentPuzzle.m_wordList.p_Size())) solveWord(w, waitSecondsPerWord);
	}

	/** Cells hold word*100+letter, -1 once cleared; the first order found in which each word's letters touch on its turn. */
	static List<Integer> order(int[][] cells, List<Integer> done, int words) {
		if (done.size() == words) return done;
		for (int w = 0; w < words; w++) {
			if (done.contains(w) || !touching(cells, w)) continue;
			// word w cleared: the tiles above its cells fall down their columns
			int[][] left = new int[cells.length][cells[0].length];
			for (int c = 0; c < cells[0].length; c++) {
				int to = cells.length - 1;
				for (int r = cells.length - 1; r >= 0; r--) if (cells[r][c] >= 0 && cells[r][c] / 100 != w) left[to--][c] = cells[r][c];
				while (to >= 0) left[to--][c] = -1;
			}
			List<Integer> next = new ArrayList<>(done);
			next.add(w);
			next = order(left, next, words);
			if (next != null) return next;
		}
		return null;
	}

	static boolean touching(int[][] cells, int w) {
		for (int r = 0; r < cells.length; r++)
			for (int c = 0; c < cells[0].length; c++) {
				if (cells[r][c] < 0 || cells[r][c] / 100 != w || cells[r][c] % 100 == 0) continue;
				boolean near = false;
				for (int r2 = Math.max(r - 1, 0); r2 <= Math.min(r + 1, cells.length - 1); r2++)
					for (int c2 = Math.max(c - 1, 0); c2 <= Math.min(c + 1, cells[0].length - 1); c2++) near |= cells[r2][c2] == cells[r][c] - 1;
				if (!near) return false;
			}
		return true;
	}

	/** Taps the dialog's button of that id and waits a second. */
	void pressButton(c_ModalDialog dialog, String id) {
		for (int i = 0; i < dialog.m_buttons.p_Size(); i++) if (dialog.m_buttonIds.p_GetString(i).equals(id)) tap(dialog.m_buttons.p_Get2(i));
		seconds(1);
	}
}
