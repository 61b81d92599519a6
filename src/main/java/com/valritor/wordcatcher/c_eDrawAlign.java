/*
 * Declares an empty abstract class with no members.
 */
package com.valritor.wordcatcher;

abstract class c_eDrawAlign{
}
