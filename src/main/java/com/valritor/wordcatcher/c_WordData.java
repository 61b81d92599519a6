/*
 * Holds one puzzle word with a solved status and a per-letter mask in which 1 marks a revealed
 * letter and 0 a hidden one.
 */
package com.valritor.wordcatcher;

class c_WordData{
	String m_id="";
	String m_word="";
	int m_status=0;
	int[] m_letterStatus=bb_std_lang.emptyIntArray;
	public final c_WordData m_WordData_new(String t_id,String t_word,int t_status,c_JSONArray t_revealedLetterIndexes){
		this.m_id=t_id;
		this.m_word=t_word;
		this.m_status=t_status;
		this.m_letterStatus=new int[t_word.length()];
		// A null index list leaves every letter hidden, since a new int array starts at zero.
		if(t_revealedLetterIndexes!=null){
			for(int t_index=0;t_index<bb_std_lang.length(this.m_letterStatus);t_index=t_index+1){
				if(t_revealedLetterIndexes.p_Contains3(t_index)){
					this.m_letterStatus[t_index]=1;
				}else{
					this.m_letterStatus[t_index]=0;
				}
			}
		}
		return this;
	}
	public final boolean p_isSolved(){
		// Any non-zero status counts as solved, though the setter below only writes 1 or 0.
		return this.m_status!=0;
	}
	public final void p_isSolved2(boolean t_solved){
		if(t_solved){
			this.m_status=1;
		}else{
			this.m_status=0;
		}
	}
	/**
	 * Letters stay revealed unless t_clearAllLetters is true.
	 */
	public final void p_clearSolvedStatus(boolean t_clearAllLetters){
		this.m_status=0;
		if(t_clearAllLetters){
			for(int t_index=0;t_index<bb_std_lang.length(this.m_letterStatus);t_index=t_index+1){
				this.m_letterStatus[t_index]=0;
			}
		}
	}
	public final int p_revealedLetterCount(){
		int t_count=0;
		for(int t_index=0;t_index<bb_std_lang.length(this.m_letterStatus);t_index=t_index+1){
			if(this.m_letterStatus[t_index]==1){
				t_count+=1;
			}
		}
		return t_count;
	}
	public final void p_revealLetter(int t_index){
		this.m_letterStatus[t_index]=1;
	}
	/**
	 * Starts at a random index and steps forward, wrapped into 0..length-1, revealing the first
	 * hidden letter. For example, mask [1,0,1] starting at 2 wraps to 0, then reveals 1. Returns
	 * false after a full lap with every letter revealed.
	 */
	public final boolean p_revealRandomLetter(){
		int t_index=(int)(bb_random.g_Rnd3(bb_std_lang.length(this.m_letterStatus)));
		int t_firstIndex=t_index;
		do{
			if(this.m_letterStatus[t_index]!=1){
				p_revealLetter(t_index);
				return true;
			}
			t_index+=1;
			t_index=bb_utilities.g_wrapNumber(t_index,0,bb_std_lang.length(this.m_letterStatus)-1);
		}while(!(t_index==t_firstIndex));
		return false;
	}
	public final c_WordData m_WordData_new2(){
		return this;
	}
}
