/*
 * Static localized text tables for the interface; c_TitleScene indexes each one by
 * bb_director.g_uiLanguageId.
 */
package com.valritor.wordcatcher;

class c_UIText{
	static String[] m_loading;
	static String[] m_coins;
	static String[] m_level;
	static String[] m_solved;
	static String[] m_of;
	static String[] m_getCoins;
	/**
	 * The brackets after the name add a second dimension, so this is a two-dimensional array.
	 */
	static String[] m_bravoText[];
	static String[] m_nextLevelUnlocked;
	static String[] m_hint;
	static String[] m_remind;
	static String[] m_thankYou;
	static String[] m_rate;
	static String[] m_pbPricePrefix;
	static String[] m_settings;
	static String[] m_soundVolume;
	static String[] m_musicVolume;
	static String[] m_notifications;
	static String[] m_notificationExplainer;
	static String[] m_language;
	//iap
	static String[] m_success;
	static String[] m_error;
	static String[] m_cancelled;
	/**
	 * The first index is the language and the second the message slot; c_TitleScene uses purchase
	 * statuses 0, 2 and 3 as slots and slot 4 for every other status.
	 */
	static String[][] m_iapMsg;
	static String[] m_rateInvitationStart;
	static String[] m_rateInvitationFree;
	static String[] m_rateInvitationWithCoins;
	static String[] m_reset;
	static String[] m_close;
	static String[] m_free;
	static String[] m_bonus;
	static String[] m_install;
}
