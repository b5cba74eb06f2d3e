package com.garlanix.gamedownloader;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The page's chrome client, so that its JavaScript dialogs show.
 */
class GameWebChromeClient extends WebChromeClient {
    final WebgameActivityX5 activity;

    /**
     * Holds the activity but adds no behaviour of its own.
     */
    GameWebChromeClient(WebgameActivityX5 activity) {
        this.activity = activity;
    }
}
