/*
 * Three plugin states, passed to WebSettings.setPluginState.
 */
package com.tencent.smtt.webkit.api;

public enum PluginMode {
	ON,
	ON_DEMAND,
	OFF
}
