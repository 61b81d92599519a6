/*
 * Runs one level of a word puzzle. The constructor lays out the background, header, shelf, word
 * area, letter keyboard, side buttons and the dialogs it always needs, and initWith then loads the
 * level's puzzle queue and starts the first puzzle. Complete keyboard entries reach
 * onWordEntryUpdate, matches go through onWordSolved, and when onWordAreaRevealed is called the
 * end dialog opens. Its buttons come back through onButtonPressed to start the next puzzle, open
 * the quote book or move to another level. Coins, difficulty points and progress live in c_Data,
 * and the ad countdown and rating flags live in bb_. The constructor must run before initWith, and
 * m_startPlayingAtLevel does both in that order.
 */
package com.valritor.wordcatcher;

class c_PuzzleScene extends c_Scene implements c_IPuzzleScene, c_IDialogCallback, c_IActionCallback, c_IPurchaseListener{
	/**
	 * Screen height minus the safe top and bottom insets; the layout and dialog sizes are
	 * fractions of it.
	 */
	float m_usableHeight=.0f;
	c_Background m_bg=null;
	c_HeaderArea m_headerArea=null;
	c_BookArea m_bookArea=null;
	c_ShelfArea m_shelf=null;
	c_WordArea m_wordArea=null;
	c_Board m_keyboard=null;
	c_SideButton m_resetButton=null;
	c_SideButton m_hintButton=null;
	c_Shade m_dlgShade=null;
	c_PuzzleEndDialog m_puzzleEndDialog=null;
	c_PurchaseDialog m_purchaseDialog=null;
	int m_level=0;
	boolean m_isReplay=false;
	/**
	 * Puzzles still to play in this level. startNextPuzzle takes from the front, so its size is
	 * the number left, and a size of 10 is read as the level's first puzzle.
	 */
	c_ArrayList12 m_puzzles=(new c_ArrayList12()).m_ArrayList_new();
	/**
	 * Puzzles solved in this level out of 10. It drives the header, the quote fast-forward and how
	 * many quote words get unlocked.
	 */
	int m_solvedCount=0;
	c_QuoteData m_currentQuote=null;
	c_PuzzleData m_currentPuzzle=null;
	c_RateUsDialog m_rateUsDialog=null;
	c_CPAdDialog m_inhouseAdDialog=null;
	c_MessageDialog m_notificationPermissionPopup=null;
	c_BonusDialog m_bonusDialog=null;
	/**
	 * Set when leaving the scene showed an in-house ad. The exit then waits until a button on that
	 * ad dialog is handled.
	 */
	boolean m_isPendingSceneExit=false;
	c_MessageDialog m_msgDialog=null;
	c_SettingsDialog m_settingsDialog=null;
	public final c_PuzzleScene m_PuzzleScene_new(){
		super.m_Scene_new();
		m_usableHeight=p_height()-c_UIGraphics.m_SAFE_TOP()-c_UIGraphics.m_SAFE_BOTTOM();
		m_bg=c_GameUI.m_getBg(true);
		m_bg.p_enableManualScrolling(false);
		// The foreground is emptied and scrolled back to offset 0 so that it holds only this
		// scene's board and book.
		m_bg.m_foreground.p_removeAllChildren();
		m_bg.p_scrollBgTo(.0f,false);
		p_addChild(m_bg);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),m_usableHeight*.08f,this);
		m_headerArea.p_setAnchorPoint(.0f,.0f);
		m_headerArea.p_setPosition(.0f,c_UIGraphics.m_SAFE_TOP());
		p_addChild(m_headerArea);
		c_Node2d t_boardArea=new c_Node2d().m_Node2d_new();
		t_boardArea.p_setSize(p_width(),m_usableHeight,true,true);
		t_boardArea.p_setAnchorPoint(.0f,.0f);
		t_boardArea.p_setPosition(.0f,c_UIGraphics.m_SAFE_TOP());
		m_bg.m_foreground.p_addChild(t_boardArea);
		m_bookArea=new c_BookArea().m_BookArea_new(p_width(),m_usableHeight,this);
		// The book is anchored by its right edge at the foreground's right edge, and showBook
		// scrolls the background to bring it into view.
		m_bookArea.p_setAnchorPoint(1.0f,.0f);
		m_bookArea.p_setPosition(m_bg.m_foreground.p_width(),c_UIGraphics.m_SAFE_TOP());
		m_bg.m_foreground.p_addChild(m_bookArea);
		// The shelf is 90% of the board width minus room for the two side buttons, counted in
		// shelf heights. For example, a 1000 by 1600 board gives a 120 high shelf and a width of
		// 900 - 240 = 660, or 600 for language 5.
		float t_shelfHeight=t_boardArea.p_height()*.075f;
		float t_shelfSpace=2.0f;
		if(bb_director.g_uiLanguageId==5){
			t_shelfSpace=2.5f;
		}
		m_shelf=new c_ShelfArea().m_ShelfArea_new(t_boardArea.p_width()*.9f-t_shelfHeight*t_shelfSpace,t_shelfHeight);
		m_shelf.p_setPosition(t_boardArea.p_width()*.5f,t_boardArea.p_height()*.43f);
		t_boardArea.p_addChild(m_shelf);
		// The word area fills the space from the header height down to the shelf top, and it hangs
		// from the shelf by its bottom-center anchor.
		m_wordArea=new c_WordArea().m_WordArea_new(t_boardArea.p_width()*.9f,m_shelf.p_top()-m_headerArea.p_height(),this);
		m_wordArea.p_setAnchorPoint(.5f,1.0f);
		m_wordArea.p_setPosition(t_boardArea.p_width()*.5f,m_shelf.p_top());
		t_boardArea.p_addChild(m_wordArea);
		// The keyboard side is the smaller of 80% of the board width and 80% of the space below
		// the shelf. With a width of 1000 and 852 units below the shelf, min(800, 681.6) gives
		// 681.6.
		float t_optimalWidth=t_boardArea.p_width()*.8f;
		float t_availableHeight=(t_boardArea.p_height()-m_shelf.p_bottom())*.8f;
		m_keyboard=new c_Board().m_Board_new(bb_math.g_Min2(t_optimalWidth,t_availableHeight),this);
		m_keyboard.p_setPosition(t_boardArea.p_width()*.5f,t_boardArea.p_height()-(t_boardArea.p_height()-m_shelf.p_bottom())*.52f);
		t_boardArea.p_addChild(m_keyboard);
		// Both side buttons are squares 1.2 shelf heights wide. Reset sits with its right edge on
		// the shelf's left end, and hint sits with its left edge on the shelf's right end.
		m_resetButton=new c_SideButton().m_SideButton_new(0,m_shelf.p_height()*1.2f,m_shelf.p_height()*1.2f,m_shelf.p_left()-m_shelf.p_height()*.6f);
		m_resetButton.p_setAnchorPoint(1.0f,.5f);
		m_resetButton.p_setPosition(m_shelf.p_left(),m_shelf.p_centerY());
		t_boardArea.p_addChild(m_resetButton);
		m_hintButton=new c_SideButton().m_SideButton_new(1,m_shelf.p_height()*1.2f,m_shelf.p_height()*1.2f,m_shelf.p_left()-m_shelf.p_height()*.6f);
		m_hintButton.p_setAnchorPoint(.0f,.5f);
		m_hintButton.p_setPosition(m_shelf.p_right(),m_shelf.p_centerY());
		t_boardArea.p_addChild(m_hintButton);
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*.5f,p_height()*.5f);
		// The second argument of p_addChild2 is a layer value. The values used here and in the
		// lazily made dialogs run from 8 for the shade to 15 for message dialogs.
		p_addChild2(m_dlgShade,8);
		m_dlgShade.p_visible2(false);
		m_puzzleEndDialog=new c_PuzzleEndDialog().m_PuzzleEndDialog_new(m_usableHeight*.45f,m_usableHeight*.4f,"",this);
		m_puzzleEndDialog.p_setPosition(p_width()*.5f,c_UIGraphics.m_SAFE_TOP()+m_usableHeight*.46f);
		m_puzzleEndDialog.p_visible2(false);
		p_addChild2(m_puzzleEndDialog,9);
		m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(m_usableHeight*.45f,m_usableHeight*.5f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],this);
		m_purchaseDialog.p_setPosition(p_width()*.5f,p_height()*.5f);
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog,12);
		return this;
	}
	/**
	 * Only the keyboard is locked. receiveInput reads that same lock to decide whether hint and
	 * reset take touches.
	 */
	public final void p_lockPuzzleAreas(boolean t_lock){
		m_keyboard.p_isLocked2(t_lock);
	}
	/**
	 * Returns false without touching any dialog when the ad manager picks no ad. When the ad
	 * grants coins, a bonus line is added to the text. The dialog is built on first use and later
	 * reused with new header and text.
	 */
	public final boolean p_showInhouseAd(){
		if(!bb_.g_adManager.p_chooseNextAd()){
			return false;
		}
		String t_text=bb_.g_adManager.p_adText();
		if(bb_.g_adManager.p_adCoins()>0){
			t_text=(t_text+"\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]);
		}else{
			t_text="" + t_text;
		}
		if(this.m_inhouseAdDialog==null){
			this.m_inhouseAdDialog=new c_CPAdDialog().m_CPAdDialog_new(this.m_usableHeight*.45f,this.m_usableHeight*.65f,bb_.g_adManager.p_adTitle(),t_text,this,true);
			this.m_inhouseAdDialog.p_setPosition(this.p_width()*.5f,this.p_height()*.5f);
			this.p_addChild2(this.m_inhouseAdDialog,10);
		}else{
			this.m_inhouseAdDialog.p_setHeaderText(bb_.g_adManager.p_adTitle());
			this.m_inhouseAdDialog.p_setText2(t_text);
		}
		this.m_inhouseAdDialog.p_show(true);
		return true;
	}
	/**
	 * An empty queue clears the current puzzle and locks the board. The first puzzle of a level
	 * and any start while the rate dialog is visible only count the interstitial countdown down;
	 * the others may show an ad or the notification prompt.
	 */
	public final void p_startNextPuzzle(){
		boolean t_interstitialShown=false;
		if(m_puzzles.p_Size()==0){
			m_currentPuzzle=null;
			p_lockPuzzleAreas(true);
			return;
		}
		boolean t_isFirstPuzzle=false;
		if(m_puzzles.p_Size()==10){
			t_isFirstPuzzle=true;
		}
		m_currentPuzzle=m_puzzles.p_RemoveFirst();
		if(!t_isFirstPuzzle){
			if(m_rateUsDialog==null || !m_rateUsDialog.p_visible()){
				// The countdown is reset to the frequency only when an ad really showed, so
				// otherwise it stays at or below 0 and the next puzzle tries again. With a
				// frequency of 3, the next three puzzles count it down 3, 2, 1 to 0, and the
				// puzzle after them tries an ad.
				if(bb_.g_interstitialCountdown<=0){
					// In-house ads are tried only on even level indexes. A network interstitial is
					// the fallback, and when none is ready one is requested for later.
					if(((m_level % 2)==0)){
						t_interstitialShown=p_showInhouseAd();
					}else{
						t_interstitialShown=false;
					}
					// Fall back to a network interstitial when no in-house ad was shown
					if(!t_interstitialShown && bb_.g_isNetworkAdsEnabled && !bb_.g_isPayingUser){
						if(bb_networkadmanager.g_networkAdManager.isInterstitialReady()){
							bb_networkadmanager.g_networkAdManager.showInterstitial();
							t_interstitialShown=true;
						}else{
							bb_networkadmanager.g_networkAdManager.loadInterstitial();
						}
					}
					if(t_interstitialShown){
						bb_.g_interstitialCountdown=bb_.g_interstitialFrequency;
					}
				}else{
					bb_.g_interstitialCountdown-=1;
					t_interstitialShown=false;
				}
				// The permission prompt is skipped on a puzzle that showed an ad. Once permission
				// is granted, the next bonus alarm is scheduled and the data saved only when
				// m_setNextBonusAlarm reports true.
				if(bb_.g_localNotifications.shouldAskPermission()){
					if(!t_interstitialShown){
						if(m_notificationPermissionPopup==null){
							m_notificationPermissionPopup=new c_MessageDialog().m_MessageDialog_new(p_safeHeight()*.4f,p_safeHeight()*.55f,c_UIText.m_notifications[bb_director.g_uiLanguageId],c_UIText.m_notificationExplainer[bb_director.g_uiLanguageId],this);
							m_notificationPermissionPopup.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
							p_addChild2(m_notificationPermissionPopup,15);
						}
						m_notificationPermissionPopup.p_show(true);
					}
				}else if(bb_.g_localNotifications.isPermissionGranted()){
					if(c_Data.m_setNextBonusAlarm()){
						c_Data.m_saveData();
					}
				}
			}else{
				bb_.g_interstitialCountdown-=1;
			}
		}else{
			bb_.g_interstitialCountdown-=1;
		}
		m_currentPuzzle.p_clearSolvedStatus(false);
		// Difficulty points are scaled by 1/100 before c_DifficultySettings.m_calculate, so 250
		// points pass 2.5.
		c_DifficultySettings t_ds=c_DifficultySettings.m_calculate(((float)c_Data.m_getDifficultyPoints()/100.0f));
		m_keyboard.p_initWith3(m_currentPuzzle,t_ds);
		// The word tutorial keeps showing until the "tut_word_done" preference is set in
		// onWordSolved.
		if(!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)){
			m_keyboard.p_showTutorial(m_currentPuzzle.p_getRandomUnsolvedWord());
		}
		m_wordArea.p_initWith2(m_currentPuzzle);
		p_lockPuzzleAreas(false);
	}
	/**
	 * In replay the solved count and quote are not reloaded, so they keep their earlier values: 0
	 * and null from the constructor, or the values of the level before when finishLevel chains
	 * levels. The quote for a level is looked up at index t_level + 1 and fast-forwarded by the
	 * solved fraction; 4 done gives 0.4.
	 */
	public final void p_initWith(int t_level,boolean t_replay){
		m_level=t_level;
		m_isReplay=t_replay;
		m_puzzles=c_Data.m_getAllPuzzlesForLevel(t_level,t_replay);
		if(!t_replay){
			m_solvedCount=c_Data.m_getDoneCount(t_level);
			m_currentQuote=c_Data.m_quotes.p_Get2(t_level+1);
			m_currentQuote.p_fastForward(((float)m_solvedCount)/10.0f);
		}
		m_headerArea.p_init7(t_level,m_solvedCount);
		m_hintButton.p_updateHintCount(t_level);
		p_startNextPuzzle();
	}
	public static void m_startPlayingAtLevel(int t_levelId,boolean t_isReplay){
		c_PuzzleScene t_scene=new c_PuzzleScene().m_PuzzleScene_new();
		// The new scene replaces the current one before initWith starts its first puzzle.
		bb_director.g_replaceScene(t_scene,true,true);
		if(t_isReplay){
			t_scene.p_initWith(t_levelId,true);
		}else{
			t_scene.p_initWith(t_levelId,false);
		}
	}
	/**
	 * A negative count spends coins. The hint button is refreshed along with the header, because
	 * its display takes the level.
	 */
	public final void p_addCoins(int t_count,boolean t_updateHeader){
		c_Data.m_addCoins(t_count);
		if(t_updateHeader){
			m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
			m_hintButton.p_updateHintCount(m_level);
		}
	}
	/**
	 * When the saved bonus alarm time has passed, the next alarm is set first, then the periodic
	 * bonus is granted and saved and the bonus dialog shown. Without an alarm, only the base
	 * resume runs.
	 */
	public final boolean p_onResume(){
		c_Date t_bonusAlarm=c_Data.m_getBonusAlarm();
		if(t_bonusAlarm==null){
			return super.p_onResume();
		}
		c_Date t_now=(new c_Date().m_Date_new2(bb_app.g_GetDate2()));
		if(t_now.p_Compare4(t_bonusAlarm)>=0){
			c_Data.m_setNextBonusAlarm();
			p_addCoins(c_Data.m_PERIODIC_BONUS,true);
			c_Data.m_saveData();
			p_showBonusDialog();
		}
		return super.p_onResume();
	}
	/**
	 * Does nothing if the book is already in the asked state. Opening scrolls to the screen width
	 * minus the foreground width, which lines the foreground's right edge up with the screen.
	 */
	public final void p_showBook(boolean t_show){
		if(t_show==m_bookArea.p_isActive()){
			return;
		}
		if(t_show){
			m_bg.p_scrollBgTo(p_width()-m_bg.m_foreground.p_width(),true);
			m_bookArea.p_setActive(true,m_currentQuote,1000);
		}else{
			m_bookArea.p_setActive(false,null,0);
			m_bg.p_scrollBgTo(.0f,true);
		}
	}
	/**
	 * When an ad was asked for and shown, leaving waits for that ad dialog's button, which calls
	 * this again with false.
	 */
	public final void p_exitScene(boolean t_showAd){
		if(t_showAd && p_showInhouseAd()){
			m_isPendingSceneExit=true;
			return;
		}
		bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
	}
	/**
	 * Moves on only if the next index is below the level count for the UI language and its status
	 * is not 0; otherwise it leaves to the level scene. Replay carries over only if the next level
	 * already has all 10 puzzles done.
	 */
	public final void p_finishLevel(){
		int t_levelId=m_level+1;
		if((t_levelId<c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId]) && c_Data.m_getLevelStatus2(t_levelId)!=0){
			boolean t_isReplay=m_isReplay;
			if(c_Data.m_getDoneCount(t_levelId)<10){
				t_isReplay=false;
			}
			p_initWith(t_levelId,t_isReplay);
		}else{
			p_exitScene(true);
		}
	}
	public final void p_deactivateBook(){
		p_showBook(false);
		p_finishLevel();
	}
	public final void p_showPurchaseDialog(boolean t_show){
		m_purchaseDialog.p_show(t_show);
	}
	/**
	 * The cost table is indexed by level, clamped to its last entry. Coins are charged only when
	 * the word area really revealed a letter, and with too few coins the purchase dialog opens.
	 */
	public final void p_revealLetter2(){
		int t_coins=c_Data.m_getCoinCount();
		int t_cost=c_Data.m_letterCost[bb_math.g_Min(bb_std_lang.length(c_Data.m_letterCost)-1,m_level)];
		if(t_coins>=t_cost){
			c_WordData t_word=m_wordArea.p_revealLetter2();
			if(t_word!=null){
				p_addCoins(-t_cost,true);
				int t_difficulty=c_Data.m_getDifficultyPoints();
				// Difficulty drops 7.5 per hint but not below a floor from the remaining coins,
				// raised to a level-based factor from level 5 on. With 50 coins and a cost of 10,
				// the floor is 50; 60 points become 52, and 55 become 47 and are lifted to 50.
				int t_letterBased=(int)(c_Data.m_getCoinCount()/c_Data.m_getLetterCost(m_level)*100*0.1f);
				if(m_level>=5){
					int t_levelFactor=(int)((float)m_level/c_Data.m_getLevelCount()*20.0f);
					if(t_letterBased<t_levelFactor){
						t_letterBased=t_levelFactor;
					}
				}
				if(t_difficulty>t_letterBased){
					t_difficulty=(int)(t_difficulty-7.5f);
					if(t_difficulty<t_letterBased){
						t_difficulty=t_letterBased;
					}
				}
				c_Data.m_setDifficultyPoints(t_difficulty);
				m_currentPuzzle.p_save(t_word,true);
			}
		}else{
			p_showPurchaseDialog(true);
		}
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// Key code 27, joystick button 6 or the activity's back press closes an open book, or
		// otherwise leaves the scene with an ad. It counts as handled either way.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			if(m_bookArea.p_isActive()){
				p_deactivateBook();
			}else{
				p_exitScene(true);
			}
			return true;
		}
		// The keyboard gets input first unless the book is open. Unused touches then go to the
		// book, then to hint and reset only while the board is unlocked, and last to the header.
		if(m_bookArea.p_isActive() || !m_keyboard.p_receiveInput()){
			if(bb_input.g_TouchHit(0)!=0){
				if(m_bookArea.p_receiveInput()){
					return true;
				}
				if(!m_keyboard.p_isLocked()){
					if(m_hintButton.p_receiveInput()){
						p_revealLetter2();
						return true;
					}
					// Reset clears the puzzle's solved state and both areas. Without a puzzle it
					// changes nothing but still takes the touch.
					if(m_resetButton.p_receiveInput()){
						if(m_currentPuzzle!=null){
							m_currentPuzzle.p_clearSolvedStatus(false);
							m_keyboard.p_reset();
							m_wordArea.p_reset();
						}
						return true;
					}
				}
				if(m_headerArea.p_receiveInput()){
					return true;
				}
			}
			return false;
		}
		return true;
	}
	public final void p_doRequestNotificationPermission(){
		// The callback is set before asking, so that it is in place for the answer.
		bb_.g_localNotifications.setPermissionCallback((new c_PermissionCallback()).m_PermissionCallback_new());
		bb_.g_localNotifications.askPermission();
	}
	/**
	 * Only the timer with id 200 does anything here; the notification popup's button handler
	 * schedules it.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		c_TimerAction t_tca=bb_std_lang.as(c_TimerAction.class,t_action);
		if(t_tca!=null && t_tca.p_getId()==200){
			p_doRequestNotificationPermission();
		}
	}
	public final void p_onBackButtonHit(){
		if(m_bookArea.p_isActive()){
			p_deactivateBook();
		}else{
			p_exitScene(true);
		}
	}
	/**
	 * Every correct word is shown in the word area and plays a sound. A finished puzzle locks the
	 * board, counts as solved and adds one difficulty point.
	 */
	public final void p_onWordSolved(c_WordData t_word){
		m_wordArea.p_onWordSolved(t_word);
		bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_CORRECT_WORD,-1,1.0f);
		if(m_currentPuzzle.p_isSolved()){
			p_lockPuzzleAreas(true);
			m_solvedCount+=1;
			int t_difficulty=c_Data.m_getDifficultyPoints();
			t_difficulty+=1;
			c_Data.m_setDifficultyPoints(t_difficulty);
			if(!m_isReplay){
				// On the level's last puzzle in normal play, if the next level's status is not 1,
				// that level is unlocked and the level bonus paid. The header is not refreshed
				// here, because onWordAreaRevealed does that. Replay never saves progress.
				if(m_puzzles.p_Size()==0 && c_Data.m_getLevelStatus2(m_level+1)!=1){
					c_Data.m_unlockLevel(m_level+1);
					p_addCoins(c_Data.m_levelBonus[bb_math.g_Min(m_level,bb_std_lang.length(c_Data.m_levelBonus)-1)],false);
				}
				m_currentPuzzle.p_save(t_word,true);
			}
			// The tutorial is marked done and hidden after two puzzles are solved in this scene.
			if(!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false) && m_solvedCount>=2){
				bb_director.g_sharedPreferences.p_AddPrim("tut_word_done",true);
				bb_director.g_sharedPreferences.p_commit(false);
				m_keyboard.p_hideTutorial();
			}
		}else{
			if(!m_isReplay){
				m_currentPuzzle.p_save(t_word,true);
			}
		}
	}
	/**
	 * Partial entries are echoed on the shelf. A complete entry clears it and counts only when it
	 * matches a word not yet solved; setting status 1 marks that word solved before onWordSolved
	 * runs.
	 */
	public final void p_onWordEntryUpdate(String t_word,boolean t_complete){
		if(t_complete){
			m_shelf.p_setText2("");
			c_WordData t_word2=m_currentPuzzle.p_getMatchFor(t_word,true);
			if(t_word2!=null && !t_word2.p_isSolved()){
				t_word2.m_status=1;
				m_keyboard.p_clearSelection(true);
				p_onWordSolved(t_word2);
			}else{
				m_keyboard.p_clearSelection(false);
			}
			if(!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)){
				m_keyboard.p_showTutorial(m_currentPuzzle.p_getRandomUnsolvedWord());
			}
		}else{
			m_shelf.p_setText2(t_word);
		}
	}
	/**
	 * The dialog is built on first use. The global flag stops showRatingOrSignup from offering it
	 * again.
	 */
	public final void p_showRateUsDialog(){
		if(m_rateUsDialog==null){
			m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new(m_usableHeight*.4f,m_usableHeight*.55f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this,true);
			m_rateUsDialog.p_setPosition(p_width()*.5f,p_height()*.5f);
			m_rateUsDialog.p_visible2(false);
			p_addChild2(m_rateUsDialog,11);
		}
		m_rateUsDialog.p_show(true);
		bb_.g_ratingInvitationShown=true;
	}
	public final void p_showRatingOrSignup(){
		boolean t_showRating=false;
		// Rating is offered only in invitation modes below 2, when a store link can be built from
		// non-empty parts and the player has not rated yet.
		if(!bb_.g_ratingInvitationShown && bb_.g_ratingInvitationMode<2){
			t_showRating=bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0 && !c_Data.m_hasRated();
		}
		if(t_showRating){
			p_showRateUsDialog();
		}
	}
	/**
	 * With exactly one puzzle left and a level above 0, the rating prompt may show before it
	 * starts. With none left, replay goes straight to finishLevel, and normal play opens the book,
	 * whose closing through deactivateBook then finishes the level.
	 */
	public final void p_onNextButtonPressed(){
		if(m_puzzles.p_Size()>0){
			if(m_puzzles.p_Size()==1 && m_level>0){
				p_showRatingOrSignup();
			}
			p_startNextPuzzle();
		}else{
			if(m_isReplay){
				p_finishLevel();
			}else{
				p_showBook(true);
			}
		}
	}
	public final void p_initPurchaseRequest(int t_index){
		String t_sku=c_Data.m_getSku(t_index);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	/**
	 * The dialog that sent the button is found by reference, and each branch returns, so only one
	 * handler runs.
	 */
	public final void p_onButtonPressed(c_ModalDialog t_dlg,String t_button){
		if(t_dlg==m_puzzleEndDialog){
			if(t_button.compareTo("next")==0){
				p_onNextButtonPressed();
			}else if(t_button.compareTo("menu")==0){
				p_exitScene(true);
			}
			return;
		}
		if(t_dlg==m_rateUsDialog){
			if(t_button.compareTo("rate")==0){
				// Rating marks the player as rated, grants 10 coins and saves before opening the
				// store page.
				c_Data.m_setRated(true);
				p_addCoins(10,true);
				c_Data.m_saveData();
				if(bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0){
					bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_packageId[1]);
				}
			}
			return;
		}
		if(t_dlg==m_inhouseAdDialog){
			if(t_button.compareTo("install")==0){
				// Install records the click, grants any ad coins and opens the store for the ad's
				// app id. After any button, a pending exit goes ahead with no further ad.
				bb_.g_adManager.p_setAdClicked();
				if(bb_.g_adManager.p_adCoins()>0){
					p_addCoins(bb_.g_adManager.p_adCoins(),true);
					c_Data.m_saveData();
				}
				bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_adManager.p_appId());
			}else if(t_button.compareTo("pause ad")==0){
				bb_.g_adManager.p_snoozeAd();
			}
			if(m_isPendingSceneExit){
				p_exitScene(false);
			}
			return;
		}
		if(t_dlg==m_purchaseDialog){
			// The button text is a product index. Empty or "close" is ignored, and any other label
			// must be an integer string, as Integer.parseInt throws otherwise.
			String t_index=t_button.trim();
			if(t_index.length()>0 && t_index.compareTo("close")!=0){
				int t_id=Integer.parseInt(t_index.trim());
				if(t_id>=0){
					p_initPurchaseRequest(t_id);
				}
			}
			return;
		}
		if(t_dlg==m_notificationPermissionPopup){
			// Any button on the permission popup starts timer 200, with 250 passed as its first
			// argument. onActionComplete then asks the system for permission.
			p_addAction((new c_TimerAction()).m_TimerAction_new(250,200,this,false));
		}
	}
	public final void p_showDialogShade(boolean t_show){
		m_dlgShade.p_show(t_show);
	}
	public final void p_showBonusDialog(){
		if(m_bonusDialog==null){
			m_bonusDialog=new c_BonusDialog().m_BonusDialog_new(m_usableHeight*.4f,m_usableHeight*.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this,true);
			m_bonusDialog.p_setPosition(p_width()*.5f,p_height()*.5f);
			m_bonusDialog.p_visible2(false);
			p_addChild2(m_bonusDialog,14);
		}
		m_bonusDialog.p_show(true);
	}
	/**
	 * A single message dialog is reused, and its header and text are replaced on each call.
	 */
	public final void p_showMessage(String t_header,String t_msg){
		if(m_msgDialog!=null){
			m_msgDialog.p_setMsg(t_header,t_msg);
		}else{
			m_msgDialog=new c_MessageDialog().m_MessageDialog_new(m_usableHeight*.4f,m_usableHeight*.35f,t_header,t_msg,this);
			m_msgDialog.p_setPosition(p_width()*.5f,p_height()*.5f);
			m_msgDialog.p_visible2(false);
			p_addChild2(m_msgDialog,15);
		}
		m_msgDialog.p_show(true);
	}
	/**
	 * Result 0 rereads the coins from c_Data into the header and hint button. Results 2 and 3 show
	 * a cancelled message, result 1 shows nothing, and anything else uses error message 4.
	 */
	public final void p_onPurchaseComplete(int t_result,c_Product t_prod,int t_quantity,String t_msg){
		if(t_result==0){
			p_showMessage(c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
			m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
			m_hintButton.p_updateHintCount(m_level);
			bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_INAPP,-1,1.0f);
		}else if(t_result==3){
			p_showMessage(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
		}else if(t_result==1){
		}else if(t_result==2){
			p_showMessage(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
		}else{
			p_showMessage(c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4]);
		}
	}
	public final void p_onRestorePurchasesComplete(int t_result,c_Product[] t_restoredPurchases){
	}
	/**
	 * The dialog is built only when it is first shown; hiding it before then does nothing.
	 */
	public final void p_showSettingsDialog(boolean t_show){
		if(t_show){
			if(m_settingsDialog==null){
				m_settingsDialog=new c_SettingsDialog().m_SettingsDialog_new(m_usableHeight*.4f,m_usableHeight*.5f,this,true);
				m_settingsDialog.p_setPosition(p_width()*.5f,p_height()*.5f);
				p_addChild2(m_settingsDialog,13);
				m_settingsDialog.p_visible2(false);
			}
			m_settingsDialog.p_show(true);
		}else if(m_settingsDialog!=null){
			m_settingsDialog.p_show(false);
		}
	}
	public final void p_showNextButton(){
		int t_bonusCoins=0;
		// The header is one of the bravo texts, chosen by truncating bb_random.g_Rnd3(4.0f).
		m_puzzleEndDialog.p_setHeaderText(c_UIText.m_bravoText[bb_director.g_uiLanguageId][(int)bb_random.g_Rnd3(4.0f)]);
		// The bonus shown matches what onWordSolved paid on the level's last puzzle in normal
		// play.
		if(m_puzzles.p_Size()==0 && !m_isReplay){
			t_bonusCoins=c_Data.m_levelBonus[bb_math.g_Min(m_level,bb_std_lang.length(c_Data.m_levelBonus)-1)];
		}
		c_StringArrayList t_unlockedWords=(new c_StringArrayList()).m_StringArrayList_new();
		if(!m_isReplay){
			// Quote words are unlocked up to the pro-rata word count. For example, 20 words and 3 of
			// 10 solved expect 6; with 4 discovered, 2 words are added. A negative gap adds none.
			int t_expectedProgress=(int)(((float)m_currentQuote.m_originalWordCount*(float)m_solvedCount)/10.0f-(float)m_currentQuote.m_discoveredCount);
			for(int t_i=0;t_i<t_expectedProgress;t_i=t_i+1){
				t_unlockedWords.p_AddString(m_currentQuote.p_discover(0,true));
			}
		}
		m_puzzleEndDialog.p_showWithStars(true,3,t_bonusCoins,t_unlockedWords);
	}
	/**
	 * The header is refreshed here, after the word area finishes, and then the end dialog opens.
	 */
	public final void p_onWordAreaRevealed(){
		m_headerArea.p_updateSolvedCount(m_solvedCount);
		m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
		p_showNextButton();
		bb_director.g_soundManager.p_playSound(2,-1,1.0f);
	}
}
