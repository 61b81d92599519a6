package com.valritor.wordcatcher;

/**
 * A store product as the billing service knows it. type is 1 for consumables, 2 for
 * non-consumables (the flags of c_MonkeyStore.p_AddProducts).
 */
class BBProduct
{
	String identifier="";
	String price="";
	int type;
	boolean owned;
}
