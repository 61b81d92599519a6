/*
 * Circular doubly linked list of particles with a sentinel head, supporting appends and removal by
 * reference. New nodes are linked just before the head, so they join the tail.
 */
package com.valritor.wordcatcher;

class c_List2{
	c_Node6 m__head=(new c_HeadNode2().m_HeadNode_new());
	public final c_Node6 p_AddLast2(c_Particle data){
		return new c_Node6().m_Node_new(m__head,m__head.m__pred,data);
	}
	public final c_List2 m_List_new2(c_Particle[] data){
		for(int i=0;i<bb_std_lang.length(data);i=i+1){
			c_Particle item=data[i];
			p_AddLast2(item);
		}
		return this;
	}
	public final c_List2 m_List_new(){
		return this;
	}
	public final int p_RemoveEach2(c_Particle data){
		// The successor is saved before a match is unlinked, so the walk goes on after a removal.
		// All matching nodes are removed, duplicates included, and the method returns 0 even when
		// nothing matches.
		c_Node6 node=m__head.m__succ;
		while(node!=m__head){
			c_Node6 succ=node.m__succ;
			if(p_Equals7(node.m__data,data)){
				node.p_Remove5();
			}
			node=succ;
		}
		return 0;
	}
	public final void p_Remove4(c_Particle data){
		p_RemoveEach2(data);
	}
	public final boolean p_Equals7(c_Particle lhs,c_Particle rhs){
		// Particles match only when they are the same object.
		return lhs==rhs;
	}
}
