package com.garlanix.gamedownloader;

import com.tencent.smtt.webkit.bridge.ExtensionData;

/**
 * The data handed to the X5 core's extension; only used when a core is loaded.
 */
class X5ExtensionClient implements ExtensionData {
    /**
     * Holds the activity only.
     */
    final WebgameActivityX5 activity;

    X5ExtensionClient(WebgameActivityX5 activity) {
        this.activity = activity;
    }
}
