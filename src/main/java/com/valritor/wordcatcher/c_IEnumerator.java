/*
 * Abstract forward iterator: call p_HasNext before each p_NextObject to know whether an element
 * remains.
 */
package com.valritor.wordcatcher;

/**
 * Enumerator of c_Node2d.
 */
abstract class c_IEnumerator{
	public final c_IEnumerator m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Node2d p_NextObject();
}
