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

    /** loadUrl. */
    public void a(String url) {
        web.loadUrl(url);
    }

    /** addJavascriptInterface. */
    public void a(Object object, String name) {
        web.addJavascriptInterface(object, name);
    }

    /** removeJavascriptInterface. */
    public void b(String name) {
        web.removeJavascriptInterface(name);
    }

    /** destroy. */
    public void a() {
        web.destroy();
    }

    /** canGoBack. */
    public boolean b() {
        return web.canGoBack();
    }

    /** goBack. */
    public void c() {
        web.goBack();
    }

    /** pauseTimers. */
    public void d() {
        web.pauseTimers();
    }

    /** resumeTimers. */
    public void e() {
        web.resumeTimers();
    }

    /** onPause. */
    public void f() {
        web.onPause();
    }

    /** onResume. */
    public void g() {
        web.onResume();
    }

    public u getSettings() {
        return new u(web.getSettings());
    }

    public void setWebViewClient(final WebViewClient client) {
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    /** The platform's own chrome client shows the page's JavaScript dialogs. */
    public void setWebChromeClient(WebChromeClient client) {
        web.setWebChromeClient(new android.webkit.WebChromeClient());
    }

    /** Null: the extension comes from the X5 core, and none is loaded. */
    public ExtensionProvider getX5WebViewExtension() {
        return null;
    }
}
