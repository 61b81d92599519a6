package com.valritor.wordcatcher;

/**
 * Input state of the current frame; hits are counted since the previous frame.
 */
class bb_input{
	public static int g_KeyHit(int t_key){
		return BBGame.Game()._keyHit[t_key];
	}
	/**
	 * Joystick button t_button of unit t_unit (6 is Back).
	 */
	public static int g_JoyHit(int t_button,int t_unit){
		return g_KeyHit(256+t_unit*32+t_button);
	}
	public static int g_TouchHit(int t_index){
		return BBGame.Game()._touchHit[t_index];
	}
	public static int g_TouchDown(int t_index){
		return BBGame.Game()._touchDown[t_index];
	}
	/**
	 * In view pixels; after release the last position stays.
	 */
	public static float g_TouchX(int t_index){
		return BBGame.Game()._touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return BBGame.Game()._touchY[t_index];
	}
}
