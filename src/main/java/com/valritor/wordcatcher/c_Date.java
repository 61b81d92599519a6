package com.valritor.wordcatcher;

import java.util.Calendar;

/**
 * A point in time, kept as milliseconds since 1970 (UTC).
 */
class c_Date{
	long m_millis=0L;
	/**
	 * From bb_app.g_GetDate2's local-time array {year, month 1-12, day, hour, minute, second, ms}.
	 */
	public final c_Date m_Date_new2(int[] t_date){
		Calendar t_cal=Calendar.getInstance();
		t_cal.clear();
		t_cal.set(t_date[0],t_date[1]-1,t_date[2],t_date[3],t_date[4],t_date[5]);
		t_cal.set(Calendar.MILLISECOND,t_date[6]);
		this.m_millis=t_cal.getTimeInMillis();
		return this;
	}
	public final c_Date m_Date_new3(int t_epochSeconds){
		this.m_millis=(long)t_epochSeconds*1000L;
		return this;
	}
	public final int p_EpochSeconds(){
		return (int)(m_millis/1000L);
	}
	public final int p_Compare4(c_Date t_other){
		if(m_millis<t_other.m_millis){
			return -1;
		}
		if(m_millis>t_other.m_millis){
			return 1;
		}
		return 0;
	}
}
