/*
 * Lays out a puzzle's words as tile blocks inside a centred child container and keeps their letter
 * display in step with the puzzle's word list. p_initWith2 must run first. It sizes the tiles by
 * trying one to four columns, places full columns side by side, and puts any leftover words in a
 * centred row underneath, so that m_tileBlocks entry i matches word i. Hint reveals, resets and
 * solved words then look up a word's index to refresh its block. Once the last word is solved, a
 * timer action calls back into the puzzle scene.
 */
package com.valritor.wordcatcher;

class c_WordArea extends c_Node2d implements c_IActionCallback{
	c_IPuzzleScene m_puzzleScene=null;
	c_Node2d m_wordContainer=null;
	public final c_WordArea m_WordArea_new(float t_width,float t_height,c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		this.m_puzzleScene=t_puzzleScene;
		p_setSize(t_width,t_height,true,true);
		this.m_wordContainer=new c_Node2d().m_Node2d_new();
		this.m_wordContainer.p_setSize(p_width(),p_height(),true,true);
		this.m_wordContainer.p_setAnchorPoint(0.5f,0.0f);
		this.m_wordContainer.p_setPosition(p_width()*0.5f,0.0f);
		p_addChild(this.m_wordContainer);
		return this;
	}
	/**
	 * Only initialises the base node, so m_wordContainer stays null and p_initWith2 needs the
	 * other constructor.
	 */
	public final c_WordArea m_WordArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_PuzzleData m_puzzleData=null;
	/**
	 * Parallel to m_puzzleData.m_wordList, which the IndexOf3 lookups below rely on.
	 */
	c_TileBlock[] m_tileBlocks=new c_TileBlock[0];
	public final void p_initWith2(c_PuzzleData t_data){
		this.m_puzzleData=t_data;
		this.m_wordContainer.p_removeAllChildren();
		this.m_tileBlocks=new c_TileBlock[this.m_puzzleData.m_wordList.p_Size()];
		float t_padding=this.m_wordContainer.p_height()*0.02f;
		float t_paddingTop=this.m_wordContainer.p_height()*0.1f;
		float t_maxWidth=p_width()*0.95f;
		// Wider areas, with width over 0.7 of height, keep a larger side margin.
		if((this.p_width()/this.p_height())>0.7f){
			t_maxWidth=p_width()*0.9f;
		}
		float t_wordWidth;
		float[] t_columnWidths=bb_std_lang.emptyFloatArray;
		float t_tileHeightMax=bb_app.g_DeviceHeight()*0.05f;
		int t_columnCount=0;
		float t_tileHeight=0.0f;
		int t_bestColumnCount=0;
		int t_rowCount=0;
		// try 1..4 columns and keep the layout giving the largest tiles
		while(true){
			t_columnCount+=1;
			// The row count is the ceiling of words over columns. With 7 words and 2 columns,
			// (7-1)/2 gives 3 gaps and 4 rows: 3 rows of 2 columns hold 6 words, and the seventh
			// goes to the leftover row.
			int t_gapCount=(bb_std_lang.length(this.m_tileBlocks)-1)/t_columnCount;
			int t_rowCountPreview=t_gapCount+1;
			// Tile height is what fits after the top and bottom margins and the row gaps, capped
			// at 20% of the container and then at 5% of the device height.
			float t_tileHeightPreview=bb_math.g_Clamp2((this.m_wordContainer.p_height()-t_paddingTop*2.0f-(float)(t_gapCount)*t_padding)/(float)(t_rowCountPreview),0.0f,this.m_wordContainer.p_height()*0.2f);
			if(t_tileHeightPreview>t_tileHeightMax){
				t_tileHeightPreview=t_tileHeightMax;
			}
			// The gap between columns is three quarters of a tile height, and starting totals at
			// minus one gap counts gaps only between items.
			float t_padding2=t_tileHeightPreview*0.75f;
			float t_wordWidthTotal=-t_padding2;
			int t_wordIndex2=0;
			// Each column takes floor(words/columns) words in list order, and the remainder is
			// measured separately below as one row.
			int t_wordCount=bb_std_lang.length(this.m_tileBlocks)/t_columnCount;
			float[] t_columnWidthPreview=new float[t_columnCount];
			for(int t_columnIndex=0;t_columnIndex<t_columnCount;t_columnIndex=t_columnIndex+1){
				for(int t_index=0;t_index<t_wordCount;t_index=t_index+1){
					t_wordWidth=c_TileBlock.m_estimateWidth(t_tileHeightPreview,this.m_puzzleData.m_wordList.p_Get2(t_wordIndex2).m_word.length());
					if(t_wordWidth>t_columnWidthPreview[t_columnIndex]){
						t_columnWidthPreview[t_columnIndex]=t_wordWidth;
					}
					t_wordIndex2+=1;
				}
				t_wordWidthTotal+=t_columnWidthPreview[t_columnIndex]+t_padding2;
			}
			float t_wordWidthTotal2=-t_padding2;
			for(int t_index2=t_wordIndex2;t_index2<bb_std_lang.length(this.m_tileBlocks);t_index2=t_index2+1){
				t_wordWidth=c_TileBlock.m_estimateWidth(t_tileHeightPreview,this.m_puzzleData.m_wordList.p_Get2(t_index2).m_word.length());
				t_wordWidthTotal2+=t_wordWidth+t_padding2;
			}
			// Both the column block and the leftover row must fit, so the wider one sets the
			// scale, and shrinking the tile height shrinks every width with it.
			float t_widthMax=bb_math.g_Max2(t_wordWidthTotal,t_wordWidthTotal2);
			float t_scale=1.0f;
			if(t_widthMax>t_maxWidth){
				t_scale=t_maxWidth/t_widthMax;
				t_tileHeightPreview*=t_scale;
			}
			// Only a strictly taller tile replaces the best layout, so on a tie the fewer columns
			// win.
			if(t_tileHeightPreview>t_tileHeight){
				for(int t_columnIndex=0;t_columnIndex<t_columnCount;t_columnIndex=t_columnIndex+1){
					t_columnWidthPreview[t_columnIndex]*=t_scale;
				}
				t_columnWidths=t_columnWidthPreview;
				t_tileHeight=t_tileHeightPreview;
				t_bestColumnCount=t_columnCount;
				t_rowCount=t_rowCountPreview;
			}
			// With fewer than 6 words, only the one-column layout is tried.
			if(t_columnCount>=4 || bb_std_lang.length(this.m_tileBlocks)<6){
				break;
			}
		}
		// Centres the rows vertically, and rowCount already includes the leftover row.
		float t_offsetY=(this.m_wordContainer.p_height()-(float)(t_rowCount)*t_tileHeight-(float)(t_rowCount-1)*t_padding)*0.5f;
		float t_xAnchor=0.0f;
		float t_wordGap=t_tileHeight*0.75f;
		int t_wordCount2=bb_std_lang.length(this.m_tileBlocks)/t_bestColumnCount;
		int t_index3=0;
		float t_yPos=0.0f;
		for(int t_columnIndex2=0;t_columnIndex2<t_bestColumnCount;t_columnIndex2=t_columnIndex2+1){
			// Tiles are anchored at their top centre, so x is the column's midpoint, and the next
			// column starts one wordGap past this column's right edge.
			float t_xPos=t_xAnchor+t_columnWidths[t_columnIndex2]*0.5f;
			for(int t_index4=0;t_index4<t_wordCount2;t_index4=t_index4+1){
				this.m_tileBlocks[t_index3]=new c_TileBlock().m_TileBlock_new(t_tileHeight,this.m_puzzleData.m_wordList.p_Get2(t_index3));
				this.m_wordContainer.p_addChild(this.m_tileBlocks[t_index3]);
				this.m_tileBlocks[t_index3].p_setAnchorPoint(0.5f,0.0f);
				t_yPos=t_offsetY+(t_tileHeight+t_padding)*(float)(t_index4);
				this.m_tileBlocks[t_index3].p_setPosition(t_xPos,t_yPos);
				t_index3+=1;
			}
			// Grows the container to the right edge of the columns placed so far, which with its
			// top-centre anchor keeps the column block centred.
			this.m_wordContainer.p_setSize(t_xPos+t_columnWidths[t_columnIndex2]*0.5f,this.m_wordContainer.p_height(),false,false);
			t_xAnchor=t_xPos+(t_columnWidths[t_columnIndex2]*0.5f+t_wordGap);
		}
		// Leftover words sit left-anchored in a row node whose width follows the right edge of its
		// last tile.
		c_Node2d t_rowContainer=new c_Node2d().m_Node2d_new();
		t_rowContainer.p_setSize(1.0f,t_tileHeight,true,true);
		float t_posX2=0.0f;
		while(t_index3<bb_std_lang.length(this.m_tileBlocks)){
			this.m_tileBlocks[t_index3]=new c_TileBlock().m_TileBlock_new(t_tileHeight,this.m_puzzleData.m_wordList.p_Get2(t_index3));
			t_rowContainer.p_addChild(this.m_tileBlocks[t_index3]);
			this.m_tileBlocks[t_index3].p_setAnchorPoint(0.0f,0.0f);
			this.m_tileBlocks[t_index3].p_setPosition(t_posX2,0.0f);
			t_rowContainer.p_setSize(this.m_tileBlocks[t_index3].p_right(),t_rowContainer.p_height(),false,false);
			t_posX2+=this.m_tileBlocks[t_index3].p_width()+t_wordGap;
			t_index3+=1;
		}
		t_rowContainer.p_setAnchorPoint(0.5f,0.0f);
		// t_yPos is the top of the last column tile placed, so the row sits one padding below it.
		t_rowContainer.p_setPosition(this.m_wordContainer.p_width()*0.5f,t_yPos+t_tileHeight+t_padding);
		this.m_wordContainer.p_addChild(t_rowContainer);
	}
	/**
	 * Prefers finishing a word that already shows letters over starting a new one, and returns
	 * null with no sound when neither exists.
	 */
	public final c_WordData p_revealLetter2(){
		c_WordData t_data=this.m_puzzleData.p_getWordWithPartiallyRevealedLetters();
		if(t_data==null){
			t_data=this.m_puzzleData.p_getNotRevealedWord();
		}
		if(t_data!=null){
			t_data.p_revealRandomLetter();
			int t_index=this.m_puzzleData.m_wordList.p_IndexOf3(t_data);
			this.m_tileBlocks[t_index].p_updateLetterVisibility(false);
			bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_HINT,-1,1.0f);
		}
		return t_data;
	}
	public final void p_reset(){
		c_TileBlock[] t_blocks=this.m_tileBlocks;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_blocks)){
			c_TileBlock t_block=t_blocks[t_i];
			t_i+=1;
			t_block.p_updateLetterVisibility(false);
		}
	}
	/**
	 * Words not in the list are ignored. The refresh returns a delay, and if the whole puzzle is
	 * now solved, a one-shot timer with that delay reports back through p_onActionComplete.
	 */
	public final void p_onWordSolved(c_WordData t_word){
		int t_index=this.m_puzzleData.m_wordList.p_IndexOf3(t_word);
		if(t_index>=0){
			int t_delay=this.m_tileBlocks[t_index].p_updateLetterVisibility(true);
			if(this.m_puzzleData.p_isSolved()){
				p_addAction(new c_TimerAction().m_TimerAction_new(t_delay,0,this,false));
			}
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		this.m_puzzleScene.p_onWordAreaRevealed();
	}
}
