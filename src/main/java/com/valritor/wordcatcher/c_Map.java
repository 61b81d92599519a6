/*
 * Maps String keys to c_JSONDataItem values using a red-black binary search tree ordered by the
 * abstract p_Compare. p_Set walks down from m_root the same way p_FindNode does, links a new red
 * node under the last node visited, and then calls p_InsertFixup. That method recolors nodes and
 * uses p_RotateLeft and p_RotateRight to restore balance. Rotations reset m_root whenever they
 * move the top node.
 */
package com.valritor.wordcatcher;

/**
 * Red-black tree from String keys to c_JSONDataItem values, ordered by the subclass's p_Compare (base of c_StringMap, the values of c_JSONObject).
 */
abstract class c_Map{
	/**
	 * Null while the map is empty. Rotations and the first p_Set replace it.
	 */
	c_Node m_root=null;
	public final c_Map m_Map_new(){
		return this;
	}
	/**
	 * Must return negative, zero or positive for less, equal or greater. This order decides the
	 * tree's shape and which keys count as equal.
	 */
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Node p_FindNode(String t_key){
		c_Node t_node=m_root;
		while((t_node)!=null){
			// Goes right for a larger key and left for a smaller one. Falling off a leaf means the
			// key is absent, and then the null reached is returned.
			int t_cmp=p_Compare(t_key,t_node.m_key);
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
	public final boolean p_Contains(String t_key){
		return p_FindNode(t_key)!=null;
	}
	/**
	 * The value stored under t_key, or null when the key is absent.
	 */
	public final c_JSONDataItem p_Get(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if((t_node)!=null){
			return t_node.m_value;
		}
		return null;
	}
	public final int p_RotateLeft(c_Node t_node){
		// Needs a right child. That child takes t_node's place, and the child's left subtree
		// becomes t_node's right subtree, so the in-order sequence stays the same.
		c_Node t_child=t_node.m_right;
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
			// t_node was the root, so the child becomes the new root.
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_RotateRight(c_Node t_node){
		// The mirror of p_RotateLeft: needs a left child, which takes t_node's place.
		c_Node t_child=t_node.m_left;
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
	public final int p_InsertFixup(c_Node t_node){
		// red-black fixup: color -1 is red, 1 is black
		while(((t_node.m_parent)!=null) && t_node.m_parent.m_color==-1 && ((t_node.m_parent.m_parent)!=null)){
			// When the parent is red and the uncle is also red, recoloring pushes the conflict two
			// levels up. Otherwise one or two rotations settle it. Keys a, b, c inserted in order:
			// c goes right of b, the uncle under a is null, so b turns black, a turns red and a is
			// rotated left, leaving b as root with a and c as children.
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node t_uncle=t_node.m_parent.m_parent.m_right;
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// A new node on the inner side is first rotated to the outer side, so that one
					// rotation at the grandparent finishes the fix.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node t_uncle2=t_node.m_parent.m_parent.m_left;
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
		// The root is forced black after any fixup.
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Adds or replaces; true only when a new key was added.
	 */
	public final boolean p_Set(String t_key,c_JSONDataItem t_value){
		c_Node t_node=m_root;
		c_Node t_parent=null;
		int t_cmp=0;
		while((t_node)!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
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
		// New nodes start red (-1), under the last node visited, on the side given by the final
		// comparison.
		t_node=new c_Node().m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
	/**
	 * The node with the smallest key, or null for an empty map; walk on with p_NextNode.
	 */
	public final c_Node p_FirstNode(){
		c_Node t_node=m_root;
		if(t_node!=null){
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
		}
		return t_node;
	}
}
