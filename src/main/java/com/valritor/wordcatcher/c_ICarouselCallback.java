/*
 * Callback for a tapped carousel tile, with its id, node and touch position.
 */
package com.valritor.wordcatcher;

interface c_ICarouselCallback{
	public void p_onCarouselTileTap(int t_tileId,c_Node2d t_tile,float t_touchX,float t_touchY);
}
