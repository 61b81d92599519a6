package com.valritor.wordcatcher;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;

import java.util.Locale;

/**
 * Small native helpers.
 */
class nuts
{
	/**
	 * {top, bottom} in pixels that system bars and display cutouts cover on the game's window;
	 * zeros when the window reports no insets.
	 */
	static float[] getSafeAreaInsets(){
		float[] insets=new float[2];
		Activity activity=BBAndroidGame.AndroidGame().GetActivity();
		if( Build.VERSION.SDK_INT<23 ) return insets;
		WindowInsets wi=activity.getWindow().getDecorView().getRootWindowInsets();
		if( wi==null ) return insets;
		if( Build.VERSION.SDK_INT>=30 ){
			Insets in=wi.getInsets( WindowInsets.Type.systemBars()|WindowInsets.Type.displayCutout() );
			insets[0]=in.top;
			insets[1]=in.bottom;
		}else{
			insets[0]=wi.getSystemWindowInsetTop();
			insets[1]=wi.getSystemWindowInsetBottom();
			if( Build.VERSION.SDK_INT>=28 && wi.getDisplayCutout()!=null ){
				insets[0]=Math.max( insets[0],wi.getDisplayCutout().getSafeInsetTop() );
				insets[1]=Math.max( insets[1],wi.getDisplayCutout().getSafeInsetBottom() );
			}
		}
		return insets;
	}
	
	/**
	 * The user's language code, e.g. "en"; empty when unknown.
	 */
	static String userLanguage(){
		return Locale.getDefault().getLanguage();
	}
}
