/*
 * Contract for an object whose asynchronous events are processed by calling p_UpdateAsyncEvents.
 */
package com.valritor.wordcatcher;

interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
