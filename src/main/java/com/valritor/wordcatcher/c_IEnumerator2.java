/*
 * Abstract forward iterator over word data; p_HasNext reports whether p_NextObject has another
 * element.
 */
package com.valritor.wordcatcher;

/**
 * Enumerator of c_WordData.
 */
abstract class c_IEnumerator2{
	public final c_IEnumerator2 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_WordData p_NextObject();
}
