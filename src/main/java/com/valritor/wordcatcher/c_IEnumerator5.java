/*
 * Abstract forward iterator over string objects; p_HasNext reports whether p_NextObject has
 * another element.
 */
package com.valritor.wordcatcher;

/**
 * Enumerator of c_StringObject.
 */
abstract class c_IEnumerator5{
	public final c_IEnumerator5 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_StringObject p_NextObject();
}
