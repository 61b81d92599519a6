package com.valritor.wordcatcher;

import android.graphics.Bitmap;

/**
 * An image's pixels. The loader thread fills bitmap; OnUnsafeLoadComplete then makes it usable
 * on the main thread.
 */
class gxtkSurface
{
	Bitmap bitmap;
	int width;
	int height;
	
	void OnUnsafeLoadComplete(){
		width=bitmap.getWidth();
		height=bitmap.getHeight();
		bitmap.prepareToDraw();
	}
	
	int Width(){
		return width;
	}
	
	int Height(){
		return height;
	}
}
