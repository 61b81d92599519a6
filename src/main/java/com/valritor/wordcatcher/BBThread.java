package com.valritor.wordcatcher;

/**
 * Runs Run__UNSAFE__ once on a new java.lang.Thread per Start.
 */
class BBThread implements Runnable
{
	Thread thread;
	volatile boolean running;

	public void Start(){
		// A thread that is still running is not started twice.
		if( running ) return;
		running=true;
		thread=new Thread( this );
		thread.start();
	}
	
	public boolean IsRunning(){
		return running;
	}
	
	/**
	 * The thread's work; subclasses override it.
	 */
	public void Run__UNSAFE__(){
	}
	
	public void run(){
		try{
			Run__UNSAFE__();
		}finally{
			// The volatile write publishes what Run__UNSAFE__ wrote to whoever sees IsRunning false.
			running=false;
		}
	}
}
