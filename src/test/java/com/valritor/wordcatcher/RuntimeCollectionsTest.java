/*
 * Plain JUnit tests, with no Robolectric runner, that pin down the game's runtime collections and
 * helpers. They cover array lists growing, inserting, removing and failing enumerators, an
 * integer-keyed tree map, and a string-keyed red-black map checked against java.util.TreeMap, plus
 * the std-lang and utilities helpers. Two recursive helpers walk map nodes: inOrder collects keys
 * so their sorted order can be checked, and blackHeight checks red-black rules. Each test builds
 * its own objects.
 */
package com.valritor.wordcatcher;

import static org.junit.Assert.*;

import org.junit.Test;

public class RuntimeCollectionsTest{
	@Test
	public void arrayListGrowsByHalfPlusOne(){
		// Ten adds fill the backing array exactly; the eleventh grows it to 10 + 10/2 + 1 = 16.
		c_ArrayList14 l=new c_ArrayList14().m_ArrayList_new();
		for(int i=0;i<10;i++) l.p_Add13(new c_PointInt().m_PointInt_new2(i,0));
		assertEquals(10,l.m_elements.length);
		l.p_Add13(new c_PointInt().m_PointInt_new2(10,0));
		assertEquals(16,l.m_elements.length);
		assertEquals(11,l.p_Size());
		assertEquals(10,l.p_GetLast().m_x);
	}

	@Test
	public void insertAndRemoveAtBothEndsAndMiddle(){
		c_IntArrayList l=new c_IntArrayList().m_IntArrayList_new();
		// Inserting at the current size appends.
		for(int i=0;i<5;i++) l.p_InsertInt(l.p_Size(),i);   // 0 1 2 3 4
		l.p_InsertInt(0,-1);                                  // -1 0 1 2 3 4
		l.p_InsertInt(3,9);                                   // -1 0 1 9 2 3 4
		assertEquals(7,l.p_Size());
		assertEquals(9,l.p_GetInt(3));
		// RemoveFirst returns a boxed object, so it is unwrapped with ToInt.
		assertEquals(-1,l.p_RemoveFirst().p_ToInt());         // 0 1 9 2 3 4
		l.p_RemoveAt(l.p_Size()-1);                           // 0 1 9 2 3
		l.p_RemoveAt(2);                                      // 0 1 2 3
		int[] want={0,1,2,3};
		assertEquals(4,l.p_Size());
		for(int i=0;i<4;i++) assertEquals(want[i],l.p_GetInt(i));
		assertTrue(l.p_Contains9(new c_IntObject().m_IntObject_new(2)));
		// After the removals, index 4 equals the size, so the read must throw with RangeCheck in
		// its message.
		try{ l.p_GetInt(4); fail(); }catch(RuntimeException e){ assertTrue(e.getMessage().contains("RangeCheck")); }
	}

	@Test
	public void enumeratorFailsWhenListChanges(){
		c_StringArrayList l=new c_StringArrayList().m_StringArrayList_new();
		l.p_AddString("a");
		c_IEnumerator5 e=l.p_ObjectEnumerator();
		assertEquals("a",e.p_NextObject().p_ToString());
		l.p_AddString("b");
		// Adding after the enumerator was taken makes even HasNext throw, not just the next read.
		try{ e.p_HasNext(); fail(); }catch(RuntimeException ex){ assertTrue(ex.getMessage().contains("Concurrent")); }
	}

	/**
	 * Left, key, right gives ascending order for a search tree.
	 */
	static void inOrder(c_Node11 n,java.util.List<Integer> out){
		if(n==null) return;
		inOrder(n.m_left,out); out.add(n.m_key); inOrder(n.m_right,out);
	}

	@Test
	public void intMapFindsKeysAfterMixedInserts(){
		c_IntMap4 m=new c_IntMap4().m_IntMap_new();
		// 7919 and 1000 share no factor, so i*7919 mod 1000 visits 0..999 once each in scrambled
		// order; for example i=1 gives 919-500=419. Every key -500..499 is new, so Set9 returns
		// true.
		for(int i=0;i<1000;i++) assertTrue(m.p_Set9((i*7919)%1000-500,true));
		// Setting an existing key returns false but still replaces the value.
		assertFalse(m.p_Set9(3,false));
		assertFalse(m.p_FindNode2(3).m_value);
		for(int k=-500;k<500;k++) assertTrue(m.p_Contains3(k));
		assertFalse(m.p_Contains3(500));
		java.util.List<Integer> keys=new java.util.ArrayList<Integer>();
		inOrder(m.m_root,keys);
		for(int i=0;i<1000;i++) assertEquals(i-500,(int)keys.get(i));
	}

	// Black height of a red-black subtree; fails on a red node with a red child.
	static int blackHeight(c_Node n){
		// An empty subtree counts as one black node.
		if(n==null) return 1;
		// Here -1 marks red and 1 marks black.
		if(n.m_color==-1) assertTrue((n.m_left==null||n.m_left.m_color==1) && (n.m_right==null||n.m_right.m_color==1));
		int l=blackHeight(n.m_left),r=blackHeight(n.m_right);
		assertEquals(l,r);
		return l+(n.m_color==1?1:0);
	}

	@Test
	public void stringMapSetAndReplaceKeepOrder(){
		c_StringMap m=new c_StringMap().m_StringMap_new();
		java.util.TreeMap<String,Integer> ref=new java.util.TreeMap<String,Integer>();
		for(int i=0;i<600;i++){
			// 389 and 600 are coprime, so k0..k599 each appear once; they sort as strings, so k10
			// comes before k2, which TreeMap mirrors.
			String k="k"+((i*389)%600);
			m.p_Set(k,new c_JSONInteger().m_JSONInteger_new(i));
			ref.put(k,i);
		}
		assertFalse(m.p_Set("k5",new c_JSONInteger().m_JSONInteger_new(-5)));
		ref.put("k5",-5);
		// Called only for its assertions.
		blackHeight(m.m_root);
		java.util.Iterator<java.util.Map.Entry<String,Integer>> it=ref.entrySet().iterator();
		// FirstNode then NextNode must visit keys in TreeMap's order with matching values.
		for(c_Node n=m.p_FirstNode();n!=null;n=n.p_NextNode()){
			java.util.Map.Entry<String,Integer> e=it.next();
			assertEquals(e.getKey(),n.m_key);
			assertEquals((int)e.getValue(),n.m_value.p_ToInt());
		}
		assertFalse(it.hasNext());
		assertEquals(-5,m.p_Get("k5").p_ToInt());
		assertNull(m.p_Get("k600"));
	}

	@Test
	public void stdLangFollowsMonkeySemantics(){
		assertEquals(0,bb_std_lang.length((int[][])null));
		assertEquals(0,bb_std_lang.length((float[])null));
		assertNull(bb_std_lang.as(c_JSONArray.class,new c_JSONNull().m_JSONNull_new()));
		// A negative start counts from the end (-2 becomes 3), and the end is clamped to the
		// length 5.
		assertEquals("lo",bb_std_lang.slice("hello",-2,99));
		assertEquals("",bb_std_lang.slice("hello",3,1));
		// Trailing empty pieces are kept, unlike String.split.
		assertArrayEquals(new String[]{"a","","b",""},bb_std_lang.split("a,,b,",","));
		// New slots are filled with zero, or with an empty string for strings.
		assertArrayEquals(new int[]{1,2,0},(int[])bb_std_lang.resize(new int[]{1,2},3,int.class));
		assertArrayEquals(new String[]{"x",""},bb_std_lang.resize(new String[]{"x"},2));
		assertArrayEquals(new String[]{"b","c"},(String[])bb_std_lang.sliceArray(new String[]{"a","b","c"},-2));
	}

	@Test
	public void utilitiesFormatRoundWrapAndEszett(){
		assertEquals("get 10 of 10!",bb_utilities.g_formatString("get {0} of {0}{1}",new String[]{"10","!"}));
		// Halves round upward: 2.5 gives 3 and -2.5 gives -2.
		assertEquals(3.0f,bb_utilities.g_round(2.5f),0.0f);
		assertEquals(-2.0f,bb_utilities.g_round(-2.5f),0.0f);
		// The range 0..4 is inclusive; 5 wraps to 0 and -1 wraps to 4.
		assertEquals(0,bb_utilities.g_wrapNumber(5,0,4));
		assertEquals(4,bb_utilities.g_wrapNumber(-1,0,4));
		assertEquals("STRAßE",bb_utilities.g_toUpperWithEszett("straße",true));
		assertEquals("STRASSE",bb_utilities.g_toUpperWithEszett("straße",false));
	}
}
