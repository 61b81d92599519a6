/*
 * Initialises an empty circular list head that links to itself both ways.
 */
package com.valritor.wordcatcher;

class c_HeadNode2 extends c_Node6{
	public final c_HeadNode2 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
