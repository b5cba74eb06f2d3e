/*
 * Fills the inherited extension field by asking the host to load WebViewClientExtension under its
 * own host value; the cast fails if the result isn't ExtensionData.
 */
package com.tencent.smtt.webkit.adapter;

import com.tencent.smtt.webkit.bridge.ExtensionData;
import com.tencent.smtt.webkit.host.ExtensionHost;

public abstract class WebViewClientExtensionAdapter extends AbstractExtensionAdapter {
    public WebViewClientExtensionAdapter(ExtensionHost host) {
        extension = (ExtensionData) host.loadExtension(host.getHost(), "com.tencent.smtt.webkit.WebViewClientExtension");
    }
}
