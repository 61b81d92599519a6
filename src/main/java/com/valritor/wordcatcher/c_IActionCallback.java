/*
 * Callback that an action calls when it finishes, with the action and its node.
 */
package com.valritor.wordcatcher;

interface c_IActionCallback{
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node);
}
