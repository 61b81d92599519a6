/*
 * Builds a width-by-height jagged grid of c_BoardTile slots, indexed [x][y], with every entry
 * null.
 */
package com.valritor.wordcatcher;

class c_ArrayUtil3
{
	static public c_BoardTile[][] m_createArray(int t_width,int t_height){
		c_BoardTile[][] t_array=new c_BoardTile[t_width][];
		for(int t_i=0;t_i<t_width;t_i=t_i+1){
			t_array[t_i]=new c_BoardTile[t_height];
		}
		return t_array;
	}
}
