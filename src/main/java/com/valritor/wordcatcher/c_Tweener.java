package com.valritor.wordcatcher;

interface c_Tweener{
	/**
	 * Returns the value at t_time of t_duration, starting at t_start and changing by t_change.
	 */
	public float p_Do(float t_time,float t_start,float t_change,float t_duration);
}
