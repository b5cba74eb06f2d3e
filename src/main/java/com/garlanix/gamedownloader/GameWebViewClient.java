/*
 * Turns the web view's page-finished callback into hiding the activity's loading cover: the SDK's
 * own handling runs first, then loadingLayout is set to GONE.
 */
package com.garlanix.gamedownloader;

import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Hides the loading cover once the page has loaded.
 */
class GameWebViewClient extends WebViewClient {
    final WebgameActivityX5 activity;

    GameWebViewClient(WebgameActivityX5 activity) {
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
