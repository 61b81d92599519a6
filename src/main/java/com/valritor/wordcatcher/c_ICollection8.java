/*
 * Abstract collection contract for size, emptiness and copying the elements into arrays.
 */
package com.valritor.wordcatcher;

/**
 * Collection of c_StringObject.
 */
abstract class c_ICollection8{
	public abstract Object[] p_ToArray();
	public abstract boolean p_IsEmpty();
	public abstract int p_Size();
	public abstract int p_FillArray(Object[] t_arr);
}
