/*
 * Holds the app's static settings and tables and fills them in bbInit, which MonkeyGame.onCreate
 * calls before bbMain, so every global has its value when c_GameApp is constructed. The language
 * tables keep one entry per language in the order of g_langCodesLong, so a language is added by
 * extending each of them in the same position. c_Data, c_UIText, c_TextManager, c_GameUI,
 * c_UIGraphics and c_BookArea receive their arrays here rather than where they are declared.
 */
package com.valritor.wordcatcher;

/**
 * App-wide globals (sounds, music, ads, rating) and bbInit(), which gives every global and static
 * table its value. Language ids: 0 English, 1 French.
 */
class bb_{
	/**
	 * Each sound id is an index into g_SOUND_FILES; for example g_SOUND_FOR_HINT, 4, selects
	 * sounds/hint.wav.
	 */
	static int g_SOUND_FOR_UI_BUTTONS;
	static int g_SOUND_FOR_CORRECT_WORD;
	static int g_SOUND_FOR_HINT;
	static int g_SOUND_FOR_INAPP;
	static int g_SOUND_FOR_KEYBOARD_TILE;
	/**
	 * Position in this array is the sound id, so reordering the files changes which sound every id
	 * plays.
	 */
	static String[] g_SOUND_FILES;
	static String g_MUSIC_FILE;
	static boolean g_isPayingUser;
	static boolean g_isNetworkAdsEnabled;
	/**
	 * Starts equal to g_interstitialFrequency, 3 after bbInit.
	 */
	static int g_interstitialCountdown;
	static int g_interstitialFrequency;
	static boolean g_ratingInvitationShown;
	static int g_ratingInvitationMode;
	static String[] g_marketUriBase;
	static String[] g_packageId;
	static c_AdManager g_adManager;
	static BBLocalNotifications g_localNotifications;
	public static int bbInit(){
		g_SOUND_FOR_UI_BUTTONS=0;
		g_SOUND_FOR_CORRECT_WORD=1;
		g_SOUND_FOR_HINT=4;
		g_SOUND_FOR_INAPP=5;
		g_SOUND_FOR_KEYBOARD_TILE=6;
		// Indexed by sound id; 2 is played when a word area is revealed, 3 on a bonus coin tap.
		g_SOUND_FILES=new String[]{"sounds/button.wav","sounds/word.wav","sounds/reveal.wav","sounds/coin.wav","sounds/hint.wav","sounds/inapp.wav","sounds/tile.wav"};
		g_MUSIC_FILE="music/theme.ogg";
		g_isPayingUser=false;
		g_isNetworkAdsEnabled=true;
		g_interstitialFrequency=3;
		g_interstitialCountdown=3;
		g_ratingInvitationShown=false;
		// 0: the rating invitation promises coins, 1: a plain invitation, 2: none.
		g_ratingInvitationMode=0;
		g_marketUriBase=new String[]{"","market://details?id="};
		g_packageId=new String[]{"","com.valritor.wordcatcher"};
		// g_uiLanguageCode returns these codes, and every per-language table below must follow the
		// same order.
		bb_director.g_langCodesLong=new String[]{"en","fr"};
		// Both languages are active, each with 40 levels.
		c_Data.m_langActive=new int[]{1,1};
		c_Data.m_LEVEL_COUNT=new int[]{40,40};
		c_Data.m_PERIODIC_BONUS=25;
		// Three entries each; the two arrays are not paired with the coin packs below.
		c_Data.m_letterCost=new int[]{10,15,20};
		c_Data.m_levelBonus=new int[]{20,30,50};
		// Paired by index with m_skuPrice: pack 0 gives 100 coins for 0.99, pack 2 gives 1000
		// coins for 4.99.
		c_Data.m_skuCoins=new int[]{100,300,1000};
		c_Data.m_skuPrice=new String[]{"0.99","1.99","4.99"};
		c_UIText.m_loading=new String[]{"Loading...","Chargement..."};
		c_UIText.m_coins=new String[]{"coins","pièces"};
		c_UIText.m_level=new String[]{"Level","Niveau"};
		c_UIText.m_solved=new String[]{"Solved","Résolus"};
		c_UIText.m_of=new String[]{"of","sur"};
		c_UIText.m_getCoins=new String[]{"Get coins","Pièces"};
		// Four phrases per language; both rows keep the same count.
		c_UIText.m_bravoText=new String[][]{new String[]{"Well done!","Great!","Bravo!","Excellent!"},new String[]{"Bien joué !","Super !","Bravo !","Excellent !"}};
		c_UIText.m_nextLevelUnlocked=new String[]{"Next level unlocked!","Niveau suivant débloqué !"};
		c_UIText.m_hint=new String[]{"Hint","Indice"};
		c_UIText.m_remind=new String[]{"Remind me later","Plus tard"};
		c_UIText.m_thankYou=new String[]{"Thank you for playing! Here is your bonus.","Merci de jouer ! Voici votre bonus."};
		c_UIText.m_rate=new String[]{"Rate","Noter"};
		c_UIText.m_pbPricePrefix=new String[]{"Buy for","Acheter pour"};
		c_UIText.m_settings=new String[]{"Settings","Réglages"};
		c_UIText.m_soundVolume=new String[]{"Sound volume","Volume des sons"};
		c_UIText.m_musicVolume=new String[]{"Music volume","Volume de la musique"};
		c_UIText.m_notifications=new String[]{"Notifications","Notifications"};
		c_UIText.m_notificationExplainer=new String[]{"Allow notifications to hear when your daily bonus is ready.","Autorisez les notifications pour savoir quand votre bonus du jour est prêt."};
		c_UIText.m_language=new String[]{"English","Français"};
		c_UIText.m_success=new String[]{"Success","Réussi"};
		c_UIText.m_error=new String[]{"Error","Erreur"};
		c_UIText.m_cancelled=new String[]{"Cancelled","Annulé"};
		// Indexed by purchase result: 0 done, 1 (not shown), 2 store busy, 3 cancelled, 4 any error.
		c_UIText.m_iapMsg=new String[][]{new String[]{"Your coins have been added.","","The store is busy. Please try again.","The purchase was cancelled.","The purchase could not be completed."},new String[]{"Vos pièces ont été ajoutées.","","La boutique est occupée. Réessayez.","L'achat a été annulé.","L'achat n'a pas pu aboutir."}};
		c_UIText.m_rateInvitationStart=new String[]{"Do you like the game? ","Vous aimez le jeu ? "};
		c_UIText.m_rateInvitationFree=new String[]{"Please take a moment to rate it.","Prenez un instant pour le noter."};
		// Both translations keep the {0} placeholder in the text.
		c_UIText.m_rateInvitationWithCoins=new String[]{"Rate it and get {0} coins.","Notez-le et gagnez {0} pièces."};
		c_UIText.m_reset=new String[]{"Reset","Effacer"};
		c_UIText.m_close=new String[]{"Close","Fermer"};
		c_UIText.m_bonus=new String[]{"Bonus","Bonus"};
		c_UIText.m_install=new String[]{"Install","Installer"};
		// Three pack names per language, in the order of m_skuCoins.
		c_TextManager.m_pbBigText=new String[][]{new String[]{"Small pack","Medium pack","Big pack"},new String[]{"Petit lot","Lot moyen","Grand lot"}};
		// The coin amounts are written out again as text, so changing m_skuCoins needs the same
		// change here in both languages.
		c_TextManager.m_pricePointInfo=new String[][]{new String[]{"100 coins","300 coins","1000 coins"},new String[]{"100 pièces","300 pièces","1000 pièces"}};
		c_TextManager.m_notificationTitle=new String[]{"Your bonus is ready","Votre bonus est prêt"};
		c_TextManager.m_notificationMessage=new String[]{"Come back and collect your daily coins.","Revenez chercher vos pièces du jour."};
		c_TextManager.m_unlockedWords=new String[]{"Words found in the quote:","Mots trouvés dans la citation :"};
		c_GameUI.m_FONT_THIN="fonts/dejavu/dejavu_light_32_white.txt";
		c_GameUI.m_FONT_SMALL="fonts/dejavu/dejavu_28_white.txt";
		c_GameUI.m_FONT_BOLD_LAT="fonts/dejavu/dejavu_bold_40_white.txt";
		c_GameUI.m_FONT_BOLD_CYR="fonts/dejavu/dejavu_bold_40_white_cyr.txt";
		// The bold font starts as the Latin one; the Cyrillic file is kept beside it as a separate
		// path.
		c_GameUI.m_FONT_BOLD=c_GameUI.m_FONT_BOLD_LAT;
		c_GameUI.m_FONT_CURSIVE="fonts/dejavu/dejavu_serif_italic_36_brown.txt";
		// One kerning per font id, in m_getFontIds order: thin, small, bold, cursive.
		c_GameUI.m_KERNINGS=new c_DrawingPoint[]{(new c_DrawingPoint()).m_DrawingPoint_new(0.0f,2.0f),(new c_DrawingPoint()).m_DrawingPoint_new(0.0f,2.0f),(new c_DrawingPoint()).m_DrawingPoint_new(0.0f,0.0f),(new c_DrawingPoint()).m_DrawingPoint_new(0.0f,4.0f)};
		// Image paths listed for loading before play starts.
		c_GameUI.m_preloadIds=new String[]{"images/bg_forest_far.png","images/bg_forest_close.png","images/title.png","images/btn_next_color.png","images/btn_settings.png","images/btn_globe.png","images/btn_square_bg.png","images/bg_dialog.png","images/bg_dialog_header.png","images/bg_dialog_inset.png","images/bg_tile_2.png","images/bg_tile_3.png","images/book.png","images/coin_flat.png","images/lock.png","images/owl_brown.png","images/lantern.png","images/lantern_glow.png"};
		// RGB triples in the 0..255 range that g_SetColor takes.
		c_GameUI.m__COLOR_TAN=new int[]{210,180,140};
		c_GameUI.m__COLOR_LIGHT_KHAKI=new int[]{240,230,140};
		c_GameUI.m__COLOR_CREAM=new int[]{255,250,215};
		c_GameUI.m__COLOR_CHOCOLATE=new int[]{80,45,20};
		c_GameUI.m__COLOR_DARK_FOLIAGE=new int[]{30,70,35};
		// Slice sizes in image pixels: left, right, top, bottom (progress bar: left, right).
		c_GameUI.m_BG_DIALOG_SLICES=new int[]{24,24,24,24};
		c_GameUI.m_BG_DIALOG_MARGINS=new int[]{20,20,20,20};
		c_GameUI.m_BG_INSET_SLICES=new int[]{16,16,16,16};
		c_GameUI.m_BTN_SQUARE_BG_SLICES=new int[]{16,16,16,16};
		c_GameUI.m_PROGRESS_BG_SLICES=new int[]{12,12};
		// The colour roles below point at the same base arrays rather than copies, so changing an
		// element of one role changes every role that shares that array.
		c_GameUI.m_COLOR_HEADER_LABEL_BG=c_GameUI.m__COLOR_DARK_FOLIAGE;
		c_GameUI.m_COLOR_HEADER_LABEL_STROKE=c_GameUI.m__COLOR_TAN;
		c_GameUI.m_COLOR_HEADER_LABEL=c_GameUI.m__COLOR_CREAM;
		c_GameUI.m_COLOR_COIN_TEXT=c_GameUI.m__COLOR_LIGHT_KHAKI;
		c_GameUI.m_COLOR_TILE_TXT=c_GameUI.m__COLOR_CHOCOLATE;
		c_GameUI.m_COLOR_TILE_TXT_SELECTED=c_GameUI.m__COLOR_CHOCOLATE;
		c_GameUI.m_COLOR_QUOTE_TEXT=c_GameUI.m__COLOR_CHOCOLATE;
		c_GameUI.m_COLOR_LETTER_TILE_TEXT=c_GameUI.m__COLOR_CREAM;
		c_GameUI.m_COLOR_WAIT_LABEL=c_GameUI.m__COLOR_CREAM;
		c_GameUI.m_COLOR_DIALOG_TEXT=c_GameUI.m__COLOR_CHOCOLATE;
		c_GameUI.m_COLOR_DIALOG_TITLE_TEXT=c_GameUI.m__COLOR_CREAM;
		c_GameUI.m_COLOR_DIALOG_TITLE_TEXT_SHADOW=c_GameUI.m__COLOR_CHOCOLATE;
		c_GameUI.m_COLOR_PUZZLE_END_DIALOG_TEXT=c_GameUI.m__COLOR_CHOCOLATE;
		c_GameUI.m_COLOR_AD_TITLE_TEXT=c_GameUI.m__COLOR_LIGHT_KHAKI;
		c_GameUI.m_COLOR_BTN_TEXT=c_GameUI.m__COLOR_CREAM;
		c_GameUI.m_COLOR_BTN_SHADOW=c_GameUI.m__COLOR_CHOCOLATE;
		// Same RGB form as the base colours above.
		c_UIGraphics.m_COLOR_WHITE=new int[]{255,255,255};
		c_UIGraphics.m_COLOR_BLACK=new int[]{0,0,0};
		// Page centre of images/book.png as fractions of its width and height.
		c_BookArea.m_PAGE_CENTER=new float[]{.5f,.5f};
		// The return value carries no meaning; both entry points return 0.
		return 0;
	}
	/**
	 * Builds the app; it relies on bbInit having set every global first.
	 */
	public static int bbMain(){
		(new c_GameApp()).m_GameApp_new();
		return 0;
	}
}
