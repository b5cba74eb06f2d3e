package com.tencent.smtt.webkit.delegate;

import com.tencent.smtt.webkit.api.TouchIconListener;
import com.tencent.smtt.webkit.host.ExtensionHost;

/**
 * Loads the web view client to wrap through the given host.
 */
public abstract class WebViewClientAdapter extends ForwardingWebViewClient {
    public WebViewClientAdapter(ExtensionHost host) {
        // Stores null as is, and calls are then dropped. An object of another type makes the cast
        // throw.
        webViewClient = (TouchIconListener) host.loadExtension(host.getHost(), "com.tencent.smtt.webkit.WebViewClient");
    }
}
