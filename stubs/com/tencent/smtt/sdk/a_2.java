/*
 * Stand-in for the X5 web SDK's obfuscated cookie sync class, handing on to the platform's
 * android.webkit.CookieSyncManager, which keeps the one instance.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieSyncManager;

public class a_2 {
    private final CookieSyncManager manager;

    private a_2(CookieSyncManager manager) {
        this.manager = manager;
    }

    /** Creates the instance. */
    public static a_2 a(Context context) {
        return new a_2(CookieSyncManager.createInstance(context));
    }

    /** The instance that a(Context) created. */
    public static a_2 a() {
        return new a_2(CookieSyncManager.getInstance());
    }

    /** sync(). */
    public void b() {
        manager.sync();
    }
}
