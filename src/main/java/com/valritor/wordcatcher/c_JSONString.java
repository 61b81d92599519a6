/*
 * Holds a JSON string value and provides the quoting used for strings, member names and error
 * messages.
 */
package com.valritor.wordcatcher;

class c_JSONString extends c_JSONDataItem{
	String m_value="";
	public final c_JSONString m_JSONString_new(String t_value){
		m_value=t_value;
		return this;
	}
	/**
	 * t_str as a JSON string literal: quotes, backslashes and control characters escaped.
	 */
	public static String m_Quote(String t_str){
		// Reserves room for the two quotes. Escapes can still make the builder grow.
		StringBuilder t_sb=new StringBuilder(t_str.length()+2);
		t_sb.append('"');
		for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
			char t_c=t_str.charAt(t_i);
			if(t_c=='"'){
				t_sb.append("\\\"");
			}else if(t_c=='\\'){
				t_sb.append("\\\\");
			}else if(t_c=='\n'){
				t_sb.append("\\n");
			}else if(t_c=='\r'){
				t_sb.append("\\r");
			}else if(t_c=='\t'){
				t_sb.append("\\t");
			}else if(t_c<32){
				String t_hex=Integer.toHexString((int)t_c);
				t_sb.append("\\u"+"0000".substring(t_hex.length())+t_hex);
			}else{
				t_sb.append(t_c);
			}
		}
		t_sb.append('"');
		return t_sb.toString();
	}
	public final String p_ToJSONString(){
		return m_Quote(m_value);
	}
}
