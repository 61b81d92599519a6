/*
 * Callback with the slider whose value has just been finalized.
 */
package com.valritor.wordcatcher;

interface c_ISliderCallback{
	public void p_onSliderValueFinalized(c_Slider t_slider);
}
