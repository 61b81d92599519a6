/*
 * Holds one puzzle's words, parsed from a comma-separated string and combined with saved progress
 * from c_Data. It answers queries about solved, partly revealed and matching words. A nonzero
 * m_status marks the whole puzzle solved and short-circuits the word checks. p_save writes either
 * that solved state or one word's status back to c_Data.
 */
package com.valritor.wordcatcher;

class c_PuzzleData{
	String m_id="";
	int m_status=0;
	c_ArrayList7 m_wordList=new c_ArrayList7().m_ArrayList_new();
	int m_letterCount=0;
	public final c_PuzzleData m_PuzzleData_new(String t_id,String t_allWords){
		this.m_id=t_id;
		c_JSONObject t_savedProgress=c_Data.m_getPuzzleProgress(t_id);
		if(t_savedProgress!=null){
			this.m_status=t_savedProgress.p_GetItem3("s",0);
		}
		// The first comma-separated entry is skipped; the rest are the words.
		String[] t_allWords2=bb_std_lang.split(t_allWords,",");
		// Word ids come from the position in the split list minus one, and empty entries keep
		// their slot. So "x,CAT,,DOG" yields CAT with id "0" and DOG with id "2".
		int t_i=1;
		while(t_i<bb_std_lang.length(t_allWords2)){
			String t_word=t_allWords2[t_i].trim();
			t_word=bb_utilities.g_toUpperWithEszett(t_word,bb_director.g_uiLanguageId==5);
			t_allWords2[t_i]=t_word;
			if(t_word.length()>0){
				c_JSONArray t_letterStatus=null;
				if(t_savedProgress!=null){
					// Saved letter states are keyed "o" plus the word id; a word with no key
					// starts with null letter status.
					String t_key="o"+String.valueOf((t_i-1));
					if(t_savedProgress.m_values.p_Contains(t_key)){
						t_letterStatus=bb_std_lang.as(c_JSONArray.class,t_savedProgress.p_GetItem(t_key));
					}
				}
				c_WordData t_w=new c_WordData().m_WordData_new(String.valueOf((t_i-1)),t_word,0,t_letterStatus);
				this.m_wordList.p_Add6(t_w);
				this.m_letterCount+=t_word.length();
			}
			t_i=t_i+1;
		}
		return this;
	}
	public final c_PuzzleData m_PuzzleData_new2(){
		return this;
	}
	public final boolean p_isSolved(){
		// Once every word is solved, status is cached as 1, so later calls skip the scan. A puzzle
		// with no words counts as solved.
		if(this.m_status!=0){
			return true;
		}
		int t_i=0;
		while(t_i<this.m_wordList.p_Size()){
			c_WordData t_w=this.m_wordList.p_Get2(t_i);
			if(!t_w.p_isSolved()){
				return false;
			}
			t_i+=1;
		}
		this.m_status=1;
		return true;
	}
	public final void p_clearSolvedStatus(boolean t_clearAllLetters){
		this.m_status=0;
		int t_i=0;
		while(t_i<this.m_wordList.p_Size()){
			this.m_wordList.p_Get2(t_i).p_clearSolvedStatus(t_clearAllLetters);
			t_i+=1;
		}
	}
	public final c_WordData p_getRandomUnsolvedWord(){
		c_ArrayList7 t_list=new c_ArrayList7().m_ArrayList_new();
		int t_i=0;
		while(t_i<this.m_wordList.p_Size()){
			c_WordData t_word=this.m_wordList.p_Get2(t_i);
			if(!t_word.p_isSolved()){
				t_list.p_Add6(t_word);
			}
			t_i+=1;
		}
		if(t_list.p_Size()>0){
			// The index comes from Rnd3 of the unsolved count, truncated to int. The method
			// returns null when every word is solved.
			return t_list.p_Get2((int)bb_random.g_Rnd3(t_list.p_Size()));
		}else{
			return null;
		}
	}
	public final c_WordData p_getWordWithPartiallyRevealedLetters(){
		int t_i=0;
		while(t_i<this.m_wordList.p_Size()){
			c_WordData t_w=this.m_wordList.p_Get2(t_i);
			int t_revealed=t_w.p_revealedLetterCount();
			// Returns the first word in list order that is unsolved and has some, but not all,
			// letters revealed.
			if(!t_w.p_isSolved() && t_revealed>0 && t_revealed<t_w.m_word.length()){
				return t_w;
			}
			t_i+=1;
		}
		return null;
	}
	public final c_WordData p_getNotRevealedWord(){
		int t_i=0;
		while(t_i<this.m_wordList.p_Size()){
			c_WordData t_w=this.m_wordList.p_Get2(t_i);
			if(!t_w.p_isSolved() && t_w.p_revealedLetterCount()==0){
				return t_w;
			}
			t_i+=1;
		}
		return null;
	}
	public final void p_save(c_WordData t_word,boolean t_save){
		// p_isSolved can set m_status here as a side effect. The word argument is read only when
		// the puzzle is unsolved.
		if(p_isSolved()){
			c_Data.m_markPuzzleAsSolved(this.m_id,this.m_wordList.p_Size());
		}else{
			c_Data.m_updateWordStatus(this.m_id,t_word.m_id,t_word.m_status,t_word.m_letterStatus);
		}
		// Without t_save the change stays recorded in c_Data but saveData is not called.
		if(t_save){
			c_Data.m_saveData();
		}
	}
	public final c_WordData p_getMatchFor(String t_letters,boolean t_allowSolved){
		int t_i=0;
		while(t_i<this.m_wordList.p_Size()){
			c_WordData t_w=this.m_wordList.p_Get2(t_i);
			// The comparison is exact and case-sensitive against the uppercased stored word, so
			// t_letters must be uppercase to match. Solved words match only when t_allowSolved is
			// true.
			if(t_w.m_word.compareTo(t_letters)==0 && (!t_w.p_isSolved() || t_allowSolved)){
				return t_w;
			}
			t_i+=1;
		}
		return null;
	}
}
