/*
 * A text node that lays out a string with a bitmap font and draws it scaled, aligned and anchored,
 * followed by its children. When a wrap width is set, setText breaks the text into lines no wider
 * than that width; otherwise it can cut the text short with an ellipsis. setText stores the
 * laid-out text and its unscaled width and height, then calls setSize, which derives the
 * horizontal and vertical font scales from the node size; draw applies those scales. Changing
 * alignment or colour sets the director's invalidated flag while the label is visible.
 */
package com.valritor.wordcatcher;

class c_Label extends c_Node2d{
	c_BitmapFont m__font=null;
	float m__fontScaleX=0.0f;
	float m__fontScaleY=0.0f;
	boolean m_hasBorder=false;
	boolean m_hasShadow=false;
	/**
	 * When above zero, setText wraps lines to this scaled width; the no-wrap limit below is stored
	 * by the constructor only when this is zero.
	 */
	float m__maxWrapWidth=0.0f;
	float m__maxNoWrapWidth=0.0f;
	String m__text="";
	/**
	 * Size of the laid-out text in font units before scaling; setSize divides the node size by
	 * these to get the font scales.
	 */
	float m__width_noscale=0.0f;
	float m__height_noscale=0.0f;
	/**
	 * Drawn in place of m__text whenever m__maxNoWrapWidth is above zero; the wrapping path never
	 * updates it.
	 */
	String m__truncatedText="";
	int m__align=0;
	/**
	 * Fraction of the unscaled width that draw shifts the text by for the alignment: 0, 0.5 or 1.
	 */
	float m__alignOffset=0.0f;
	boolean m__hasCustomColor=false;
	int[] m__color=new int[3];
	/**
	 * Appends one source line (already free of newlines) to m__text with greedy breaking: between
	 * any two characters for "zh" and "ja", otherwise between space-separated words. Each break
	 * adds lineHeight to m__height_noscale, and m__width_noscale keeps the widest line seen,
	 * measured unscaled while the limit is compared after scaling by m__fontScaleX.
	 */
	public final void p_breakLine(String t_t,float t_lineHeight,String t_langId){
		if(t_langId.compareTo("zh")==0){
			String t_line="";
			String t_last="";
			int t_i=0;
			while(t_i<t_t.length()){
				String t_ch=bb_std_lang.slice(t_t,t_i,t_i+1);
				int t_len=t_line.length();
				t_line=t_line+t_ch;
				float t_width=this.m__font.p_GetTxtWidth2(t_line);
				// The length check keeps the first character of a line in place, so a single
				// overflowing character still gets a line of its own instead of an empty line
				// before it.
				if((this.m__fontScaleX*t_width)>this.m__maxWrapWidth && t_len!=0){
					// no break after an opening character or before a closing one
					if("$(\u00a3\u00a5\u00b7\u2018\"\u3008\u300a\u300c\u300e\u3010\u3014\u3016\u301d\ufe59\ufe5b\uff04\uff08\uff0e\uff3b\uff5b\uffe1\uffe5".indexOf(t_last,0)<0 && "!%),.:;?]}\u00a2\u00b0\u00b7\u2019\"\u2020\u2021\u203a\u2103\u2236\u3001\u3002\u3003\u3006\u3015\u3017\u301e\ufe5a\ufe5c\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff01\uff3d\uff5d\uff5e".indexOf(t_ch,0)<0){
						this.m__text=this.m__text+"\n"+t_ch;
						this.m__height_noscale+=t_lineHeight;
						// Resetting the width to the new line's width keeps the overflowing
						// measurement out of m__width_noscale.
						t_width=this.m__font.p_GetTxtWidth2(t_ch);
						t_line=t_ch;
					}else{
						// With the break forbidden, the character stays on the overflowing line,
						// and that wider line is counted in m__width_noscale.
						this.m__text=this.m__text+t_ch;
					}
				}else{
					this.m__text=this.m__text+t_ch;
				}
				if(t_width>this.m__width_noscale){
					this.m__width_noscale=t_width;
				}
				t_last=t_ch;
				t_i+=1;
			}
		}else if(t_langId.compareTo("ja")==0){
			String t_line2="";
			String t_last2="";
			int t_i2=0;
			while(t_i2<t_t.length()){
				String t_ch2=bb_std_lang.slice(t_t,t_i2,t_i2+1);
				int t_len2=t_line2.length();
				t_line2=t_line2+t_ch2;
				float t_width2=this.m__font.p_GetTxtWidth2(t_line2);
				if((this.m__fontScaleX*t_width2)>this.m__maxWrapWidth && t_len2!=0){
					// no break after an opening character or before a closing one
					if("([\uff5b\u3014\u3008\u300a\u300c\u300e\u3010\u3018\u3016\u301d\u2018\"\uff5f\u00ab".indexOf(t_last2,0)<0 && ")]\uff5d\u3015\u3009\u300b\u300d\u300f\u3011\u3019\u3017\u301f\u2019\"\uff60\u00bb\u30fd\u30fe\u30fc\u30a1\u30a3\u30a5\u30a7\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e\u3095\u3096\u31f0\u31f1\u31f2\u31f3\u31f4\u31f5\u31f6\u31f7\u31f8\u31f9\u31fa\u31fb\u31fc\u31fd\u31fe\u31ff\u3005\u303b\u2010\u30a0\u2013\u301c ?!\u203c\u2047\u2048\u2049\u30fb\u3001:;,\u3002.".indexOf(t_ch2,0)<0){
						this.m__text=this.m__text+"\n"+t_ch2;
						this.m__height_noscale+=t_lineHeight;
						t_width2=this.m__font.p_GetTxtWidth2(t_ch2);
						t_line2=t_ch2;
					}else{
						this.m__text=this.m__text+t_ch2;
					}
				}else{
					this.m__text=this.m__text+t_ch2;
				}
				if(t_width2>this.m__width_noscale){
					this.m__width_noscale=t_width2;
				}
				t_last2=t_ch2;
				t_i2+=1;
			}
		}else{
			// Splitting on single spaces turns runs of spaces into empty words, which still add
			// one space each.
			String[] t_words=bb_std_lang.split(t_t," ");
			String t_line3="";
			int t_i3=0;
			while(t_i3<bb_std_lang.length(t_words)){
				String t_word=t_words[t_i3];
				String t_ws="";
				if(t_i3>0){
					t_ws=" ";
				}
				int t_len3=t_line3.length();
				t_line3=t_line3+t_ws+t_word;
				float t_width3=this.m__font.p_GetTxtWidth2(t_line3);
				// Example with fontScaleX 1 and wrap width 100: if "aa bb" measures 110, "\nbb" is
				// appended and the line restarts as "bb".
				if((this.m__fontScaleX*t_width3)>this.m__maxWrapWidth && t_len3!=0){
					this.m__text=this.m__text+"\n"+t_word;
					this.m__height_noscale+=t_lineHeight;
					t_width3=this.m__font.p_GetTxtWidth2(t_word);
					t_line3=t_word;
				}else{
					this.m__text=this.m__text+t_ws+t_word;
				}
				if(t_width3>this.m__width_noscale){
					this.m__width_noscale=t_width3;
				}
				t_i3+=1;
			}
		}
	}
	@Override
	public final void p_setSize(float t_width,float t_height,boolean t_resizeChildren,boolean t_repositionChildren){
		super.p_setSize(t_width,t_height,t_resizeChildren,t_repositionChildren);
		// Example: with m__height_noscale 50 and a height of 100, the vertical scale becomes 2.
		this.m__fontScaleY=t_height/this.m__height_noscale;
		// A zero width, or text with no width, falls back to the vertical scale so the text keeps
		// its proportions.
		if(t_width!=0.0f && this.m__width_noscale!=0.0f){
			this.m__fontScaleX=t_width/this.m__width_noscale;
		}else{
			this.m__fontScaleX=this.m__fontScaleY;
		}
	}
	public final void p_setText(String t_text,String t_langId){
		if(this.m__maxWrapWidth>0.0f){
			this.m__text="";
			this.m__width_noscale=0.0f;
			// Each line is advanced by the font height plus the kerning's y value.
			float t_lineHeight=this.m__font.p_GetFontHeight()+this.m__font.p_Kerning().m_y;
			this.m__height_noscale=t_lineHeight;
			String[] t_lines=bb_std_lang.split(t_text,"\n");
			int t_i=0;
			while(t_i<bb_std_lang.length(t_lines)){
				this.p_breakLine(t_lines[t_i].trim(),t_lineHeight,t_langId);
				if(t_i<bb_std_lang.length(t_lines)-1){
					this.m__text=this.m__text+"\n";
					this.m__height_noscale+=t_lineHeight;
				}
				t_i+=1;
			}
			// Removes the spacing after the last line: 3 lines with font height 40 and kerning 4
			// give 44*3 - 4 = 128.
			this.m__height_noscale-=this.m__font.p_Kerning().m_y;
		}else{
			float t_width=0.0f;
			this.m__text=t_text;
			t_width=this.m__font.p_GetTxtWidth2(t_text);
			this.m__height_noscale=this.m__font.p_GetTxtHeight(t_text);
			// Truncation happens only when a no-wrap limit is set and the scaled width exceeds it.
			if(this.m__maxNoWrapWidth!=0.0f && !((this.m__fontScaleX*t_width)<=this.m__maxNoWrapWidth)){
				// shorten the text until it fits with a trailing ellipsis
				int t_i2=t_text.length()-1;
				// Tries prefixes from length-1 characters down to one; for "Hello" it tries
				// "Hell...", "Hel...", "He..." and "H...", keeping the last width measured even if
				// "H..." still does not fit.
				while(t_i2>0){
					this.m__truncatedText=bb_std_lang.slice(t_text,0,t_i2)+"...";
					t_width=this.m__font.p_GetTxtWidth2(this.m__truncatedText);
					if((this.m__fontScaleX*t_width)<=this.m__maxNoWrapWidth){
						break;
					}
					t_i2-=1;
				}
				this.m__width_noscale=t_width;
			}else{
				this.m__truncatedText=t_text;
				this.m__width_noscale=t_width;
			}
		}
		// Both sizes use the vertical scale, so setSize sets the horizontal scale back equal to it
		// whenever the width is nonzero.
		this.p_setSize(this.m__width_noscale*this.m__fontScaleY,this.m__height_noscale*this.m__fontScaleY,true,true);
	}
	/**
	 * Values other than 1, 2 and 3 are stored but leave the previous offset in place.
	 */
	public final void p_setAlign(int t_align){
		this.m__align=t_align;
		if(t_align==1){
			this.m__alignOffset=0.0f;
		}else if(t_align==2){
			this.m__alignOffset=0.5f;
		}else if(t_align==3){
			this.m__alignOffset=1.0f;
		}
		if(this.p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * Builds a label with equal font scales; setText runs before setAlign so the text size exists
	 * when alignment invalidates the view.
	 */
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_fontScale,int t_align,boolean t_hasBorder,boolean t_hasShadow,float t_maxWrapWidth,float t_maxNoWrapWidth,String t_langId){
		super.m_Node2d_new();
		this.m__font=t_font;
		this.m__fontScaleX=t_fontScale;
		this.m__fontScaleY=t_fontScale;
		this.m_hasBorder=t_hasBorder;
		this.m_hasShadow=t_hasShadow;
		this.m__maxWrapWidth=t_maxWrapWidth;
		if(t_maxWrapWidth==0.0f){
			this.m__maxNoWrapWidth=t_maxNoWrapWidth;
		}
		this.p_setText(t_text,t_langId);
		this.p_setAlign(t_align);
		return this;
	}
	/**
	 * Leaves m__font null, so setText and draw need a font assigned first.
	 */
	public final c_Label m_Label_new2(){
		super.m_Node2d_new();
		return this;
	}
	@Override
	public final void p_setColor(int t_r,int t_g,int t_b){
		this.m__hasCustomColor=true;
		this.m__color[0]=t_r;
		this.m__color[1]=t_g;
		this.m__color[2]=t_b;
		if(this.p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_clearColor(){
		this.m__hasCustomColor=false;
		if(this.p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	@Override
	public final void p_setColor2(int[] t_color){
		// Only a three-element array sets a colour; any other length clears the custom colour.
		if(bb_std_lang.length(t_color)==3){
			this.p_setColor(t_color[0],t_color[1],t_color[2]);
		}else{
			this.p_clearColor();
		}
	}
	public final float p_getFontScaleX(){
		return this.m__fontScaleX;
	}
	public final void p_setFontScale(float t_scaleX,float t_scaleY){
		// Goes through setSize, which derives the scales back: m__width_noscale 200 with scale 1.5
		// gives width 300, and 300/200 = 1.5.
		this.p_setSize(this.m__width_noscale*t_scaleX,this.m__height_noscale*t_scaleY,true,true);
	}
	public final void p_setFontScale2(float t_scale){
		this.p_setFontScale(t_scale,t_scale);
	}
	@Override
	public final void p_draw(){
		if(this.p_visible()){
			bb_graphics.g_PushMatrix();
			float t_alpha=bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(this.p_alpha());
			bb_graphics.g_Translate(this.p_x(),this.p_y());
			bb_graphics.g_Scale(this.m__fontScaleX,this.m__fontScaleY);
			bb_graphics.g_Rotate(this.p_angle());
			bb_graphics.g_PushMatrix();
			// Example: width 200, anchorX 0.5 and left alignment (offset 0) shift the text by
			// -100; centred alignment (offset 0.5) shifts it by 0.
			bb_graphics.g_Translate(this.m__width_noscale*-(this.p_anchorX()-this.m__alignOffset),this.m__height_noscale*-this.p_anchorY());
			boolean t_border=this.m__font.p_DrawBorder();
			boolean t_shadow=this.m__font.p_DrawShadow();
			this.m__font.p_DrawBorder2(this.m_hasBorder);
			this.m__font.p_DrawShadow2(this.m_hasShadow);
			if(this.m__hasCustomColor){
				bb_graphics.g_SetColor((float)(this.m__color[0]),(float)(this.m__color[1]),(float)(this.m__color[2]));
			}
			if(this.m__maxNoWrapWidth>0.0f){
				this.m__font.p_DrawText3(this.m__truncatedText,0.0f,0.0f,this.m__align);
			}else{
				this.m__font.p_DrawText3(this.m__text,0.0f,0.0f,this.m__align);
			}
			if(this.m__hasCustomColor){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
			this.m__font.p_DrawBorder2(t_border);
			this.m__font.p_DrawShadow2(t_shadow);
			bb_graphics.g_PopMatrix();
			// Children are offset by the anchor only, so alignment does not move them.
			bb_graphics.g_Translate(this.m__width_noscale*-this.p_anchorX(),this.m__height_noscale*-this.p_anchorY());
			int t_i=0;
			while(t_i<this.m_children.p_Size()){
				this.m_children.p_Get2(t_i).p_draw();
				t_i+=1;
			}
			bb_graphics.g_SetAlpha(t_alpha);
			bb_graphics.g_PopMatrix();
		}
	}
	public final String p_text(){
		return this.m__text;
	}
}
