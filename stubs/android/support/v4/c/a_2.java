/*
 * Stand-in for the support library's obfuscated array-map class; the array map l's spare-array
 * pools lock on its monitor.
 */
package android.support.v4.c;

class a_2 {
}
