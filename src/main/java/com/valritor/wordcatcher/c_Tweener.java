package com.valritor.wordcatcher;

interface c_Tweener{
	/**
	 * Returns the value at t_time of t_duration, going from t_startValue toward t_endValue.
	 */
	public float p_Do(float t_startValue,float t_endValue,float t_time,float t_duration);
}
