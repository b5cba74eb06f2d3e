package com.tencent.smtt.webkit.delegate;

import android.graphics.Bitmap;

import com.tencent.smtt.webkit.api.TouchIconListener;
import com.tencent.smtt.webkit.api.WebViewApi;

/**
 * Forwards calls to the wrapped web view client, if one is set.
 */
public abstract class ForwardingWebViewClient implements TouchIconListener {
    protected TouchIconListener webViewClient;

    @Override
    public void onTouchIconReceived(WebViewApi view, int width, int height, String url, Bitmap data) {
        // With no client set, the call is dropped without any notice to the caller.
        if (webViewClient != null) {
            webViewClient.onTouchIconReceived(view, width, height, url, data);
        }
    }

}
