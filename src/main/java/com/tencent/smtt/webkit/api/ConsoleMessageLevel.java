/*
 * Five console message levels, whose declaration order fixes each constant's ordinal.
 */
package com.tencent.smtt.webkit.api;

public enum ConsoleMessageLevel {
	TIP, LOG, WARNING, ERROR, DEBUG	
}
