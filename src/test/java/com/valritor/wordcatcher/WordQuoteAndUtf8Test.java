/*
 * Unit tests for revealing letters in a word, splitting a quote into hidden and already shown
 * words, and UTF-8 decoding.
 */
package com.valritor.wordcatcher;

import static org.junit.Assert.*;

import org.junit.Test;

public class WordQuoteAndUtf8Test{
	@Test
	public void revealRandomLetterRevealsEachHiddenLetterOnce(){
		c_JSONArray revealed=new c_JSONArray().m_JSONArray_new();
		// Index 2 starts revealed, so four of the five letters of WORDS remain to reveal.
		revealed.p_AddPrim2(2);
		c_WordData w=new c_WordData().m_WordData_new("0","WORDS",0,revealed);
		assertEquals(1,w.p_revealedLetterCount());
		// Fixing the seed makes the random picks repeatable.
		bb_random.g_Seed=99;
		for(int n=2;n<=5;n++){
			assertTrue(w.p_revealRandomLetter());
			assertEquals(n,w.p_revealedLetterCount());
		}
		assertFalse(w.p_revealRandomLetter());
	}

	@Test
	public void quoteSplitsHiddenAndDiscoveredWords(){
		c_QuoteData q=new c_QuoteData().m_QuoteData_new(1,"I love the quiet ocean, and it's calm love","A");
		assertEquals(4,q.m_words.p_Size());           // love quiet ocean, calm
		assertEquals(4,q.m_discoveredWords.p_Size()); // I the and it's
		assertTrue(q.m_discoveredWords.p_ContainsString("it's"));
		// Half of the four hidden words, so two, move to discovered; discover then returns the
		// rest upper-cased, and an empty string once none remain.
		q.p_fastForward(0.5f);
		assertEquals(2,q.m_words.p_Size());
		assertEquals(2,q.m_discoveredCount);
		assertTrue(q.m_discoveredWords.p_ContainsString("quiet"));
		assertEquals("OCEAN",q.p_discover(0,false));
		assertEquals("CALM",q.p_discover(0,false));
		assertEquals("",q.p_discover(0,false));
		assertEquals(4,q.m_discoveredCount);
	}

	@Test
	public void utf8DecodesMultiByteAndRejectsTruncated(){
		int[] in={0x41,0xC3,0xA9,0xE2,0x82,0xAC,0xF0,0x9F,0x98,0x80};
		assertArrayEquals(new int[]{0x41,0xE9,0x20AC,0x1F600},c_UTF8.m_decode(in));
		// A cut-off three-byte sequence empties the whole result, dropping the valid leading 0x41
		// too.
		assertEquals(0,c_UTF8.m_decode(new int[]{0x41,0xE2,0x82}).length);
	}
}
