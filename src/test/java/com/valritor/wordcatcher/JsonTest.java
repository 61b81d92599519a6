package com.valritor.wordcatcher;

import static org.junit.Assert.*;

import org.junit.Test;

public class JsonTest{
	static c_JSONObject read(String s){
		return bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(s));
	}

	@Test
	public void nestedDocumentRoundTrips(){
		c_JSONObject o=new c_JSONObject().m_JSONObject_new();
		c_JSONArray a=new c_JSONArray().m_JSONArray_new();
		a.p_AddPrim2(3);
		a.p_AddItem(new c_JSONNull().m_JSONNull_new());
		c_JSONObject inner=new c_JSONObject().m_JSONObject_new();
		inner.p_AddItem("s",new c_JSONString().m_JSONString_new("x\"y\\z\n\t\u0001é"));
		a.p_AddItem(inner);
		o.p_AddItem("arr",a);
		o.p_AddPrim("b",true);
		o.p_AddPrim2("i",-42);
		o.p_AddPrim3("f",0.1f);
		String text=o.p_ToJSONString();
		c_JSONObject back=read(text);
		assertNotNull(back);
		assertEquals(text,back.p_ToJSONString());
		c_JSONArray a2=bb_std_lang.as(c_JSONArray.class,back.p_GetItem("arr"));
		assertEquals(3,a2.p_Size());
		assertTrue(a2.p_Contains3(3));
		assertFalse(a2.p_Contains3(4));
		assertTrue(back.p_GetItem5("b",false));
		assertEquals(-42,back.p_GetItem3("i",0));
		assertEquals(0.1f,back.p_GetItem4("f",0.0f),0.0f);
	}

	@Test
	public void readsEscapes(){
		c_JSONDataItem s=c_JSONData.m_ReadJSON(" \"a\\\"b\\\\c\\/\\n\\u00e9\\u20AC\" ");
		assertEquals("a\"b\\c/\né\u20ac",bb_std_lang.as(c_JSONString.class,s).m_value);
	}

	@Test
	public void floatTextRoundTrips(){
		float[] fs={0.1f,1e-7f,3.4028235e38f,-2.5f,16777217f,1.0f};
		for(float f:fs){
			String t=new c_JSONFloat().m_JSONFloat_new(f).p_ToJSONString();
			assertEquals(f,c_JSONData.m_ReadJSON(t).p_ToFloat(),0.0f);
			assertTrue(c_JSONData.m_ReadJSON(t) instanceof c_JSONFloat);
		}
	}

	@Test
	public void typedGettersGiveDefaultsForMissingKeys(){
		c_JSONObject o=read("{\"a\":1}");
		assertNull(o.p_GetItem("x"));
		assertEquals(7,o.p_GetItem3("x",7));
		assertEquals(1.5f,o.p_GetItem4("x",1.5f),0.0f);
		assertTrue(o.p_GetItem5("x",true));
		assertEquals(1,o.p_GetItem3("a",7));
	}

	@Test
	public void badInputIsReported(){
		String[] bad={"","{","[1,]","{\"a\" 1}","{\"a\":1,}","tru","\"abc","01","1 2","\"\\x\"","{'a':1}","-","1.","1e","\"\\u12G4\"","\"a\nb\"","[1 2]","{1:2}"};
		for(String s:bad){
			c_JSONDataItem r=c_JSONData.m_ReadJSON(s);
			assertTrue("accepted: "+s,r instanceof c_JSONDataError);
		}
	}
}
