/*
 * Robolectric tests of the game data. They check that every level's puzzles and quotes load in
 * both languages and that each puzzle fits a board at the lowest and highest difficulty. They also
 * check that words are laid on touching tiles and that a letter count that is not a square gives
 * an error. newPlayer builds the host and loads saved data before each test, and board() sets up
 * the graphics device, director and fonts before a board is made.
 */
package com.valritor.wordcatcher;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest{
	// A host over a plain activity (assets, saved state), the tables, and a new player in English.
	@Before
	public void newPlayer(){
		new BBAndroidGame(Robolectric.buildActivity(Activity.class).setup().get());
		bb_.bbInit();
		bb_director.g_sharedPreferences=new c_SharedPreferences().m_SharedPreferences_new();
		c_Data.m_load();
		language(0);
	}

	/**
	 * Puzzles and quotes are reloaded after the language is set, so they come from that language.
	 */
	static void language(int t_lang){
		c_Data.m_setLanguage(t_lang);
		c_Data.m_reloadPuzzles();
		c_Data.m_loadQuotes();
	}

	// Every puzzle line is placed on a board with no difficulty points (each word starts from the
	// top left, so a bad word order fails there) and with 100.
	@Test
	public void puzzlesAndQuotesLoadForEachLanguage(){
		c_Board t_b=board();
		for(int t_lang=0;t_lang<2;t_lang++){
			language(t_lang);
			assertEquals(40,c_Data.m_getLevelCount());
			for(int t_level=0;t_level<c_Data.m_getLevelCount();t_level++){
				c_ArrayList12 t_list=c_Data.m_getAllPuzzlesForLevel(t_level,false);
				assertEquals(10,t_list.p_Size());
				while(t_list.p_Size()>0){
					c_PuzzleData t_p=t_list.p_RemoveFirst();
					assertTrue(t_p.m_id,t_p.m_letterCount==9 || t_p.m_letterCount==16 || t_p.m_letterCount==25);
					for(int t_w=0;t_w<t_p.m_wordList.p_Size();t_w++){
						for(int t_v=0;t_v<t_w;t_v++){
							assertNotEquals(t_p.m_id,t_p.m_wordList.p_Get2(t_v).m_word,t_p.m_wordList.p_Get2(t_w).m_word);
						}
					}
					for(int t_points : new int[]{0,100}){
						// Points 0 and 100 give 0.0 and 1.0, the two ends of the difficulty range.
						c_DifficultySettings t_ds=c_DifficultySettings.m_calculate((float)t_points/100.0f);
						t_b.p_initWith3(t_p,t_ds);
						assertEquals(t_p.m_id,"",t_b.p_placeWords(t_ds,false,0));
					}
				}
				// Quotes are keyed from 1, so level 0 uses the quote at key 1.
				c_QuoteData t_q=c_Data.m_quotes.p_Get2(t_level+1);
				assertTrue(t_q!=null && t_q.m_originalWordCount>0 && t_q.m_author.length()>0);
			}
		}
	}

	static c_Board board(){
		bb_graphics.g_SetGraphicsDevice(new gxtkGraphics());
		bb_director.g_init();
		bb_director.g_sharedPreferences.p_AddPrim("tut_word_done",true);
		c_GameUI.m_loadFonts();
		return new c_Board().m_Board_new(500.0f,null);
	}

	@Test
	public void boardPlacesEachWordOnAdjacentCells(){
		c_Board t_b=board();
		// The words have 8+7+5+5=25 letters, which fills a 5x5 board.
		c_PuzzleData t_p=new c_PuzzleData().m_PuzzleData_new("t","t,elephant,giraffe,zebra,tiger");
		for(int t_points : new int[]{0,100}){
			c_DifficultySettings t_ds=c_DifficultySettings.m_calculate((float)t_points/100.0f);
			t_b.p_initWith3(t_p,t_ds);
			assertEquals("",t_b.p_placeWords(t_ds,false,0));
			for(int t_w=0;t_w<t_p.m_wordList.p_Size();t_w++){
				String t_word=t_p.m_wordList.p_Get2(t_w).m_word;
				c_PointInt t_prev=null;
				for(int t_l=0;t_l<t_word.length();t_l++){
					c_PointInt t_at=t_b.p_getTilePos2(t_w,t_l);
					assertEquals(t_word.substring(t_l,t_l+1),t_b.m_tiles[t_at.m_y][t_at.m_x].p_letter());
					if(t_prev!=null){
						// The larger of the x and y steps is 1, so the tiles touch, diagonals
						// included.
						assertTrue(Math.max(Math.abs(t_at.m_x-t_prev.m_x),Math.abs(t_at.m_y-t_prev.m_y))==1);
					}
					t_prev=t_at;
				}
			}
		}
	}

	@Test
	public void boardReportsLetterCountThatIsNotASquare(){
		c_Board t_b=board();
		c_DifficultySettings t_ds=c_DifficultySettings.m_calculate(0.0f);
		// HOUSE and MOUSE give 10 letters, which is not 9, 16 or 25.
		t_b.p_initWith3(new c_PuzzleData().m_PuzzleData_new("t","t,HOUSE,MOUSE"),t_ds);
		assertEquals("ERROR: word length doesn't match the board",t_b.p_placeWords(t_ds,false,0));
	}
}
