/*
 * Callback receiving a single boolean through onToggled.
 */
package com.tencent.smtt.webkit.bridge;

public interface ToggleListener {
	void onToggled(boolean enable);
}
