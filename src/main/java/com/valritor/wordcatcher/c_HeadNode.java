/*
 * Initialises an empty circular list head that links to itself both ways.
 */
package com.valritor.wordcatcher;

class c_HeadNode extends c_Node2{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
