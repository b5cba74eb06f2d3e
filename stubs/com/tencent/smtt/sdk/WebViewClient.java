/*
 * Stand-in for the X5 web SDK's web view client: the callbacks that the project overrides.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }
}
