package com.tencent.smtt.webkit.delegate;

import com.tencent.smtt.webkit.api.FileChooserParams;
import com.tencent.smtt.webkit.host.ExtensionHost;

/**
 * Loads the chrome client to wrap through the given host.
 */
public abstract class WebChromeClientAdapter extends ChromeClientHolder {
    public WebChromeClientAdapter(ExtensionHost host) {
        // Stores null as is. A loaded object that is not a FileChooserParams makes the cast throw.
        chromeClient = (FileChooserParams) host.loadExtension(host.getHost(), "com.tencent.smtt.webkit.WebChromeClient");
    }
}
