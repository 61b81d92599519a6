/*
 * Declares a class with no fields or methods of its own.
 */
package com.valritor.wordcatcher;

class c_BBGameEvent
{
}
