/*
 * Keeps a red-black binary search tree that maps int keys to boolean values, with key order
 * supplied by the subclass through p_Compare2. Searches start at m_root and go right on a positive
 * compare result and left on a negative one. p_Set9 either overwrites the value of a matching key
 * or links a new red node under the last visited parent. p_InsertFixup9 then recolors and calls
 * the two rotations, which keep the m_parent links and m_root consistent.
 */
package com.valritor.wordcatcher;

abstract class c_Map9 extends Object{
	c_Node11 m_root=null;
	public c_Map9(){
	}
	public final int p_Clear(){
		// Drops the whole tree at once; nodes are not visited or unlinked one by one.
		m_root=null;
		return 0;
	}
	/**
	 * Returns the node whose key compares equal, or null once the walk steps past a leaf, which
	 * includes an empty tree.
	 */
	public final c_Node11 p_FindNode2(int t_key){
		c_Node11 t_node=m_root;
		while((t_node)!=null){
			int t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		return t_node;
	}
	public final boolean p_Contains3(int t_key){
		return p_FindNode2(t_key)!=null;
	}
	/**
	 * Must be positive when t_lhs sorts after t_rhs, negative when it sorts before, and zero for
	 * the same key.
	 */
	public abstract int p_Compare2(int t_lhs,int t_rhs);
	/**
	 * Needs a non-null right child, which takes t_node's place under its parent (or becomes
	 * m_root); t_node becomes that child's left child and takes over its old left subtree.
	 */
	public final int p_RotateLeft9(c_Node11 t_node){
		c_Node11 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if((t_child.m_left)!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if((t_node.m_parent)!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	/**
	 * Mirror of p_RotateLeft9; needs a non-null left child.
	 */
	public final int p_RotateRight9(c_Node11 t_node){
		c_Node11 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if((t_child.m_right)!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if((t_node.m_parent)!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_InsertFixup9(c_Node11 t_node){
		// red-black fixup: color -1 is red, 1 is black
		while(((t_node.m_parent)!=null) && t_node.m_parent.m_color==-1 && ((t_node.m_parent.m_parent)!=null)){
			// If the parent is a left child and the uncle is red, colors are swapped and the walk
			// moves two levels up. Otherwise an inner (right) child is first rotated outward, so
			// that one right rotation at the grandparent finishes.
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node11 t_uncle=t_node.m_parent.m_parent.m_right;
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft9(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight9(t_node.m_parent.m_parent);
				}
			}else{
				c_Node11 t_uncle2=t_node.m_parent.m_parent.m_left;
				if(((t_uncle2)!=null) && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight9(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft9(t_node.m_parent.m_parent);
				}
			}
		}
		// The loop can stop with a red root, so the root is forced black here.
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Returns true when a node was added and false when only an existing key's value was replaced.
	 */
	public final boolean p_Set9(int t_key,boolean t_value){
		c_Node11 t_node=m_root;
		c_Node11 t_parent=null;
		int t_cmp=0;
		while((t_node)!=null){
			t_parent=t_node;
			t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		// t_cmp still holds the last comparison against t_parent, so it decides which side the new
		// red node goes on.
		t_node=new c_Node11().m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup9(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
	public final c_Map9 m_Map_new(){
		return this;
	}
}
