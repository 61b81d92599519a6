package com.valritor.wordcatcher;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Text in a TrueType font from the assets (the font file keeps the name the game gives it). A line
 * is p_GetFontHeight() pixels tall: the first number of at least 8 in the file name, else 40. The
 * kerning point's x goes between characters, its y between lines. Drawing uses the current colour,
 * alpha and matrix of bb_graphics.
 */
class c_BitmapFont extends Object{
	int m__height=40;
	Paint m__paint=null;
	Paint m__strokePaint=null;
	// Distance from the top of a line to its baseline.
	float m__ascent=0.0f;
	c_DrawingPoint m__kerning=(new c_DrawingPoint()).m_DrawingPoint_new(0.0f,0.0f);
	boolean m__drawBorder=false;
	boolean m__drawShadow=false;
	/**
	 * t_dynamicLoad is the bitmap-font notion of loading glyph pages on demand; a typeface
	 * renders every glyph on demand anyway.
	 */
	public static c_BitmapFont m_Load(String t_path,boolean t_dynamicLoad){
		c_BitmapFont t_font=new c_BitmapFont();
		t_font.m__height=m_heightFromName(t_path);
		Typeface t_face=Typeface.createFromAsset(BBAndroidGame.AndroidGame().GetActivity().getAssets(),t_path);
		Paint t_paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		t_paint.setTypeface(t_face);
		t_paint.setTextSize((float)t_font.m__height);
		// Size the text so ascent plus descent fill exactly one line height.
		Paint.FontMetrics t_fm=t_paint.getFontMetrics();
		float t_extent=t_fm.descent-t_fm.ascent;
		if(t_extent>0.0f){
			t_paint.setTextSize((float)t_font.m__height*(float)t_font.m__height/t_extent);
		}
		t_fm=t_paint.getFontMetrics();
		t_font.m__ascent=-t_fm.ascent;
		t_paint.setStyle(Paint.Style.FILL);
		t_font.m__paint=t_paint;
		Paint t_stroke=new Paint(t_paint);
		t_stroke.setStyle(Paint.Style.STROKE);
		t_stroke.setStrokeJoin(Paint.Join.ROUND);
		t_stroke.setStrokeWidth((float)t_font.m__height*0.12f);
		t_font.m__strokePaint=t_stroke;
		return t_font;
	}
	public static int m_heightFromName(String t_path){
		String t_name=t_path.substring(t_path.lastIndexOf('/')+1);
		int t_i=0;
		while(t_i<t_name.length()){
			if(Character.isDigit(t_name.charAt(t_i))){
				int t_j=t_i;
				while(t_j<t_name.length() && Character.isDigit(t_name.charAt(t_j))){
					t_j=t_j+1;
				}
				int t_n=Integer.parseInt(t_name.substring(t_i,t_j));
				if(t_n>=8){
					return t_n;
				}
				t_i=t_j;
			}else{
				t_i=t_i+1;
			}
		}
		return 40;
	}
	public final int p_GetFontHeight(){
		return m__height;
	}
	public final c_DrawingPoint p_Kerning(){
		return m__kerning;
	}
	public final boolean p_DrawBorder(){
		return m__drawBorder;
	}
	public final void p_DrawBorder2(boolean t_on){
		m__drawBorder=t_on;
	}
	public final boolean p_DrawShadow(){
		return m__drawShadow;
	}
	public final void p_DrawShadow2(boolean t_on){
		m__drawShadow=t_on;
	}
	public final float p_lineWidth(String t_line){
		if(t_line.length()==0){
			return 0.0f;
		}
		return m__paint.measureText(t_line)+m__kerning.m_x*(float)(t_line.length()-1);
	}
	/**
	 * Width of the widest line.
	 */
	public final float p_GetTxtWidth2(String t_text){
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		float t_w=0.0f;
		for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
			t_w=bb_math.g_Max2(t_w,p_lineWidth(t_lines[t_i]));
		}
		return t_w;
	}
	/**
	 * n lines take n font heights plus n-1 line gaps.
	 */
	public final float p_GetTxtHeight(String t_text){
		int t_n=bb_std_lang.split(t_text,"\n").length;
		return (float)(t_n*m__height)+m__kerning.m_y*(float)(t_n-1);
	}
	/**
	 * Draws each line with its top at y (plus one line height and gap per earlier line). x is the
	 * line's left edge for align 1, its centre for 2 and its right edge for 3.
	 */
	public final void p_DrawText3(String t_text,float t_x,float t_y,int t_align){
		bb_graphics.g_context.p_Validate();
		c_GraphicsContext t_ctx=bb_graphics.g_context;
		int t_alpha=(int)(bb_math.g_Max2(0.0f,bb_math.g_Min2(1.0f,t_ctx.m_alpha))*255.0f);
		int t_fill=Color.argb(t_alpha,(int)t_ctx.m_color_r,(int)t_ctx.m_color_g,(int)t_ctx.m_color_b);
		float t_offset=(float)m__height*0.06f;
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
			String t_line=t_lines[t_i];
			float t_w=p_lineWidth(t_line);
			float t_lx=t_x;
			if(t_align==2){
				t_lx=t_x-t_w*0.5f;
			}else if(t_align==3){
				t_lx=t_x-t_w;
			}
			float t_base=t_y+(float)t_i*((float)m__height+m__kerning.m_y)+m__ascent;
			if(m__drawShadow){
				m__paint.setColor(Color.argb(t_alpha/2,0,0,0));
				p_drawLine(t_line,t_lx+t_offset,t_base+t_offset,m__paint);
			}
			if(m__drawBorder){
				m__strokePaint.setColor(Color.argb(t_alpha,20,20,20));
				p_drawLine(t_line,t_lx,t_base,m__strokePaint);
			}
			m__paint.setColor(t_fill);
			p_drawLine(t_line,t_lx,t_base,m__paint);
		}
	}
	public final void p_drawLine(String t_line,float t_x,float t_baseline,Paint t_paint){
		if(m__kerning.m_x==0.0f){
			bb_graphics.g_renderDevice.DrawText(t_line,t_x,t_baseline,t_paint);
			return;
		}
		// Character by character, each moved by the kerning times its index.
		for(int t_i=0;t_i<t_line.length();t_i=t_i+1){
			float t_cx=t_x+m__paint.measureText(t_line,0,t_i)+m__kerning.m_x*(float)t_i;
			bb_graphics.g_renderDevice.DrawText(t_line.substring(t_i,t_i+1),t_cx,t_baseline,t_paint);
		}
	}
}
