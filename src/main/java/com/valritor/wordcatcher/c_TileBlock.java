/*
 * Lays out one word as a row of letter tiles of size sz, spaced 5% of sz apart, with the node's
 * width matching m_estimateWidth. On update, a solved word reveals every letter one after another,
 * while an unsolved word shows only the letters whose status is positive.
 */
package com.valritor.wordcatcher;

class c_TileBlock extends c_Node2d{
	c_WordData m_wordData;
	c_LetterTile[] m_tiles;
	public c_TileBlock(){
		m_wordData=null;
		m_tiles=new c_LetterTile[0];
	}
	public final c_TileBlock m_TileBlock_new(float sz,c_WordData wordData){
		super.m_Node2d_new();
		m_wordData=wordData;
		m_tiles=new c_LetterTile[wordData.m_word.length()];
		// For 4 letters at sz 100, the spacing is 5 and the width is 4*100+3*5=415.
		float spacing=sz*0.05f;
		p_setSize(sz*(float)(bb_std_lang.length(m_tiles))+spacing*(float)(bb_std_lang.length(m_tiles)-1),sz,true,true);
		for(int i=0;i<bb_std_lang.length(m_tiles);i=i+1){
			m_tiles[i]=(new c_LetterTile()).m_LetterTile_new(bb_std_lang.slice(wordData.m_word,i,i+1),sz,wordData.m_letterStatus[i]>0);
			m_tiles[i].p_setAnchorPoint(0.0f,0.0f);
			// Tile i starts at i times the tile width plus spacing, so the last tile ends exactly
			// at the block's width.
			m_tiles[i].p_setPosition((m_tiles[i].p_width()+spacing)*(float)(i),0.0f);
			p_addChild(m_tiles[i]);
		}
		return this;
	}
	public final c_TileBlock m_TileBlock_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final int p_updateLetterVisibility(boolean withAnim){
		if(m_wordData.p_isSolved()){
			int delayMs=0;
			for(int i=0;i<bb_std_lang.length(m_tiles);i=i+1){
				// The running delay goes into each tile's showLetter, and the result plus 200
				// becomes the next delay.
				delayMs=m_tiles[i].p_showLetter(true,false,withAnim,delayMs)+200;
			}
			// The value returned is the last delay, which includes the final extra 200.
			return delayMs;
		}
		for(int i2=0;i2<bb_std_lang.length(m_tiles);i2=i2+1){
			// A positive letter status means the letter is revealed. It is passed to both flags,
			// with no animation.
			boolean isVis=m_wordData.m_letterStatus[i2]>0;
			m_tiles[i2].p_showLetter(isVis,isVis,false,0);
		}
		return 0;
	}
	/**
	 * The same formula the constructor uses, so a caller can size a layout before building the
	 * block.
	 */
	public static float m_estimateWidth(float sz,int numLetters){
		float spacing=sz*0.05f;
		return sz*(float)(numLetters)+spacing*(float)(numLetters-1);
	}
}
