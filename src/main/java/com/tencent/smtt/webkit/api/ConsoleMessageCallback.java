/*
 * Callback receiving a message string and two boolean flags in one onMessage call.
 */
package com.tencent.smtt.webkit.api;

public interface ConsoleMessageCallback {
	void onMessage(String message, boolean disableCheck, boolean terminateCheck);
}
