/*
 * Stand-in for the X5 web SDK's obfuscated web settings class, handing each setter on to the
 * platform's android.webkit.WebSettings.
 */
package com.tencent.smtt.sdk;

import android.webkit.WebSettings;

import com.tencent.smtt.webkit.api.LayoutAlgorithm;
import com.tencent.smtt.webkit.api.PluginMode;
import com.tencent.smtt.webkit.api.RenderPriority;

public class u {
    private final WebSettings settings;

    u(WebSettings settings) {
        this.settings = settings;
    }

    public void a(boolean zoom) {
        settings.setSupportZoom(zoom);
    }

    public void b(boolean controls) {
        settings.setBuiltInZoomControls(controls);
    }

    public void c(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void d(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void e(boolean wide) {
        settings.setUseWideViewPort(wide);
    }

    public void f(boolean multiple) {
        settings.setSupportMultipleWindows(multiple);
    }

    public void g(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void h(boolean allow) {
        settings.setAllowFileAccessFromFileURLs(allow);
    }

    public void i(boolean enabled) {
        settings.setAppCacheEnabled(enabled);
    }

    public void j(boolean enabled) {
        settings.setDatabaseEnabled(enabled);
    }

    public void k(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void l(boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }

    public void a(long size) {
        settings.setAppCacheMaxSize(size);
    }

    public void a(String path) {
        settings.setDatabasePath(path);
    }

    public void b(String path) {
        settings.setGeolocationDatabasePath(path);
    }

    public void c(String path) {
        settings.setAppCachePath(path);
    }

    public void a(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void a(PluginMode mode) {
        settings.setPluginState(WebSettings.PluginState.valueOf(mode.name()));
    }

    public void a(RenderPriority priority) {
        settings.setRenderPriority(WebSettings.RenderPriority.valueOf(priority.name()));
    }
}
