package com.valritor.wordcatcher;

/**
 * In-house ads read from data/ads.txt, one per line: app id|coins|icon|then title|text per
 * language. Ads are chosen in turn, leaving out clicked ones and snoozed ones. A snooze lasts
 * for the next m_SNOOZE_CHOICES choices. Clicks, snoozes and the choice count are kept in the
 * shared preferences.
 */
class c_AdManager{
	static int m_SNOOZE_CHOICES=3;
	String[][] m__ads=new String[0][];
	int m__current=-1;
	public final c_AdManager m_AdManager_new(){
		String[] t_lines=bb_std_lang.split(bb_app.g_LoadString("data/ads.txt"),"\n");
		int t_count=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			t_lines[t_i]=t_lines[t_i].trim();
			// Empty lines and comment lines starting with # are not ads.
			if(t_lines[t_i].length()>0 && !t_lines[t_i].startsWith("#")){
				t_lines[t_count]=t_lines[t_i];
				t_count=t_count+1;
			}
		}
		this.m__ads=new String[t_count][];
		for(int t_i2=0;t_i2<t_count;t_i2=t_i2+1){
			this.m__ads[t_i2]=bb_std_lang.split(t_lines[t_i2],"|");
		}
		return this;
	}
	public final boolean p_chooseNextAd(){
		c_SharedPreferences t_prefs=bb_director.g_sharedPreferences;
		int t_choice=t_prefs.p_GetItem3("adChoices",0)+1;
		t_prefs.p_AddPrim2("adChoices",t_choice);
		t_prefs.p_commit(false);
		int t_count=bb_std_lang.length(this.m__ads);
		for(int t_k=1;t_k<=t_count;t_k=t_k+1){
			int t_i=(this.m__current+t_k) % t_count;
			String t_id=this.m__ads[t_i][0];
			if(!t_prefs.p_GetItem5("adClicked_"+t_id,false) && t_prefs.p_GetItem3("adSnoozed_"+t_id,0)<t_choice){
				this.m__current=t_i;
				return true;
			}
		}
		this.m__current=-1;
		return false;
	}
	public final String p_field(int t_index){
		return this.m__ads[this.m__current][t_index];
	}
	public final int p_lang(){
		return bb_math.g_Max(bb_director.g_uiLanguageId,0);
	}
	public final String p_appId(){
		return p_field(0);
	}
	public final int p_adCoins(){
		return Integer.parseInt(p_field(1).trim());
	}
	public final String p_iconPath(){
		return p_field(2);
	}
	public final String p_adTitle(){
		return p_field(3+2*p_lang());
	}
	public final String p_adText(){
		return p_field(4+2*p_lang());
	}
	public final void p_setAdClicked(){
		bb_director.g_sharedPreferences.p_AddPrim("adClicked_"+p_appId(),true);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final void p_snoozeAd(){
		// Snoozed through the choice that made it current plus the next m_SNOOZE_CHOICES.
		int t_choice=bb_director.g_sharedPreferences.p_GetItem3("adChoices",0);
		bb_director.g_sharedPreferences.p_AddPrim2("adSnoozed_"+p_appId(),t_choice+m_SNOOZE_CHOICES);
		bb_director.g_sharedPreferences.p_commit(false);
	}
}
