package com.tencent.smtt.webkit.delegate;

import com.tencent.smtt.webkit.api.FileChooserParams;

/**
 * Holds the wrapped chrome client.
 */
public class ChromeClientHolder implements FileChooserParams {
    /**
     * Wrapped client. It stays null unless a subclass such as WebChromeClientAdapter assigns it.
     */
    protected FileChooserParams chromeClient;
}
