package com.valritor.wordcatcher;

/**
 * Timed change of a node. c_Node2d.p_addAction calls p_onActivated once; then every frame
 * p_doStep and p_isDone run until p_isDone answers true and the node drops the action. On
 * finishing, an action starts its next action (if set) on the next node.
 */
abstract class c_Action extends Object{
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public final c_Action m_Action_new(){
		return this;
	}
	public abstract void p_onActivated(c_Node2d t_node);
	public abstract void p_doStep(c_Node2d t_node,int t_delta);
	public abstract boolean p_isDone(c_Node2d t_node,int t_delta);
	public final void p_setNextAction(c_Action t_action,c_Node2d t_node){
		m__nextAction=t_action;
		m__nextNode=t_node;
	}
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
}
