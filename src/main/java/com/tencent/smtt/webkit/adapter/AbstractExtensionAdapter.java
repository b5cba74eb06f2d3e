/*
 * Base for adapters that keep a loaded ExtensionData in the protected extension field.
 */
package com.tencent.smtt.webkit.adapter;

import com.tencent.smtt.webkit.bridge.ExtensionData;

public abstract class AbstractExtensionAdapter implements ExtensionData {
    protected ExtensionData extension;
}
