/*
 * Robolectric tests drive two game widgets through their public calls. The carousel test builds a
 * real game view from a Robolectric activity. It sends touch events to that view through touch and
 * reads what the tap callback stored in the test's fields. The emitter test steps an emitter
 * repeatedly and counts its live entries by walking a circular list from its head back to itself.
 */
package com.valritor.wordcatcher;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest{
	View view;
	int tapIndex=-1;
	c_Node2d tapTile;
	float tapX,tapY;

	// Sends one touch event to the game's view, then lets the carousel read the input.
	boolean touch(c_Carousel c,int action,float x,float y){
		view.dispatchTouchEvent(MotionEvent.obtain(0,0,action,x,y,0));
		return c.p_receiveInput();
	}

	c_Carousel carousel(){
		view=new BBAndroidGame(Robolectric.buildActivity(Activity.class).setup().get()).GetGameView();
		c_Carousel c=new c_Carousel().m_Carousel_new(0,new c_ICarouselCallback(){
			public void p_onCarouselTileTap(int i,c_Node2d tile,float x,float y){
				tapIndex=i;tapTile=tile;tapX=x;tapY=y;
			}
		},800.0f,600.0f,false);
		c.p_setPosition(400.0f,300.0f);
		for(int i=0;i<2;i++){
			c_Node2d t=new c_Node2d().m_Node2d_new();
			t.p_setSize(800.0f,600.0f,true,true);
			c.p_addTile(t);
		}
		return c;
	}

	@Test
	public void carouselTapReportsTileAndPoint(){
		c_Carousel c=carousel();
		// At this scroll offset the test expects the point at x 600 to land on the second tile,
		// index 1.
		c.p_setScrollPosition(-500.0f);
		touch(c,MotionEvent.ACTION_DOWN,600.0f,200.0f);
		// A drift of 2 pixels must still count as a tap, and the scroll offset must stay
		// unchanged.
		touch(c,MotionEvent.ACTION_MOVE,602.0f,201.0f);
		assertTrue(touch(c,MotionEvent.ACTION_UP,602.0f,201.0f));
		assertEquals(1,tapIndex);
		assertSame(c.m__tiles.p_Get2(1),tapTile);
		assertEquals(602.0f,tapX,0.01f);
		assertEquals(201.0f,tapY,0.01f);
		assertEquals(-500.0f,c.p_getScrollPosition(),0.01f);
	}

	static int live(c_Emitter e){
		int n=0;
		for(c_Node6 t=e.m__live.m__head.m__succ;t!=e.m__live.m__head;t=t.m__succ){
			n++;
		}
		return n;
	}

	@Test
	public void emitterKeepsLiveCap(){
		c_Emitter e=new c_Emitter().m_Emitter_new(null,null,null,true);
		e.p_setEmissionRate(100.0f,0.0f);
		e.p_setParticleLifespan(10.0f,0.0f);
		e.m_maxLiveParticles=5;
		e.m_emitting=true;
		// The cap is checked after each of the 60 steps, so it must hold throughout and not only
		// at the end.
		for(int i=0;i<60;i++){
			e.p_update(16);
			assertTrue(live(e)<=5);
		}
		assertEquals(5,live(e));
		assertTrue(e.m_emitting);
	}
}
