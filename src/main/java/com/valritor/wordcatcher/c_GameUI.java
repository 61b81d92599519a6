/*
 * Holds the game's UI font ids, kerning table, colour arrays and a shared background, all as
 * static state. m_loadFonts caches the four fonts from m_getFontIds in the director's font pool,
 * each with the m_KERNINGS entry at the same index, then copies the pooled fonts into the global
 * font fields. m_updateFontIdsForLanguage picks the bold font id from the UI language; since
 * m_getFontIds reads m_FONT_BOLD at call time, it must run before loading for the matching bold
 * font to be cached.
 */
package com.valritor.wordcatcher;

class c_GameUI extends Object{
	static String m_FONT_THIN;
	static String m_FONT_SMALL;
	static String m_FONT_BOLD;
	static String m_FONT_BOLD_LAT;
	static String m_FONT_BOLD_CYR;
	static String m_FONT_CURSIVE;
	/**
	 * Pairs font ids and kernings by position, so m_KERNINGS needs at least four entries, in the
	 * order thin, small, bold, cursive.
	 */
	public static final void m_loadFonts(){
		String[] t_fontIds=m_getFontIds();
		for(int t_i=0;t_i<bb_std_lang.length(t_fontIds);t_i=t_i+1){
			bb_director.g_fontPool.p_getCached3(t_fontIds[t_i],"",m_KERNINGS[t_i]);
		}
		// Reads back the entries just cached, so by this point each of the four ids is present in
		// the pool.
		m_assignPreloadedFonts();
	}
	public static final String[] m_getFontIds(){
		// This order is the index order of m_KERNINGS; bold resolves to whichever of the Latin or
		// Cyrillic ids m_FONT_BOLD currently holds.
		return new String[]{m_FONT_THIN,m_FONT_SMALL,m_FONT_BOLD,m_FONT_CURSIVE};
	}
	/**
	 * A global font field is replaced only when its id is in the pool; otherwise it keeps its
	 * previous value.
	 */
	public static final void m_assignPreloadedFonts(){
		if(bb_director.g_fontPool.p_Contains(m_FONT_THIN)){
			bb_game_ui.g_thinFont=bb_director.g_fontPool.p_getCached3(m_FONT_THIN,"",null);
		}
		if(bb_director.g_fontPool.p_Contains(m_FONT_SMALL)){
			bb_uigraphics.g_smallFont=bb_director.g_fontPool.p_getCached3(m_FONT_SMALL,"",null);
		}
		if(bb_director.g_fontPool.p_Contains(m_FONT_BOLD)){
			bb_uigraphics.g_boldFont=bb_director.g_fontPool.p_getCached3(m_FONT_BOLD,"",null);
		}
		if(bb_director.g_fontPool.p_Contains(m_FONT_CURSIVE)){
			bb_game_ui.g_cursiveFont=bb_director.g_fontPool.p_getCached3(m_FONT_CURSIVE,"",null);
		}
	}
	/**
	 * A negative language id returns false with no change. Id 2 selects the Cyrillic bold id, and
	 * any other non-negative id selects Latin. Returns true only on a real switch: for example,
	 * Latin to Cyrillic on id 2 gives true, while a second call with id 2 gives false.
	 */
	public static final boolean m_updateFontIdsForLanguage(){
		if(bb_director.g_uiLanguageId<0){
			return false;
		}
		boolean t_changed=false;
		if(bb_director.g_uiLanguageId==2){
			if(m_FONT_BOLD.compareTo(m_FONT_BOLD_CYR)!=0){
				t_changed=true;
			}
			m_FONT_BOLD=m_FONT_BOLD_CYR;
		}else{
			if(m_FONT_BOLD.compareTo(m_FONT_BOLD_LAT)!=0){
				t_changed=true;
			}
			m_FONT_BOLD=m_FONT_BOLD_LAT;
		}
		return t_changed;
	}
	static String[] m_preloadIds;
	/**
	 * Indexed in parallel with m_getFontIds, one kerning per font.
	 */
	static c_DrawingPoint[] m_KERNINGS;
	static int[] m__COLOR_TAN;
	static int[] m__COLOR_LIGHT_KHAKI;
	static int[] m__COLOR_CREAM;
	static int[] m__COLOR_LEATHER;
	static int[] m__COLOR_CHOCOLATE;
	static int[] m__COLOR_DARK_FOLIAGE;
	static int[] m__COLOR_MEDIUM_FOLIAGE;
	static int[] m_BG_DIALOG_MARGINS;
	static int[] m_BG_DIALOG_SLICES;
	static int[] m_PROGRESS_BG_SLICES;
	static int[] m_BG_INSET_SLICES;
	static int[] m_BTN_SQUARE_BG_SLICES;
	static int[] m_COLOR_HEADER_LABEL_BG;
	static int[] m_COLOR_HEADER_LABEL_STROKE;
	static int[] m_COLOR_HEADER_LABEL;
	static int[] m_COLOR_COIN_TEXT;
	static int[] m_COLOR_TILE_TXT;
	static int[] m_COLOR_TILE_TXT_SELECTED;
	static int[] m_COLOR_QUOTE_TEXT;
	static int[] m_COLOR_LETTER_TILE_TEXT;
	static int[] m_COLOR_WAIT_LABEL;
	static int[] m_COLOR_DIALOG_TEXT;
	static int[] m_COLOR_DIALOG_TITLE_TEXT;
	static int[] m_COLOR_DIALOG_TITLE_TEXT_SHADOW;
	static int[] m_COLOR_PUZZLE_END_DIALOG_TEXT;
	static int[] m_COLOR_AD_TITLE_TEXT;
	static int[] m_COLOR_BTN_TEXT;
	static int[] m_COLOR_BTN_SHADOW;
	static c_Background m_bg;
	/**
	 * Creates the background at most once. With false, it returns the current instance, which is
	 * null until a creating call has run.
	 */
	public static final c_Background m_getBg(boolean t_createIfNeeded){
		if(t_createIfNeeded && m_bg==null){
			m_bg=new c_Background().m_Background_new();
		}
		return m_bg;
	}
}
