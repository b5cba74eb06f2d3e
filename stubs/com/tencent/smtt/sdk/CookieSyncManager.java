/*
 * Stand-in for the X5 web SDK's CookieSyncManager, handing on to the platform's
 * android.webkit.CookieSyncManager, which keeps the one instance.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {
    private final android.webkit.CookieSyncManager manager;

    private CookieSyncManager(android.webkit.CookieSyncManager manager) {
        this.manager = manager;
    }

    public static CookieSyncManager createInstance(Context context) {
        return new CookieSyncManager(android.webkit.CookieSyncManager.createInstance(context));
    }

    /** The instance that createInstance created. */
    public static CookieSyncManager getInstance() {
        return new CookieSyncManager(android.webkit.CookieSyncManager.getInstance());
    }

    public void sync() {
        manager.sync();
    }
}
