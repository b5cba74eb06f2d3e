/*
 * Stand-in for the X5 web SDK's WebSettings, handing each setter on to the platform's
 * android.webkit.WebSettings.
 */
package com.tencent.smtt.sdk;

import com.tencent.smtt.webkit.api.LayoutAlgorithm;
import com.tencent.smtt.webkit.api.PluginMode;
import com.tencent.smtt.webkit.api.RenderPriority;

public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setSupportZoom(boolean zoom) {
        settings.setSupportZoom(zoom);
    }

    public void setBuiltInZoomControls(boolean controls) {
        settings.setBuiltInZoomControls(controls);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setUseWideViewPort(boolean wide) {
        settings.setUseWideViewPort(wide);
    }

    public void setSupportMultipleWindows(boolean multiple) {
        settings.setSupportMultipleWindows(multiple);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        settings.setAllowFileAccessFromFileURLs(allow);
    }

    public void setAppCacheEnabled(boolean enabled) {
        settings.setAppCacheEnabled(enabled);
    }

    public void setDatabaseEnabled(boolean enabled) {
        settings.setDatabaseEnabled(enabled);
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setGeolocationEnabled(boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }

    public void setAppCacheMaxSize(long size) {
        settings.setAppCacheMaxSize(size);
    }

    public void setDatabasePath(String path) {
        settings.setDatabasePath(path);
    }

    public void setGeolocationDatabasePath(String path) {
        settings.setGeolocationDatabasePath(path);
    }

    public void setAppCachePath(String path) {
        settings.setAppCachePath(path);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        // The constant is matched by name, so one the platform enum lacks throws
        // IllegalArgumentException here.
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setPluginState(PluginMode mode) {
        settings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(mode.name()));
    }

    public void setRenderPriority(RenderPriority priority) {
        settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }
}
