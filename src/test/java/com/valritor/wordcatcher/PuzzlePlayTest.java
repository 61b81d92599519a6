/*
 * Plays the real game through GameDriver, from launch and language choice to the title's Play
 * button and puzzle scenes, using taps and drags on the game view. play keeps one driver per test:
 * the first call launches, and later calls restart the activity while saved progress carries over.
 * Each test reads puzzle, board and dialog state from s, which play sets, and checks coins,
 * revealed letters, quote progress and sounds as a player would meet them. Dialogs the game opens
 * on its own are closed with back so the next step's taps reach the scene.
 */
package com.valritor.wordcatcher;

import static com.valritor.wordcatcher.GameDriver.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/** Playing puzzles from the title's Play button, by taps and drags on the game's view. */
@RunWith(RobolectricTestRunner.class)
public class PuzzlePlayTest {
	GameDriver game;
	c_PuzzleScene s;

	/** Launches, chooses English, taps Play: level 1's first puzzle for a new player. */
	void play(boolean chooseLanguage) {
		// JUnit builds a new test instance per test, so game is null on the first call; a second
		// call restarts the activity but keeps what was saved before.
		if (game == null) game = new GameDriver().launch(); else game.restart();
		seconds(3);
		if (chooseLanguage) {
			game.chooseLanguage(0);
			seconds(3);
		}
		s = game.playLevel(0);
	}

	int wordIndex(c_WordData w) {
		return s.m_currentPuzzle.m_wordList.p_IndexOf3(w);
	}

	/** Solves every word, waits for the end dialog. */
	void solvePuzzle() {
		game.solvePuzzle(1.5f);
		seconds(3);
	}

	/** Closes, with back, a dialog the game puts up on its own (notification request, in-house ad). */
	void closeIfShown(c_ModalDialog d) {
		if (d != null && d.m_showIsOn) { game.back(); seconds(1); }
	}

	/** Taps Next on the end dialog and closes what the game puts up on its own. */
	void next() {
		game.pressButton(s.m_puzzleEndDialog, "next");
		closeIfShown(s.m_notificationPermissionPopup);
		closeIfShown(s.m_inhouseAdDialog);
	}

	int revealedLetters() {
		int n = 0;
		// Adds up the revealed letters of every word in the current puzzle.
		for (int i = 0; i < s.m_currentPuzzle.m_wordList.p_Size(); i++) n += s.m_currentPuzzle.m_wordList.p_Get2(i).p_revealedLetterCount();
		return n;
	}

	String shelf() {
		// The shelf shows the letters of the current selection, or an empty string when nothing is
		// selected.
		return s.m_shelf.m_wordLabel.p_text();
	}

	List<Float> rates(ShadowSoundPool pool, int soundId) {
		// Converts the game's sound id into the pool's sample id and collects the rate of each
		// recorded playback of that sample.
		int id = bb_director.g_soundManager.m__soundPool.p_Get2(soundId).m_sound.m_sample.sound;
		List<Float> r = new ArrayList<>();
		for (ShadowSoundPool.Playback p : pool.getPathPlaybacks("asset")) if (p.soundId == id) r.add(p.rate);
		return r;
	}

	@Test
	@Config(shadows = HostTest.ShadowAssetSoundPool.class)
	public void dragSpellsWordWithRisingNotesAndSolvesIt() {
		play(true);
		c_Board b = s.m_keyboard;
		ShadowSoundPool pool = Shadow.extract(bb_audio.g_device.pool);
		// a word with a tile of another word above one of its letters
		c_WordData w = null;
		c_BoardTile above = null;
		int fall = 0;
		// Finds the first word i and a cell (r,c) that is not part of i but has tiles of i below
		// it in the same column; fall counts those tiles. The break leaves only the column loop,
		// and the w == null tests stop the outer loops.
		for (int i = 0; i < s.m_currentPuzzle.m_wordList.p_Size() && w == null; i++)
			for (int r = 0; r < b.m_rowCount && w == null; r++)
				for (int c = 0; c < b.m_colCount; c++) {
					int below = 0;
					for (int r2 = r + 1; r2 < b.m_rowCount; r2++) if (b.m_tiles[r2][c].m_wordIndex == i) below++;
					if (b.m_tiles[r][c].m_wordIndex != i && below > 0) { w = s.m_currentPuzzle.m_wordList.p_Get2(i); above = b.m_tiles[r][c]; fall = below; break; }
				}
		int wi = wordIndex(w);
		float[][] p = wordPath(wi);
		String word = w.m_word;
		game.touch(MotionEvent.ACTION_DOWN, p[0][0], p[0][1]);
		frames(3);
		game.touch(MotionEvent.ACTION_MOVE, p[1][0], p[1][1]);
		frames(3);
		assertEquals(word.substring(0, 2), shelf());
		game.touch(MotionEvent.ACTION_MOVE, p[0][0], p[0][1]); // back onto the previous tile
		frames(3);
		assertEquals(word.substring(0, 1), shelf());
		for (int i = 1; i < p.length; i++) { game.touch(MotionEvent.ACTION_MOVE, p[i][0], p[i][1]); frames(3); }
		assertEquals(word, shelf());
		List<Float> notes = rates(pool, bb_.g_SOUND_FOR_KEYBOARD_TILE);
		// one note per added letter (none for the undo): 0, 1, then 1 again, 2, ...
		assertEquals(p.length + 1, notes.size());
		for (int i = 0; i < notes.size(); i++)
			assertEquals(bb_director.g_soundManager.p_getRateForNote(i < 2 ? i : i - 1), notes.get(i), 1e-5f);
		assertTrue(notes.get(0) < notes.get(1) && notes.get(1) < notes.get(3));
		int oldRow = above.m_row;
		game.touch(MotionEvent.ACTION_UP, p[p.length - 1][0], p[p.length - 1][1]);
		seconds(2);
		assertTrue(w.p_isSolved());
		for (int i = 0; i < word.length(); i++) assertFalse(tile(wi, i).p_visible());
		// Once the solved word's tiles are gone, the tile above falls by exactly the number of
		// them that were below it, and its y settles on that row's coordinate.
		assertEquals(oldRow + fall, above.m_row);
		assertEquals(b.p_getTileCoordinate(above.m_row), above.p_y(), 0.5f);
		for (c_LetterTile lt : s.m_wordArea.m_tileBlocks[wi].m_tiles) assertTrue(lt.m_letterLabel.p_visible());
		assertEquals(1, rates(pool, bb_.g_SOUND_FOR_CORRECT_WORD).size());
		assertEquals("", shelf());
		// a wrong word (the start of another word) only clears the selection
		c_WordData other = s.m_currentPuzzle.p_getRandomUnsolvedWord();
		float[][] q = wordPath(wordIndex(other));
		// Dragging over only the first two letters of another word is a wrong word: the selection
		// clears and the word's tiles stay in place.
		game.drag(q[0], q[1]);
		assertEquals(0, b.m_selectedTiles.p_Size());
		assertFalse(other.p_isSolved());
		assertTrue(tile(wordIndex(other), 0).p_visible());
		assertFalse(tile(wordIndex(other), 0).m_isSelected);
	}

	@Test
	public void hintSpendsLetterCostAndRevealsALetterElseOpensShop() {
		play(true);
		int coins = c_Data.m_getCoinCount(), cost = c_Data.m_letterCost[0];
		game.tap(s.m_hintButton);
		// One hint costs m_letterCost[0] coins and reveals one letter; a word-area label is
		// visible exactly when its letter status is 1.
		assertEquals(coins - cost, c_Data.m_getCoinCount());
		assertEquals(1, revealedLetters());
		for (int w = 0; w < s.m_currentPuzzle.m_wordList.p_Size(); w++) {
			c_WordData wd = s.m_currentPuzzle.m_wordList.p_Get2(w);
			for (int i = 0; i < wd.m_word.length(); i++)
				assertEquals(wd.m_letterStatus[i] == 1, s.m_wordArea.m_tileBlocks[w].m_tiles[i].m_letterLabel.p_visible());
		}
		// Passing a negative amount to m_addCoins sets the balance to one coin below the cost.
		c_Data.m_addCoins(cost - 1 - c_Data.m_getCoinCount()); // fewer coins than a letter costs
		game.tap(s.m_hintButton);
		seconds(1);
		assertTrue(s.m_purchaseDialog.m_showIsOn && s.m_purchaseDialog.p_visible());
		assertEquals(cost - 1, c_Data.m_getCoinCount());
		// With too few coins, the hint opens the purchase dialog and neither spends coins nor
		// reveals a letter.
		assertEquals(1, revealedLetters());
	}

	@Test
	public void resetButtonRestoresBoardAndWordArea() {
		play(true);
		c_Board b = s.m_keyboard;
		c_BoardTile[][] start = new c_BoardTile[b.m_rowCount][];
		float[][] ys = new float[b.m_rowCount][b.m_colCount];
		for (int r = 0; r < b.m_rowCount; r++) {
			// The rows are copied by reference, so the assertions below check that reset brings
			// back the same tile objects at the same cells.
			start[r] = b.m_tiles[r].clone();
			for (int c = 0; c < b.m_colCount; c++) ys[r][c] = b.m_tiles[r][c].p_y();
		}
		int last = s.m_currentPuzzle.m_wordList.p_Size() - 1;
		c_WordData w = s.m_currentPuzzle.m_wordList.p_Get2(last);
		game.solveWord(last, 1.5f);
		assertTrue(w.p_isSolved());
		game.tap(s.m_resetButton);
		for (int r = 0; r < b.m_rowCount; r++)
			for (int c = 0; c < b.m_colCount; c++) {
				c_BoardTile t = b.m_tiles[r][c];
				assertSame(start[r][c], t);
				assertTrue(t.p_visible());
				// After reset every tile is visible again and sits within 0.5 of its starting y.
				assertEquals(ys[r][c], t.p_y(), 0.5f);
			}
		assertFalse(w.p_isSolved());
		for (c_LetterTile lt : s.m_wordArea.m_tileBlocks[last].m_tiles) assertFalse(lt.m_letterLabel.p_visible());
		game.solveWord(last, 1.5f); // and it can be solved again
		assertTrue(w.p_isSolved());
	}

	@Test
	public void solvedPuzzleShowsStarsAndQuoteWordsThenNextOrMenu() {
		play(true);
		solvePuzzle();
		c_PuzzleEndDialog d = s.m_puzzleEndDialog;
		assertTrue(d.m_showIsOn);
		for (c_AchievementStar star : d.m_stars) assertTrue(star.m__star.p_visible());
		next();
		assertFalse(d.m_showIsOn);
		assertEquals("en02", s.m_currentPuzzle.m_id);
		assertEquals("F", tile(0, 0).p_letter());
		solvePuzzle();
		// two of ten puzzles done: a fifth of the quote's nine long words is unlocked
		assertTrue(d.m_showIsOn && d.m_wordContainer.p_visible() && !d.m_endLevel.p_visible());
		// The first discovered quote word is "SMALL", and the end dialog shows the quote words
		// instead of the end-of-level panel.
		assertEquals(1, s.m_currentQuote.m_discoveredCount);
		assertEquals("SMALL", ((c_Label) d.m_wordContainer.m_children.p_Get2(0)).p_text());
		game.pressButton(d, "menu");
		closeIfShown(s.m_inhouseAdDialog);
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test
	public void reenteringALevelStartsFromTheSameQuoteProgress() {
		play(true);
		c_ArrayList12 all = c_Data.m_getAllPuzzlesForLevel(0, true);
		// Marks four puzzles solved directly in the saved data without playing them.
		for (int i = 0; i < 4; i++) { c_PuzzleData p = all.p_RemoveFirst(); c_Data.m_markPuzzleAsSolved(p.m_id, p.m_wordList.p_Size()); }
		// four of ten puzzles done: each entry discovers four tenths of the nine long words, from none
		for (int i = 0; i < 3; i++) {
			game.back();
			seconds(1);
			closeIfShown(s.m_inhouseAdDialog);
			game.tap(levelButton(levelMap(), 0));
			seconds(1);
			s = puzzle();
			// Each of the three entries gives the same count, so discoveries do not pile up from
			// one entry to the next.
			assertEquals(3, s.m_currentQuote.m_discoveredCount);
			closeIfShown(s.m_notificationPermissionPopup);
		}
	}

	@Test
	public void lastPuzzleOpensBookWithQuoteThenNextLevel() {
		play(true);
		// Plays puzzles 1 to 9 with Next after each, leaving the tenth, en10, open.
		for (int i = 1; i < 10; i++) { solvePuzzle(); next(); }
		assertEquals("en10", s.m_currentPuzzle.m_id);
		solvePuzzle();
		c_PuzzleEndDialog d = s.m_puzzleEndDialog;
		assertTrue(d.m_showIsOn && d.m_endLevel.p_visible() && d.m_coin.p_visible());
		// Finishing the tenth puzzle shows the end-of-level panel and coin, and sets the status of
		// level 1 to 1.
		assertEquals(1, c_Data.m_getLevelStatus2(1));
		game.pressButton(d, "next");
		c_BookArea book = s.m_bookArea;
		assertTrue(book.p_isActive());
		int words = book.m_textLabel.m_wordLabels.p_Size(), shown = 0;
		for (int i = 0; i < words; i++) if (book.m_textLabel.m_wordLabels.p_Get2(i).p_visible()) shown++;
		// The book opens part way through revealing the quote: some words are shown, not all, and
		// the author is still hidden.
		assertTrue(shown > 0 && shown < words);
		assertFalse(book.m_authorLabel.p_visible());
		seconds(3);
		for (int i = 0; i < words; i++) assertTrue(book.m_textLabel.m_wordLabels.p_Get2(i).p_visible());
		assertTrue(book.m_authorLabel.p_visible());
		game.tap(book.m_book);
		seconds(1);
		assertFalse(book.p_isActive());
		assertEquals(1, s.m_level);
		// Tapping the book closes it and moves on to level 1, whose first puzzle is en11.
		assertEquals("en11", s.m_currentPuzzle.m_id);
	}

	@Test
	public void wordTutorialShowsUntilTwoPuzzlesAreSolved() {
		play(true);
		c_TutorialLayer t = s.m_keyboard.m_tutorial;
		assertTrue(t.p_isActive() && t.m_hand.p_visible());
		solvePuzzle();
		next();
		assertTrue(t.p_isActive() && t.m_hand.p_visible());
		solvePuzzle();
		// The tutorial is gone once the second puzzle is solved and stays gone after Next.
		assertFalse(t.p_isActive() || t.m_hand.p_visible());
		next();
		seconds(1);
		assertFalse(t.p_isActive() || t.m_hand.p_visible());
		play(false);
		// After a restart, with progress kept, the board creates no tutorial.
		assertNull(s.m_keyboard.m_tutorial);
	}

	@Test
	public void easyBoardFindsAWordStartOnTheLastDiagonals() {
		play(true);
		c_Board b = s.m_keyboard;
		// The first word has 22 letters, which is exactly the number of cells with r + c < 7 on a
		// 5 by 5 board: 25 minus the three cells (3,4), (4,3) and (4,4).
		b.p_initWith3(new c_PuzzleData().m_PuzzleData_new("x", "x,ABCDEFGHIJKLMNOPQRSTUV,WXY"), c_DifficultySettings.m_calculate(0));
		b.p_initPlacementSequence();
		// the first word fills all but (3,4), (4,3) and (4,4): the second word's first letter has room only there
		int n = 0;
		for (int r = 0; r < 5; r++)
			for (int c = 0; c < 5; c++)
				if (r + c < 7) {
					b.m_stubs[r][c].p_setLetter2(0, n++);
					// The history stores points as (column, row), while m_stubs is indexed
					// [row][column].
					b.m_previousPosHistory.p_Add13(new c_PointInt().m_PointInt_new2(c, r));
				}
		b.m_currentWord = 1;
		assertTrue(b.p_placeLetter());
		assertEquals(1, b.m_stubs[4][3].m_wordIndex);
	}
}
