/*
 * Splits a text block into one label per word, so single words can be tinted, hidden or looked up
 * while the layout of a wrapped label is kept. The constructor lets a reference label do the
 * wrapping and sizing, then places each word label at the offset that word has within its line.
 * The other methods filter or act on the resulting list, which holds the words in reading order.
 */
package com.valritor.wordcatcher;

class c_SplitLabel extends c_Node2d{
	c_Label m_refLabel=null;
	c_ArrayList19 m_wordLabels=(new c_ArrayList19()).m_ArrayList_new();
	/**
	 * The reference label is never added as a child. It only supplies the wrapped text, with lines
	 * joined by newlines, and the node size.
	 */
	public final c_SplitLabel m_SplitLabel_new(String t_text,c_BitmapFont t_bmpFont,float t_scaleFactor,int t_alignment,float t_wrapWidth){
		super.m_Node2d_new();
		this.m_refLabel=(new c_Label()).m_Label_new(t_text,t_bmpFont,t_scaleFactor,t_alignment,false,false,t_wrapWidth,0.0f,"");
		this.p_setSize(this.m_refLabel.p_width(),this.m_refLabel.p_height(),true,true);
		String[] t_lines=bb_std_lang.split(this.m_refLabel.p_text(),"\n");
		int t_lineIndex=0;
		int t_wordIndex=0;
		String t_curword="";
		String t_curline="";
		float t_xAdjustment=.0f;
		while(t_lineIndex<bb_std_lang.length(t_lines)){
			// Alignment 3 pushes each line against the right edge, 2 centres it, and any other
			// value leaves it at the left. The line's pixel width is the font width times the
			// scale.
			if(t_alignment==3){
				t_xAdjustment=this.p_width()-t_bmpFont.p_GetTxtWidth2(t_lines[t_lineIndex])*t_scaleFactor;
			}else{
				if(t_alignment==2){
					t_xAdjustment=(this.p_width()-t_bmpFont.p_GetTxtWidth2(t_lines[t_lineIndex])*t_scaleFactor)*0.5f;
				}else{
					t_xAdjustment=0.0f;
				}
			}
			String[] t_words=bb_std_lang.split(t_lines[t_lineIndex]," ");
			t_wordIndex=0;
			t_curline="";
			while(t_wordIndex<bb_std_lang.length(t_words)){
				t_curword=t_words[t_wordIndex];
				if(t_curword.length()>0){
					c_Label t_wordLabel=(new c_Label()).m_Label_new(t_curword,t_bmpFont,t_scaleFactor,1,false,false,0.0f,0.0f,"");
					t_wordLabel.p_setAnchorPoint(0.0f,0.0f);
					if(t_curline.length()==0){
						t_wordLabel.p_setPosition(t_xAdjustment,(float)(t_lineIndex)*(t_bmpFont.p_GetFontHeight()+t_bmpFont.p_Kerning().m_y)*t_scaleFactor);
					}else{
						// A word's x is the scaled width of everything before it on the line, with
						// each earlier word followed by one space. So in "to be", the label "be"
						// starts at the width of "to " plus the horizontal kerning. The row y is
						// the line index times (font height plus vertical kerning), scaled.
						t_wordLabel.p_setPosition(t_xAdjustment+(t_bmpFont.p_GetTxtWidth2(t_curline)+t_bmpFont.p_Kerning().m_x)*t_scaleFactor,(float)(t_lineIndex)*(t_bmpFont.p_GetFontHeight()+t_bmpFont.p_Kerning().m_y)*t_scaleFactor);
					}
					this.p_addChild(t_wordLabel);
					this.m_wordLabels.p_Add18(t_wordLabel);
				}
				// Empty words from repeated spaces still add a space here, so the gaps they leave
				// in the line are preserved.
				t_curline=t_curline+t_curword+" ";
				t_wordIndex=t_wordIndex+1;
			}
			t_lineIndex=t_lineIndex+1;
		}
		return this;
	}
	public final c_SplitLabel m_SplitLabel_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * A three-element array tints every word; an array of any other length clears each word's
	 * colour.
	 */
	public final void p_setColor2(int[] t_c){
		if(bb_std_lang.length(t_c)==3){
			int t_i=0;
			while(t_i<this.m_wordLabels.p_Size()){
				this.m_wordLabels.p_Get2(t_i).p_setColor2(t_c);
				t_i=t_i+1;
			}
		}else{
			int t_i2=0;
			while(t_i2<this.m_wordLabels.p_Size()){
				this.m_wordLabels.p_Get2(t_i2).p_clearColor();
				t_i2=t_i2+1;
			}
		}
	}
	public final c_ArrayList19 p_getWordLabels(String t_word){
		c_ArrayList19 t_result=(new c_ArrayList19()).m_ArrayList_new();
		c_IEnumerator3 t_enumerator=this.m_wordLabels.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_Label t_label=t_enumerator.p_NextObject();
			// Matching is on exact, case-sensitive text, and every label with that text is
			// returned.
			if(t_label.p_text().compareTo(t_word)==0){
				t_result.p_Add18(t_label);
			}
		}
		return t_result;
	}
	public final c_ArrayList19 p_getWordLabels2(c_StringArrayList t_words){
		if(t_words==null){
			// Returns the internal list itself, so changing the result changes this label's own
			// word list.
			return this.m_wordLabels;
		}else{
			c_ArrayList19 t_result=(new c_ArrayList19()).m_ArrayList_new();
			c_IEnumerator3 t_enumerator=this.m_wordLabels.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_Label t_label=t_enumerator.p_NextObject();
				if(t_words.p_ContainsString(t_label.p_text())){
					t_result.p_Add18(t_label);
				}
			}
			return t_result;
		}
	}
	public final void p_setWordVisibility(boolean t_visible,String t_word){
		c_IEnumerator3 t_enumerator=this.p_getWordLabels(t_word).p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			t_enumerator.p_NextObject().p_visible2(t_visible);
		}
	}
	public final void p_setWordVisibility2(boolean t_visible,c_StringArrayList t_words){
		c_IEnumerator3 t_enumerator=this.p_getWordLabels2(t_words).p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			t_enumerator.p_NextObject().p_visible2(t_visible);
		}
	}
}
