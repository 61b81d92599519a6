package com.valritor.wordcatcher;

/**
 * Element type of c_Stack; no member is used.
 */
class c_DisplayMode{
}
