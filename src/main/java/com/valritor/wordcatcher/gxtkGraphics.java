package com.valritor.wordcatcher;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

/**
 * The render device: draws on the Canvas of the game view's onDraw with the current matrix,
 * colour (multiplied into images) and alpha.
 */
class gxtkGraphics
{
	BBAndroidGame game;
	Canvas canvas;
	Matrix matrix=new Matrix();
	float[] values=new float[9];
	
	int red=255,green=255,blue=255;
	float alpha=1;
	
	Paint imagePaint=new Paint( Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG );
	Rect srcRect=new Rect();
	RectF dstRect=new RectF();
	
	gxtkGraphics(){
		game=BBAndroidGame.AndroidGame();
	}
	
	/**
	 * Takes the Canvas of the running onDraw and resets matrix, colour and alpha.
	 */
	int BeginRender(){
		canvas=game._canvas;
		matrix.reset();
		red=green=blue=255;
		alpha=1;
		UpdatePaints();
		return 0;
	}
	
	void EndRender(){
		canvas=null;
	}
	
	boolean LoadSurface__UNSAFE__( gxtkSurface surface,String path ){
		InputStream in=game.OpenInputStream( path );
		if( in==null ) return false;
		try{
			surface.bitmap=BitmapFactory.decodeStream( in );
		}finally{
			try{ in.close(); }catch( IOException ex ){}
		}
		return surface.bitmap!=null;
	}
	
	gxtkSurface LoadSurface( String path ){
		gxtkSurface surface=new gxtkSurface();
		if( !LoadSurface__UNSAFE__( surface,path ) ) return null;
		surface.OnUnsafeLoadComplete();
		return surface;
	}
	
	int Cls( float r,float g,float b ){
		canvas.drawColor( Color.rgb( Clamp( r ),Clamp( g ),Clamp( b ) ) );
		return 0;
	}
	
	int SetAlpha( float a ){
		alpha=a;
		UpdatePaints();
		return 0;
	}
	
	int SetColor( float r,float g,float b ){
		red=Clamp( r );
		green=Clamp( g );
		blue=Clamp( b );
		UpdatePaints();
		return 0;
	}
	
	/**
	 * x'=ix*x+jx*y+tx, y'=iy*x+jy*y+ty.
	 */
	int SetMatrix( float ix,float iy,float jx,float jy,float tx,float ty ){
		values[0]=ix;values[1]=jx;values[2]=tx;
		values[3]=iy;values[4]=jy;values[5]=ty;
		values[6]=0;values[7]=0;values[8]=1;
		matrix.setValues( values );
		return 0;
	}
	
	/**
	 * Draws the surface's rectangle (srcx,srcy,srcw,srch) with its top-left corner at (x,y).
	 */
	int DrawSurface2( gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch ){
		srcRect.set( srcx,srcy,srcx+srcw,srcy+srch );
		dstRect.set( x,y,x+srcw,y+srch );
		canvas.save();
		canvas.concat( matrix );
		canvas.drawBitmap( surface.bitmap,srcRect,dstRect,imagePaint );
		canvas.restore();
		return 0;
	}
	
	/**
	 * Draws text with its baseline starting at (x,y), in the current matrix, with the Paint as given.
	 */
	void DrawText( String text,float x,float y,Paint paint ){
		canvas.save();
		canvas.concat( matrix );
		canvas.drawText( text,x,y,paint );
		canvas.restore();
	}
	
	void UpdatePaints(){
		int a=Clamp( alpha*255 );
		imagePaint.setAlpha( a );
		// The colour multiplies the image's colour channels; white leaves the image as it is.
		if( red==255 && green==255 && blue==255 ){
			imagePaint.setColorFilter( null );
		}else{
			imagePaint.setColorFilter( new LightingColorFilter( Color.rgb( red,green,blue ),0 ) );
		}
	}
	
	static int Clamp( float v ){
		int i=Math.round( v );
		return i<0 ? 0 : ( i>255 ? 255 : i );
	}
}
