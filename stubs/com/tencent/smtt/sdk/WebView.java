/*
 * Stand-in for the X5 web SDK's web view. No X5 core exists here, so it holds the platform's
 * android.webkit.WebView and hands every call on to it.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.webkit.bridge.ExtensionProvider;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    public void addJavascriptInterface(Object object, String name) {
        web.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        web.removeJavascriptInterface(name);
    }

    public void destroy() {
        web.destroy();
    }

    public boolean canGoBack() {
        return web.canGoBack();
    }

    public void goBack() {
        web.goBack();
    }

    public void pauseTimers() {
        web.pauseTimers();
    }

    public void resumeTimers() {
        web.resumeTimers();
    }

    public void onPause() {
        web.onPause();
    }

    public void onResume() {
        web.onResume();
    }

    public WebSettings getSettings() {
        return new WebSettings(web.getSettings());
    }

    public void setWebViewClient(final WebViewClient client) {
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                // Only onPageFinished reaches the client; other callbacks are dropped.
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    /** The platform's own chrome client shows the page's JavaScript dialogs. */
    public void setWebChromeClient(WebChromeClient client) {
        // The client argument is ignored here, unlike X5, whose view calls back into it.
        web.setWebChromeClient(new android.webkit.WebChromeClient());
    }

    /** Null: the extension comes from the X5 core, and none is loaded. */
    public ExtensionProvider getX5WebViewExtension() {
        return null;
    }
}
