package com.valritor.wordcatcher;

/**
 * Collection of c_NineSliceButton.
 */
abstract class c_ICollection9{
	public abstract Object[] p_ToArray();
}
