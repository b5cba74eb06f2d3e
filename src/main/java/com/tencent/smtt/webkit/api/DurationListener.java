/*
 * Callback receiving a new duration as a long through onDurationChanged.
 */
package com.tencent.smtt.webkit.api;

public interface DurationListener {

	void onDurationChanged(long duration);

}
