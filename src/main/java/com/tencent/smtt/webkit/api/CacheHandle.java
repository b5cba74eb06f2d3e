package com.tencent.smtt.webkit.api;

/**
 * Empty class with no state, returned by WebViewApi.getHitTestResult.
 */
public class CacheHandle {
}
