/*
 * Empty deprecated interface, accepted by WebViewApi.setDeprecatedListener.
 */
package com.tencent.smtt.webkit.api;

@Deprecated
public interface DeprecatedCallback {
}
