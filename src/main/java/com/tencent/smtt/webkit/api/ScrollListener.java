/*
 * Callback receiving new scroll coordinates and a boolean flag through onScrollChanged.
 */
package com.tencent.smtt.webkit.api;

public interface ScrollListener {

	void onScrollChanged(int newX, int newY, boolean oldX);

}
