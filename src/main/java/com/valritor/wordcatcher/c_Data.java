/*
 * m_load has to run before the other methods, because it creates m_levelStatus, m_progress,
 * m_puzzleLines and m_quotes. The language id in bb_director.g_uiLanguageId selects which content
 * files m_readLines opens and which row of m_levelStatus the level methods use. Level n covers
 * puzzle lines n*10 to n*10+9. m_progress maps a puzzle id to an object holding "s" (nonzero once
 * solved) and one "o<wordId>" array per word. The setters only change memory, so m_saveData must
 * run for a change to persist.
 */
package com.valritor.wordcatcher;

/**
 * Persistent game data: languages, the current language's puzzles and quotes, level statuses,
 * puzzle progress, coins, difficulty points, rating flag and bonus alarm. The tables get their
 * values in bb_.bbInit(); the state is read by m_load() and written by m_saveData() to
 * bb_director.g_sharedPreferences.
 * Content files (assets): data/<code>/puzzles.txt, one puzzle a line "id,WORD,WORD,...", ten lines
 * per level in level order; data/<code>/quotes.txt, one quote a line "id|text|author" (id = level+1).
 */
class c_Data{
	/**
	 * Indexed by language id; an entry of 1 marks an active language.
	 */
	static int[] m_langActive;
	/**
	 * Levels per language id; its length sets how many language rows m_levelStatus gets.
	 */
	static int[] m_LEVEL_COUNT;
	static int m_PERIODIC_BONUS;
	static int[] m_letterCost;
	static int[] m_levelBonus;
	static int[] m_skuCoins;
	static String[] m_skuPrice;
	static c_IntMap3 m_quotes;
	static int m_language;
	static int m_coins;
	static int m_difficultyPoints;
	static boolean m_rated;
	static int m_bonusAlarm;
	/**
	 * [language id][level]; 1 marks an unlocked level.
	 */
	static int[][] m_levelStatus;
	static c_JSONObject m_progress;
	/**
	 * Empty after m_load until m_reloadPuzzles fills it for the current language.
	 */
	static String[] m_puzzleLines;
	public static void m_load(){
		c_SharedPreferences t_sp=bb_director.g_sharedPreferences;
		// A first run, with nothing saved, starts with 100 coins.
		m_coins=t_sp.p_GetItem3("coins",100);
		m_difficultyPoints=t_sp.p_GetItem3("difficulty",0);
		m_rated=t_sp.p_GetItem5("rated",false);
		// Epoch seconds of the next bonus; 0 means none is pending.
		m_bonusAlarm=t_sp.p_GetItem3("bonus_alarm",0);
		// -1 means that no language has been chosen.
		int t_lang=t_sp.p_GetItem3("lang",-1);
		// && binds tighter than ||: an id past the table, or a valid id whose entry is 0, becomes
		// -1, while an already negative id passes through unchanged.
		if(t_lang>=bb_std_lang.length(m_langActive) || t_lang>=0 && m_langActive[t_lang]==0){
			t_lang=-1;
		}
		m_language=t_lang;
		bb_director.g_uiLanguageId=t_lang;
		// Rows are built for every language, not just the current one, so that m_saveData can
		// write all of them back.
		m_levelStatus=new int[bb_std_lang.length(m_LEVEL_COUNT)][];
		for(int t_l=0;t_l<bb_std_lang.length(m_LEVEL_COUNT);t_l=t_l+1){
			m_levelStatus[t_l]=new int[m_LEVEL_COUNT[t_l]];
			c_JSONArray t_saved=bb_std_lang.as(c_JSONArray.class,t_sp.p_GetItem("levels_"+bb_director.g_langCodesLong[t_l]));
			if(t_saved!=null){
				// A saved array longer than the current level count is cut off; a shorter one
				// leaves the remaining levels at 0.
				for(int t_i=0;t_i<t_saved.p_Size() && t_i<m_LEVEL_COUNT[t_l];t_i=t_i+1){
					m_levelStatus[t_l][t_i]=t_saved.p_GetItem(t_i).p_ToInt();
				}
			}
			// The first level is always open.
			if(m_LEVEL_COUNT[t_l]>0){
				m_levelStatus[t_l][0]=1;
			}
		}
		// A missing or non-object "progress" value starts an empty map.
		m_progress=bb_std_lang.as(c_JSONObject.class,t_sp.p_GetItem("progress"));
		if(m_progress==null){
			m_progress=(new c_JSONObject()).m_JSONObject_new();
		}
		// Content is cleared here; only m_reloadPuzzles and m_loadQuotes read the files.
		m_puzzleLines=bb_std_lang.emptyStringArray;
		m_quotes=(new c_IntMap3()).m_IntMap_new();
	}
	public static void m_saveData(){
		c_SharedPreferences t_sp=bb_director.g_sharedPreferences;
		t_sp.p_AddPrim2("coins",m_coins);
		t_sp.p_AddPrim2("difficulty",m_difficultyPoints);
		t_sp.p_AddPrim("rated",m_rated);
		t_sp.p_AddPrim2("bonus_alarm",m_bonusAlarm);
		t_sp.p_AddPrim2("lang",m_language);
		// Each language's row is saved under "levels_" plus its long code, the same key m_load
		// reads.
		for(int t_l=0;t_l<bb_std_lang.length(m_levelStatus);t_l=t_l+1){
			c_JSONArray t_arr=(new c_JSONArray()).m_JSONArray_new();
			for(int t_i=0;t_i<bb_std_lang.length(m_levelStatus[t_l]);t_i=t_i+1){
				t_arr.p_AddPrim2(m_levelStatus[t_l][t_i]);
			}
			t_sp.p_AddItem("levels_"+bb_director.g_langCodesLong[t_l],t_arr);
		}
		t_sp.p_AddItem("progress",m_progress);
		t_sp.p_commit(false);
	}
	public static int m_getActiveLangCount(){
		int t_n=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_langActive);t_i=t_i+1){
			if(m_langActive[t_i]==1){
				t_n+=1;
			}
		}
		return t_n;
	}
	public static int m_getFirstActiveLangId(){
		for(int t_i=0;t_i<bb_std_lang.length(m_langActive);t_i=t_i+1){
			if(m_langActive[t_i]==1){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * Changes no content: m_reloadPuzzles and m_loadQuotes must be called afterwards to read the
	 * new language's files.
	 */
	public static void m_setLanguage(int t_langId){
		m_language=t_langId;
		bb_director.g_uiLanguageId=t_langId;
	}
	/**
	 * Non-empty lines of a content file of the current language.
	 */
	public static String[] m_readLines(String t_file){
		// With no language chosen, no file is read.
		if(bb_director.g_uiLanguageId<0){
			return bb_std_lang.emptyStringArray;
		}
		String t_text=bb_app.g_LoadString("data/"+bb_director.g_langCodesLong[bb_director.g_uiLanguageId]+"/"+t_file);
		// Two passes, first counting the non-empty lines and then copying them. trim also removes
		// a trailing "\r" from CRLF files, so "a\r\n\r\n b \n" yields ["a", "b"].
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		int t_n=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			t_lines[t_i]=t_lines[t_i].trim();
			if(t_lines[t_i].length()>0){
				t_n+=1;
			}
		}
		String[] t_result=bb_std_lang.stringArray(t_n);
		t_n=0;
		for(int t_i2=0;t_i2<bb_std_lang.length(t_lines);t_i2=t_i2+1){
			if(t_lines[t_i2].length()>0){
				t_result[t_n]=t_lines[t_i2];
				t_n+=1;
			}
		}
		return t_result;
	}
	public static void m_reloadPuzzles(){
		m_puzzleLines=m_readLines("puzzles.txt");
	}
	public static void m_loadQuotes(){
		m_quotes=(new c_IntMap3()).m_IntMap_new();
		String[] t_lines=m_readLines("quotes.txt");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String[] t_parts=bb_std_lang.split(t_lines[t_i],"|");
			// A line with fewer than three parts is skipped; only parts 0 to 2 are read, and the
			// id has to parse as an integer.
			if(bb_std_lang.length(t_parts)>=3){
				int t_id=Integer.parseInt(t_parts[0].trim());
				m_quotes.p_Set10(t_id,(new c_QuoteData()).m_QuoteData_new(t_id,t_parts[1].trim(),t_parts[2].trim()));
			}
		}
	}
	/**
	 * The id of a puzzle line is its first comma-separated entry.
	 */
	public static String m_puzzleId(String t_line){
		// "12,CAT,DOG" gives "12".
		return bb_std_lang.split(t_line,",")[0].trim();
	}
	public static c_ArrayList12 m_getAllPuzzlesForLevel(int t_level,boolean t_replay){
		c_ArrayList12 t_list=(new c_ArrayList12()).m_ArrayList_new();
		for(int t_i=t_level*10;t_i<t_level*10+10 && t_i<bb_std_lang.length(m_puzzleLines);t_i=t_i+1){
			String t_line=m_puzzleLines[t_i];
			c_PuzzleData t_puzzle=(new c_PuzzleData()).m_PuzzleData_new(m_puzzleId(t_line),t_line);
			if(t_replay || !t_puzzle.p_isSolved()){
				t_list.p_Add11(t_puzzle);
			}
		}
		return t_list;
	}
	public static int m_getDoneCount(int t_level){
		int t_n=0;
		for(int t_i=t_level*10;t_i<t_level*10+10 && t_i<bb_std_lang.length(m_puzzleLines);t_i=t_i+1){
			c_JSONObject t_p=m_getPuzzleProgress(m_puzzleId(m_puzzleLines[t_i]));
			// A puzzle with no progress entry counts as not done.
			if(t_p!=null && t_p.p_GetItem3("s",0)!=0){
				t_n+=1;
			}
		}
		return t_n;
	}
	public static c_JSONObject m_getPuzzleProgress(String t_puzzleId){
		return bb_std_lang.as(c_JSONObject.class,m_progress.p_GetItem(t_puzzleId));
	}
	public static c_JSONObject m_getOrCreateProgress(String t_puzzleId){
		c_JSONObject t_p=m_getPuzzleProgress(t_puzzleId);
		if(t_p==null){
			t_p=(new c_JSONObject()).m_JSONObject_new();
			// The new entry is stored in m_progress right away, so later calls return this same
			// object.
			t_p.p_AddPrim2("s",0);
			m_progress.p_AddItem(t_puzzleId,t_p);
		}
		return t_p;
	}
	/**
	 * Keeps the word's revealed letters as "o<wordId>": a list of the indexes whose status is 1.
	 */
	public static void m_updateWordStatus(String t_puzzleId,String t_wordId,int t_status,int[] t_letterStatus){
		c_JSONObject t_p=m_getOrCreateProgress(t_puzzleId);
		c_JSONArray t_revealed=(new c_JSONArray()).m_JSONArray_new();
		// Letter statuses {1,0,1} are stored as [0,2].
		for(int t_i=0;t_i<bb_std_lang.length(t_letterStatus);t_i=t_i+1){
			if(t_letterStatus[t_i]==1){
				t_revealed.p_AddPrim2(t_i);
			}
		}
		t_p.p_AddItem("o"+t_wordId,t_revealed);
	}
	/**
	 * A solved puzzle keeps its status; its words' revealed letters are emptied, so a replay starts
	 * with every letter hidden.
	 */
	public static void m_markPuzzleAsSolved(String t_puzzleId,int t_wordCount){
		c_JSONObject t_p=m_getOrCreateProgress(t_puzzleId);
		t_p.p_AddPrim2("s",1);
		// Clears keys "o0" to "o<wordCount-1>"; an entry under any other word id keeps its
		// indexes.
		for(int t_i=0;t_i<t_wordCount;t_i=t_i+1){
			t_p.p_AddItem("o"+String.valueOf(t_i),(new c_JSONArray()).m_JSONArray_new());
		}
	}
	public static int m_getLevelCount(){
		// Has no bounds check, so a language must be chosen (g_uiLanguageId ≥ 0) before this is
		// called.
		return m_LEVEL_COUNT[bb_director.g_uiLanguageId];
	}
	public static int m_getLevelStatus2(int t_level){
		int t_lang=bb_director.g_uiLanguageId;
		// An unknown language or a level out of range counts as status 0.
		if(t_lang<0 || t_level<0 || t_level>=bb_std_lang.length(m_levelStatus[t_lang])){
			return 0;
		}
		return m_levelStatus[t_lang][t_level];
	}
	public static void m_unlockLevel(int t_level){
		int t_lang=bb_director.g_uiLanguageId;
		if(t_lang>=0 && t_level>=0 && t_level<bb_std_lang.length(m_levelStatus[t_lang])){
			m_levelStatus[t_lang][t_level]=1;
		}
	}
	public static int m_getLastUnlockedLevel(){
		// Highest level with status 1; it is 0 when none has status 1, the same result as when
		// only the first level does.
		int t_last=0;
		for(int t_i=0;t_i<m_getLevelCount();t_i=t_i+1){
			if(m_getLevelStatus2(t_i)==1){
				t_last=t_i;
			}
		}
		return t_last;
	}
	public static void m_addCoins(int t_count){
		m_coins+=t_count;
	}
	public static int m_getCoinCount(){
		return m_coins;
	}
	public static int m_getDifficultyPoints(){
		return m_difficultyPoints;
	}
	public static void m_setDifficultyPoints(int t_points){
		m_difficultyPoints=t_points;
	}
	public static int m_getLetterCost(int t_level){
		// Levels past the table use its last entry: with 3 costs, level 7 reads index 2.
		return m_letterCost[bb_math.g_Min(bb_std_lang.length(m_letterCost)-1,t_level)];
	}
	public static String m_getSku(int t_index){
		// Index 0 gives "coins_pack_1".
		return "coins_pack_"+String.valueOf(t_index+1);
	}
	public static int m_getSkuIndex(String t_sku){
		for(int t_i=0;t_i<bb_std_lang.length(m_skuCoins);t_i=t_i+1){
			if(m_getSku(t_i).compareTo(t_sku)==0){
				return t_i;
			}
		}
		return -1;
	}
	public static int m_getSkuCoins(String t_sku){
		int t_i=m_getSkuIndex(t_sku);
		if(t_i<0){
			// An unknown SKU grants 0 coins.
			return 0;
		}
		return m_skuCoins[t_i];
	}
	public static boolean m_hasRated(){
		return m_rated;
	}
	public static void m_setRated(boolean t_rated){
		m_rated=t_rated;
	}
	public static c_Date m_getBonusAlarm(){
		// 0 marks that no bonus is pending, so the result is null.
		if(m_bonusAlarm==0){
			return null;
		}
		return (new c_Date()).m_Date_new3(m_bonusAlarm);
	}
	/**
	 * Sets the next bonus a day ahead when none is pending or the pending one has passed, and
	 * schedules its notification when notifications are allowed.
	 */
	public static boolean m_setNextBonusAlarm(){
		c_Date t_now=(new c_Date()).m_Date_new2(bb_app.g_GetDate2());
		// An alarm still in the future is left as it is, and the method returns false.
		if(m_bonusAlarm!=0 && t_now.p_Compare4(m_getBonusAlarm())<0){
			return false;
		}
		// 86400 seconds is one day from now, kept as whole epoch seconds.
		m_bonusAlarm=t_now.p_EpochSeconds()+86400;
		// The alarm is set even without notification permission; only the scheduling is skipped.
		if(bb_.g_localNotifications.isPermissionGranted()){
			bb_.g_localNotifications.scheduleNotification(m_bonusAlarm,c_TextManager.m_notificationTitle[bb_director.g_uiLanguageId],c_TextManager.m_notificationMessage[bb_director.g_uiLanguageId]);
		}
		// The new alarm persists only once m_saveData runs.
		return true;
	}
}
