/*
 * Robolectric tests that drive the game from launch through GameDriver. They cover the first-start
 * language scene, the title and its music, the settings sliders on the title and in a puzzle, the
 * level map, and what a restart brings back. All tests but the first-start one begin with startIn,
 * which picks a language and runs ten frames so the title is up. Persistence is tested by saving
 * explicitly, through c_Data.m_saveData or the sound manager, then calling game.restart and
 * reading the values back.
 */
package com.valritor.wordcatcher;

import static com.valritor.wordcatcher.GameDriver.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** From the launch: language choice, title, settings, level map and what a restart keeps. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
	GameDriver game = new GameDriver();

	/** Launches (a first start shows the language choice) and taps the button of that language. */
	void startIn(int langId) {
		game.launch();
		game.chooseLanguage(langId);
		frames(10);
	}

	static boolean showsTitleImage(String path) {
		// Compares by identity with the image the pool returns for the path, looking only at the
		// scene's direct children.
		c_Image img = bb_director.g_imagePool.p_getCached(path, "", 1, c_Image.m_DefaultFlags);
		c_ArrayList4 ch = scene().m_children;
		for (int i = 0; i < ch.p_Size(); i++) {
			if (ch.p_Get2(i) instanceof c_Sprite && ((c_Sprite) ch.p_Get2(i)).m__image == img) return true;
		}
		return false;
	}

	/** Presses on a slider's knob and moves it to the slider's local x; returns the lift of the finger. */
	Runnable pressAndMoveKnob(c_Slider slider, float localX) {
		// Both points stay at the knob's y, so the move is horizontal; the frames in between let
		// the game handle each event.
		float[] from = screenPoint(slider, slider.m_knob.p_x(), slider.m_knob.p_y());
		float[] to = screenPoint(slider, localX, slider.m_knob.p_y());
		game.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		frames(2);
		game.touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
		frames(3);
		// The lift is returned so a test can check state while the finger is still down.
		return () -> { game.touch(MotionEvent.ACTION_UP, to[0], to[1]); frames(3); };
	}

	@Test
	@Config(qualifiers = "fr")
	public void firstStartOffersLanguagesUsersFirstAndBackExits() {
		game.launch();
		c_LangSceneWithPreloader s = languageScene();
		assertEquals(2, s.m_buttons.p_Size());
		assertEquals("1", s.m_buttons.p_Get2(0).m_id);
		assertEquals("0", s.m_buttons.p_Get2(1).m_id);
		game.back();
		assertTrue(game.controller.get().isFinishing());
	}

	@Test
	public void titlePlaysTheMusicInALoop() {
		// Robolectric's MediaPlayer plays only sources it is told about.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		startIn(0);
		assertEquals(1, bb_audio.g_MusicState());
		seconds(5);
		assertEquals(1, bb_audio.g_MusicState());
	}

	@Test
	public void frenchChoiceGivesFrenchTitleAlsoAfterRestart() {
		startIn(1);
		assertTrue(scene() instanceof c_TitleScene);
		assertTrue(showsTitleImage("images/title_fr.png"));
		assertEquals(c_UIText.m_settings[1], title().m_settingsDialog.m_headerLabel.p_text());
		game.restart();
		assertTrue(scene() instanceof c_TitleScene);
		// The chosen language id is restored from saved data.
		assertEquals(1, bb_director.g_uiLanguageId);
		assertTrue(showsTitleImage("images/title_fr.png"));
	}

	@Test
	public void playOpensLevelOneForNewPlayerAndTheMapOnceLevelTwoIsOpen() {
		startIn(0);
		// A new player's Play goes straight to the puzzle of level 0.
		game.tap(title().m_playButton);
		assertEquals(0, puzzle().m_level);
		c_Data.m_unlockLevel(1);
		c_Data.m_saveData();
		game.restart();
		game.tap(title().m_playButton);
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test
	public void globeOpensLanguageChoiceAndBackOnTitleExits() {
		startIn(0);
		game.tap(title().m_languageButton);
		c_ArrayList9 buttons = languageScene().m_buttons;
		assertEquals(2, buttons.p_Size());
		game.tap(buttons.p_Get2(0));
		assertTrue(scene() instanceof c_TitleScene);
		game.back();
		assertTrue(game.controller.get().isFinishing());
	}

	@Test
	public void titleSettingsSlidersSetVolumesSavedOnLiftAndOkCloses() {
		startIn(0);
		c_SettingsDialog d = title().m_settingsDialog;
		game.tap(title().m_settingsButton);
		frames(20);
		assertTrue(d.p_visible());
		c_SoundManager sm = bb_director.g_soundManager;
		c_SharedPreferences prefs = bb_director.g_sharedPreferences;
		// While held at x=0, the volume is already 0 and sound is off, but the saved volume stays
		// 1 until the lift.
		Runnable lift = pressAndMoveKnob(d.m_soundSlider, 0);
		assertEquals(0, sm.p_masterSoundVolume2(), 0);
		assertFalse(sm.p_soundEnabled2());
		assertEquals(1, prefs.p_GetItem4("sound_volume", 1), 0);
		lift.run();
		assertEquals(0, prefs.p_GetItem4("sound_volume", 1), 0);
		assertFalse(prefs.p_GetItem5("sound_enabled", true));
		c_Slider music = d.m_musicSlider;
		// The midpoint of the knob's range gives about 0.5, within 0.05.
		pressAndMoveKnob(music, (music.m_knobMinPos + music.m_knobMaxPos) / 2).run();
		assertEquals(0.5f, sm.p_masterMusicVolume2(), 0.05f);
		assertEquals(0.5f, prefs.p_GetItem4("music_volume", 1), 0.05f);
		assertTrue(sm.p_musicEnabled2());
		// Button 0 is OK, which closes the dialog.
		game.tap(d.m_buttons.p_Get2(0));
		frames(20);
		assertFalse(d.p_visible());
	}

	@Test
	public void puzzleHeaderSettingsTurnMusicOff() {
		startIn(0);
		game.tap(title().m_playButton);
		c_PuzzleScene p = puzzle();
		game.tap(p.m_headerArea.m_settingsButton);
		frames(20);
		c_SettingsDialog d = p.m_settingsDialog;
		assertTrue(d.p_visible());
		pressAndMoveKnob(d.m_musicSlider, 0).run();
		assertFalse(bb_director.g_soundManager.p_musicEnabled2());
		assertFalse(bb_director.g_sharedPreferences.p_GetItem5("music_enabled", true));
		assertEquals(0, bb_director.g_sharedPreferences.p_GetItem4("music_volume", 1), 0);
		game.tap(d.m_buttons.p_Get2(0));
		frames(20);
		assertFalse(d.p_visible());
	}

	@Test
	public void levelMapScrollsOpensUnlockedLevelsAndGoesBack() {
		startIn(0);
		String[] lines = c_Data.m_puzzleLines;
		// Marks the first ten puzzle lines as solved and unlocks level 1, so the map shows its
		// tutorial hand.
		for (int i = 0; i < 10; i++) c_Data.m_markPuzzleAsSolved(c_Data.m_puzzleId(lines[i]), 1);
		c_Data.m_unlockLevel(1);
		c_Data.m_saveData();
		game.tap(title().m_playButton);
		c_LevelScene map = levelMap();
		seconds(1.5f);
		assertTrue(map.m_tutorial.m_hand.p_visible());
		// Tapping a locked level keeps the map and leaves the tutorial unfinished.
		game.tap(levelButton(map, 2)); // locked
		assertSame(map, scene());
		assertFalse(bb_director.g_sharedPreferences.p_GetItem5("tut_levels_done", false));
		float w = game.view().getWidth(), h = game.view().getHeight();
		float before = map.m_bg.m_carousel.p_getScrollPosition();
		game.drag(new float[] {w * 0.8f, h * 0.3f}, new float[] {w * 0.5f, h * 0.3f}, new float[] {w * 0.2f, h * 0.3f});
		// A drag from 0.8 to 0.2 of the width moves the scroll back by 0.6 of the width, within
		// one pixel.
		assertEquals(before - w * 0.6f, map.m_bg.m_carousel.p_getScrollPosition(), 1);
		game.tap(map.m_exitButton);
		assertTrue(scene() instanceof c_TitleScene);
		game.tap(title().m_playButton);
		map = levelMap();
		seconds(1.5f);
		assertTrue(map.m_tutorial.m_hand.p_visible());
		game.tap(levelButton(map, 1));
		c_PuzzleScene p = puzzle();
		assertEquals(1, p.m_level);
		assertFalse(p.m_isReplay);
		game.restart();
		game.tap(title().m_playButton);
		map = levelMap();
		// After a level was opened from the map, a restart brings the map back with no tutorial.
		assertNull(map.m_tutorial);
		seconds(1.5f);
		game.tap(levelButton(map, 0));
		p = puzzle();
		assertEquals(0, p.m_level);
		// Level 0's puzzles are solved, so reopening it is a replay.
		assertTrue(p.m_isReplay);
	}

	static String revealedLetters(c_PuzzleData puzzle) {
		StringBuilder b = new StringBuilder();
		// Joins each word's letter status array; a revealed letter shows as 1.
		for (int i = 0; i < puzzle.m_wordList.p_Size(); i++) b.append(java.util.Arrays.toString(puzzle.m_wordList.p_Get2(i).m_letterStatus));
		return b.toString();
	}

	@Test
	public void coinsLevelsHintLettersAndSettingsSurviveRestart() {
		startIn(0);
		game.tap(title().m_playButton);
		c_PuzzleScene p = puzzle();
		int coins = c_Data.m_getCoinCount();
		game.tap(p.m_hintButton);
		assertTrue(c_Data.m_getCoinCount() < coins);
		coins = c_Data.m_getCoinCount();
		String letters = revealedLetters(p.m_currentPuzzle);
		assertTrue(letters.contains("1"));
		c_Data.m_unlockLevel(1);
		c_Data.m_saveData();
		// Sound volume is saved explicitly before the restart, and music is switched off.
		bb_director.g_soundManager.p_masterSoundVolume(0.25f);
		bb_director.g_soundManager.p_saveMasterVolume();
		bb_director.g_soundManager.p_musicEnabled(false);
		game.restart();
		assertEquals(coins, c_Data.m_getCoinCount());
		assertEquals(0.25f, bb_director.g_soundManager.p_masterSoundVolume2(), 0.001f);
		assertFalse(bb_director.g_soundManager.p_musicEnabled2());
		game.tap(title().m_playButton);
		c_LevelScene map = levelMap(); // level 2 is still open
		seconds(1.5f);
		game.tap(levelButton(map, 0));
		assertEquals(letters, revealedLetters(puzzle().m_currentPuzzle));
	}
}
