/*
 * Abstract forward iterator over board tiles; p_HasNext reports whether p_NextObject has another
 * tile.
 */
package com.valritor.wordcatcher;

/**
 * Enumerator of c_BoardTile.
 */
abstract class c_IEnumerator4{
	public final c_IEnumerator4 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_BoardTile p_NextObject();
}
