/*
 * Stand-in for the support library's ArrayMap; the spare-array pools of SimpleArrayMap lock on
 * its monitor.
 */
package android.support.v4.util;

/**
 * Empty, unlike the library's ArrayMap, which is a map.
 */
class ArrayMap {
}
