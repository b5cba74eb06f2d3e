/*
 * Three render priorities, passed to WebSettings.setRenderPriority.
 */
package com.tencent.smtt.webkit.api;

public enum RenderPriority {
	NORMAL,
	HIGH,
	LOW
}
