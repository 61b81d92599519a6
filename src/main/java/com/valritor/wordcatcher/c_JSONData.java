/*
 * Parses a JSON text with a recursive-descent reader over one string, where m_pos is the single
 * shared cursor. m_ReadJSON makes a fresh reader, then p_ReadValue dispatches on the first
 * character to the object, array, string, number or literal readers, which call back into
 * p_ReadValue for nested values. Any reader that meets a fault records it through p_Fail and
 * returns null. Each caller passes that null straight up, so the first fault ends the whole parse.
 */
package com.valritor.wordcatcher;

/**
 * Reads JSON text (RFC 8259) into c_JSONDataItem values. A parse keeps its text and position here.
 */
class c_JSONData{
	String m_text="";
	/**
	 * Index of the next unread character. Every reader leaves it just past what it consumed.
	 */
	int m_pos=0;
	/**
	 * Stays null while the parse is good. Only the first failure is recorded.
	 */
	String m_error=null;
	/**
	 * The value of t_text, or a c_JSONDataError naming the first fault and its position.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_text){
		c_JSONData t_p=new c_JSONData();
		t_p.m_text=t_text;
		t_p.p_SkipWhitespace();
		c_JSONDataItem t_item=t_p.p_ReadValue();
		if(t_item!=null){
			// Whitespace after the value is allowed, but anything else left over is an error. For
			// "1 2" the parser fails at offset 2.
			t_p.p_SkipWhitespace();
			if(t_p.m_pos<t_text.length()){
				t_p.p_Fail("unexpected text after the value");
			}
		}
		if(t_p.m_error!=null){
			return (new c_JSONDataError()).m_JSONDataError_new(t_p.m_error);
		}
		return t_item;
	}
	/**
	 * Returns null so that readers can write "return p_Fail(...)". Later calls keep the first
	 * message, so the reported offset is where parsing first went wrong.
	 */
	public final c_JSONDataItem p_Fail(String t_msg){
		if(m_error==null){
			m_error="JSON: "+t_msg+" at offset "+String.valueOf(m_pos);
		}
		return null;
	}
	public final void p_SkipWhitespace(){
		while(m_pos<m_text.length()){
			char t_c=m_text.charAt(m_pos);
			// Only space, tab, newline and carriage return count as whitespace here.
			if(t_c!=' ' && t_c!='\t' && t_c!='\n' && t_c!='\r'){
				return;
			}
			m_pos+=1;
		}
	}
	public final c_JSONDataItem p_ReadValue(){
		if(m_pos>=m_text.length()){
			return p_Fail("unexpected end of text");
		}
		char t_c=m_text.charAt(m_pos);
		if(t_c=='{'){
			return p_ReadObject();
		}
		if(t_c=='['){
			return p_ReadArray();
		}
		if(t_c=='"'){
			String t_str=p_ReadString();
			return t_str!=null ? (new c_JSONString()).m_JSONString_new(t_str) : null;
		}
		if(t_c=='-' || (t_c>='0' && t_c<='9')){
			return p_ReadNumber();
		}
		if(m_text.startsWith("true",m_pos)){
			m_pos+=4;
			return (new c_JSONBool()).m_JSONBool_new(true);
		}
		if(m_text.startsWith("false",m_pos)){
			m_pos+=5;
			return (new c_JSONBool()).m_JSONBool_new(false);
		}
		if(m_text.startsWith("null",m_pos)){
			m_pos+=4;
			return (new c_JSONNull()).m_JSONNull_new();
		}
		return p_Fail("unexpected character '"+t_c+"'");
	}
	public final c_JSONDataItem p_ReadObject(){
		c_JSONObject t_obj=(new c_JSONObject()).m_JSONObject_new();
		// Steps past the '{' that p_ReadValue saw.
		m_pos+=1;
		p_SkipWhitespace();
		if(m_pos<m_text.length() && m_text.charAt(m_pos)=='}'){
			m_pos+=1;
			return t_obj;
		}
		while(true){
			p_SkipWhitespace();
			// After a comma a name must follow, so "{\"a\":1,}" fails here with "expected a member
			// name".
			if(m_pos>=m_text.length() || m_text.charAt(m_pos)!='"'){
				return p_Fail("expected a member name");
			}
			String t_name=p_ReadString();
			if(t_name==null){
				return null;
			}
			p_SkipWhitespace();
			if(m_pos>=m_text.length() || m_text.charAt(m_pos)!=':'){
				return p_Fail("expected ':'");
			}
			m_pos+=1;
			p_SkipWhitespace();
			c_JSONDataItem t_item=p_ReadValue();
			if(t_item==null){
				return null;
			}
			// A repeated member name replaces the earlier value, because p_Set overwrites an
			// existing key.
			t_obj.m_values.p_Set(t_name,t_item);
			p_SkipWhitespace();
			if(m_pos<m_text.length() && m_text.charAt(m_pos)==','){
				m_pos+=1;
			}else{
				if(m_pos<m_text.length() && m_text.charAt(m_pos)=='}'){
					m_pos+=1;
					return t_obj;
				}
				return p_Fail("expected ',' or '}'");
			}
		}
	}
	public final c_JSONDataItem p_ReadArray(){
		c_JSONArray t_arr=(new c_JSONArray()).m_JSONArray_new();
		m_pos+=1;
		p_SkipWhitespace();
		if(m_pos<m_text.length() && m_text.charAt(m_pos)==']'){
			m_pos+=1;
			return t_arr;
		}
		while(true){
			p_SkipWhitespace();
			// After a comma a value must follow, so "[1,]" fails in p_ReadValue on the ']'
			// character.
			c_JSONDataItem t_item=p_ReadValue();
			if(t_item==null){
				return null;
			}
			t_arr.p_AddItem(t_item);
			p_SkipWhitespace();
			if(m_pos<m_text.length() && m_text.charAt(m_pos)==','){
				m_pos+=1;
			}else{
				if(m_pos<m_text.length() && m_text.charAt(m_pos)==']'){
					m_pos+=1;
					return t_arr;
				}
				return p_Fail("expected ',' or ']'");
			}
		}
	}
	/**
	 * Reads a string literal starting at its opening quote; null (with m_error set) when it is bad.
	 */
	public final String p_ReadString(){
		StringBuilder t_sb=new StringBuilder();
		m_pos+=1;
		while(true){
			if(m_pos>=m_text.length()){
				p_Fail("unterminated string");
				return null;
			}
			char t_c=m_text.charAt(m_pos);
			if(t_c=='"'){
				m_pos+=1;
				return t_sb.toString();
			}
			// Raw characters below 32 must be escaped inside a string literal.
			if(t_c<32){
				p_Fail("control character in string");
				return null;
			}
			if(t_c!='\\'){
				t_sb.append(t_c);
				m_pos+=1;
				continue;
			}
			if(m_pos+1>=m_text.length()){
				p_Fail("unterminated string");
				return null;
			}
			char t_e=m_text.charAt(m_pos+1);
			// Steps past both the backslash and the escape letter.
			m_pos+=2;
			if(t_e=='"' || t_e=='\\' || t_e=='/'){
				t_sb.append(t_e);
			}else if(t_e=='b'){
				t_sb.append('\b');
			}else if(t_e=='f'){
				t_sb.append('\f');
			}else if(t_e=='n'){
				t_sb.append('\n');
			}else if(t_e=='r'){
				t_sb.append('\r');
			}else if(t_e=='t'){
				t_sb.append('\t');
			}else if(t_e=='u'){
				int t_code=0;
				for(int t_i=0;t_i<4;t_i=t_i+1){
					int t_d=m_pos<m_text.length() ? Character.digit(m_text.charAt(m_pos),16) : -1;
					if(t_d<0){
						p_Fail("bad \\u escape");
						return null;
					}
					t_code=t_code*16+t_d;
					m_pos+=1;
				}
				t_sb.append((char)t_code);
			}else{
				// Steps back one position so the reported offset points at the bad escape letter.
				m_pos-=1;
				p_Fail("bad escape");
				return null;
			}
		}
	}
	/**
	 * Integers that fit an int become c_JSONInteger; fractions, exponents and larger integers
	 * become c_JSONFloat.
	 */
	public final c_JSONDataItem p_ReadNumber(){
		int t_start=m_pos;
		boolean t_isFloat=false;
		// p_ReadValue only calls this on '-' or a digit, so charAt is in range here.
		if(m_text.charAt(m_pos)=='-'){
			m_pos+=1;
		}
		// A leading 0 is taken alone and no more integer digits are read.
		if(m_pos<m_text.length() && m_text.charAt(m_pos)=='0'){
			m_pos+=1;
		}else{
			// A '-' with no digits after it, as in "-x", is rejected here.
			if(p_SkipDigits()==0){
				return p_Fail("bad number");
			}
		}
		if(m_pos<m_text.length() && m_text.charAt(m_pos)=='.'){
			m_pos+=1;
			t_isFloat=true;
			if(p_SkipDigits()==0){
				return p_Fail("bad number");
			}
		}
		if(m_pos<m_text.length() && (m_text.charAt(m_pos)=='e' || m_text.charAt(m_pos)=='E')){
			m_pos+=1;
			t_isFloat=true;
			if(m_pos<m_text.length() && (m_text.charAt(m_pos)=='+' || m_text.charAt(m_pos)=='-')){
				m_pos+=1;
			}
			if(p_SkipDigits()==0){
				return p_Fail("bad number");
			}
		}
		String t_num=m_text.substring(t_start,m_pos);
		if(!t_isFloat){
			try{
				// "2147483648" overflows an int, so Integer.parseInt throws. Parsing falls through
				// to Float.parseFloat, which gives 2.14748365E9.
				return (new c_JSONInteger()).m_JSONInteger_new(Integer.parseInt(t_num));
			}catch(NumberFormatException t_ex){
				// Does not fit an int: read as a float below.
			}
		}
		return (new c_JSONFloat()).m_JSONFloat_new(Float.parseFloat(t_num));
	}
	public final int p_SkipDigits(){
		// Returns the count of digits consumed. Callers treat 0 as a missing digit run.
		int t_n=0;
		while(m_pos<m_text.length() && m_text.charAt(m_pos)>='0' && m_text.charAt(m_pos)<='9'){
			m_pos+=1;
			t_n+=1;
		}
		return t_n;
	}
}
