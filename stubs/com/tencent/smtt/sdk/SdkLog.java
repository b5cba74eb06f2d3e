/*
 * Stand-in for the X5 web SDK's log, handing on to android.util.Log.
 */
package com.tencent.smtt.sdk;

import android.util.Log;

public class SdkLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
