/*
 * Pairs a type code with get and set access to ExtensionData and an ExtensionMarker, and adds a
 * ToggleListener and a Bundle of extras.
 */
package com.tencent.smtt.webkit.bridge;

import android.os.Bundle;

/**
 * Extension hooks obtained from a web view.
 */
public interface ExtensionProvider {
    public int getType();

    public void setData(ExtensionData data);

    public ExtensionMarker getExtension();

    public void setExtension(ExtensionMarker mark);

    public ExtensionData getData();

    public ToggleListener getListener();

    public Bundle getExtras();
}
