/*
 * Abstract forward iterator over labels, driven by p_HasNext and p_NextObject.
 */
package com.valritor.wordcatcher;

/**
 * Enumerator of c_Label.
 */
abstract class c_IEnumerator3{
	public final c_IEnumerator3 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Label p_NextObject();
}
