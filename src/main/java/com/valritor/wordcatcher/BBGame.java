package com.valritor.wordcatcher;

/**
 * The platform-independent part of the host: the delegate, the frame step and the input state
 * that bb_input reads.
 */
abstract class BBGame
{
	static BBGame _game;
	
	BBGameDelegate _delegate;
	int _updateRate=60;
	boolean _started;
	boolean _suspended;
	int _width;
	int _height;
	
	// Keys 0..255 are key codes; joystick unit u button b is 256+u*32+b.
	int[] _keyDown=new int[512];
	int[] _keyHit=new int[512];
	
	int[] _touchDown=new int[32];
	int[] _touchHit=new int[32];
	float[] _touchX=new float[32];
	float[] _touchY=new float[32];
	
	BBGame(){
		_game=this;
	}
	
	static BBGame Game(){
		return _game;
	}
	
	void SetDelegate( BBGameDelegate delegate ){
		_delegate=delegate;
	}
	
	void SetUpdateRate( int hertz ){
		_updateRate=hertz;
	}
	
	int DeviceWidth(){
		return _width;
	}
	
	int DeviceHeight(){
		return _height;
	}
	
	/**
	 * One frame: the game starts on the first frame that has a size and a delegate; then it is
	 * updated and the frame's hits are cleared. Returns true when the game was updated.
	 */
	boolean UpdateFrame(){
		if( !_started ){
			if( _delegate==null || _width==0 || _height==0 ) return false;
			_started=true;
			_delegate.StartGame();
		}
		_delegate.UpdateGame();
		for( int i=0;i<512;++i ) _keyHit[i]=0;
		for( int i=0;i<32;++i ) _touchHit[i]=0;
		return true;
	}
	
	void RenderFrame(){
		if( _started ) _delegate.RenderGame();
	}
	
	void SuspendGame(){
		if( !_started || _suspended ) return;
		_suspended=true;
		_delegate.SuspendGame();
	}
	
	void ResumeGame(){
		if( !_suspended ) return;
		_suspended=false;
		_delegate.ResumeGame();
	}
	
	/**
	 * Releases the game's devices when its activity goes away.
	 */
	void DestroyGame(){
		if( _started ) _delegate.DestroyGame();
	}
	
	void KeyEvent( int key,boolean down ){
		if( key<0 || key>=512 ) return;
		if( down ){
			// Auto-repeat does not count as a new hit.
			if( _keyDown[key]==0 ){
				_keyDown[key]=1;
				_keyHit[key]+=1;
			}
		}else{
			_keyDown[key]=0;
		}
	}
	
	/**
	 * kind: 0 down, 1 move, 2 up.
	 */
	void TouchEvent( int index,int kind,float x,float y ){
		if( index<0 || index>=32 ) return;
		_touchX[index]=x;
		_touchY[index]=y;
		if( kind==0 ){
			_touchDown[index]=1;
			_touchHit[index]+=1;
		}else if( kind==2 ){
			_touchDown[index]=0;
		}
	}
}
