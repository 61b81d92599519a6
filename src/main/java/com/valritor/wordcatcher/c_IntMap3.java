/*
 * Holds quotes in a binary search tree balanced by red-black rules. p_Set10 walks down to an equal
 * key or an empty slot and attaches a red node, then p_InsertFixup repairs red-under-red links
 * with recoloring and the two rotation helpers. p_FindNode walks down by the same comparisons, and
 * p_Get2 builds its result from the node it finds.
 */
package com.valritor.wordcatcher;

/**
 * Red-black tree from int keys to c_QuoteData values in ascending key order (c_Data.m_quotes,
 * keyed by quote id). p_Get2 hands out a fresh copy of the stored quote, as loaded.
 */
class c_IntMap3{
	c_Node7 m_root=null;
	public final c_IntMap3 m_IntMap_new(){
		return this;
	}
	public final c_Node7 p_FindNode(int t_key){
		c_Node7 t_node=m_root;
		while((t_node)!=null){
			// Three-way comparison by ordering rather than subtraction, which stays correct for
			// the most extreme int keys.
			int t_cmp=(t_key<t_node.m_key ? -1 : (t_key>t_node.m_key ? 1 : 0));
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
		// The walk ends here with null when no node holds the key.
		return t_node;
	}
	/**
	 * A new c_QuoteData with nothing discovered, built from the one stored under t_key, or null
	 * when the key is absent.
	 */
	public final c_QuoteData p_Get2(int t_key){
		c_Node7 t_node=p_FindNode(t_key);
		if((t_node)!=null){
			// Only id, text and author are passed on, so the returned object starts as a new
			// quote.
			return (new c_QuoteData()).m_QuoteData_new(t_node.m_value.m_id,t_node.m_value.m_text,t_node.m_value.m_author);
		}
		return null;
	}
	/**
	 * Rotating left at X with right child Y: Y's left subtree moves under X as its right, Y
	 * replaces X under X's parent or as the root, and X becomes Y's left child.
	 */
	public final int p_RotateLeft(c_Node7 t_node){
		c_Node7 t_child=t_node.m_right;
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
	public final int p_RotateRight(c_Node7 t_node){
		c_Node7 t_child=t_node.m_left;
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
			// t_node was the root, so the root pointer has to move to the child that replaced it.
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_InsertFixup(c_Node7 t_node){
		// red-black fixup: color -1 is red, 1 is black
		while(((t_node.m_parent)!=null) && t_node.m_parent.m_color==-1 && ((t_node.m_parent.m_parent)!=null)){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node7 t_uncle=t_node.m_parent.m_parent.m_right;
				// Both the parent and the uncle are red: the parent and uncle turn black, the
				// grandparent turns red, and the check moves up two levels.
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// A right child under a left parent is rotated into line first, so one
					// rotation at the grandparent then finishes the repair.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					// After the grandparent rotation the black parent heads the subtree, so no
					// red-under-red link remains there and the loop stops.
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node7 t_uncle2=t_node.m_parent.m_parent.m_left;
				if(((t_uncle2)!=null) && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is set black in every case, which also covers a root reddened by the recolor
		// case.
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Adds or replaces; true only when a new key was added.
	 */
	public final boolean p_Set10(int t_key,c_QuoteData t_value){
		c_Node7 t_node=m_root;
		c_Node7 t_parent=null;
		int t_cmp=0;
		while((t_node)!=null){
			t_parent=t_node;
			t_cmp=(t_key<t_node.m_key ? -1 : (t_key>t_node.m_key ? 1 : 0));
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					// Existing key: only the stored value changes, and the tree structure is left
					// untouched.
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		t_node=new c_Node7().m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			// t_cmp still holds the last comparison, so it decides which side of t_parent the new
			// node goes on.
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			// Only a node with a parent goes through the fixup; the first node in the tree becomes
			// the root directly.
			p_InsertFixup(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
}
