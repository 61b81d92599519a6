/*
 * Holds one quote and splits it into words to be found and words shown from the start. The
 * constructor sorts the space-separated tokens, and p_discover, p_fastForward and p_discoverAll
 * move words from m_words to m_discoveredWords. Each move returns the word in upper case with
 * punctuation stripped.
 */
package com.valritor.wordcatcher;

// ####################################################
// c_QuoteData
// ####################################################
class c_QuoteData
{
	int m_id = 0;
	String m_text = "";
	String m_author = "";
	
	c_StringArrayList m_discoveredWords = (new c_StringArrayList().m_StringArrayList_new()); //only displayed (words shorter than 4 letters or with an apostrophe)
	c_StringArrayList m_words = (new c_StringArrayList().m_StringArrayList_new());  //hidden words still to be discovered
	
	int m_originalWordCount = 0;
	int m_discoveredCount = 0;  
	
	
	public final c_QuoteData m_QuoteData_new(int id, String text, String author)
	{
		m_id = id;
		m_text = text;
		m_author = author;
		String words[] = bb_std_lang.split(text, " ");
		for (String word: words)
		{
			// Tokens keep their punctuation, so "it's" is shown at once and "this," counts as 5
			// letters and must be found. Duplicates go into each list only once.
			if (word.length() >= 4 && word.indexOf("'") == -1)
			{
				if (!m_words.p_ContainsString(word))
				{
					m_words.p_AddString(word);
				}
			}
			else
			{
				if (!m_discoveredWords.p_ContainsString(word))
				{
					m_discoveredWords.p_AddString(word);
				}
			}
		}
		m_originalWordCount = m_words.p_Size();
		return this;
	}
	public final c_QuoteData m_QuoteData_new2()
	{
		return this;
	}
	public final String p_prepForDisplay( String word )
	{
		word = word.toUpperCase();
		String[] chars={":",",",".","-",";","\"","?","!"};
		for(String mark: chars)
		{
			word = bb_std_lang.replace(word, mark, "");
		}
		return word;
	}
	public final String p_discover( int target, boolean random)
	{
		String word="";
		// With no words left nothing moves and the count is unchanged.
		if (m_words.p_Size() > 0)
			{
				word = m_words.p_RemoveAt(target).p_ToString();
				m_discoveredWords.p_AddString(word);
				m_discoveredCount += 1;
			}
		return p_prepForDisplay(word);
	}
	
	public final void p_fastForward( float ratio)
	{
		// The count is truncated: 7 words with a ratio of 0.5 discovers 3, always from the front
		// of the list.
		int count = (int)((float)m_words.p_Size()*ratio);
		for ( int n = 0; n < count; n++) 
		{
			p_discover( 0, false);
		}
	}

	public final void p_discoverAll()
	{
		while( m_words.p_Size()>0 )
		{
			p_discover(0, false);
		}
	}

}
