/*
 * Object exposed to page JavaScript as "yihaiinterface". Each method turns the call into a message
 * on the activity's jsHandler: 1 for orientation, 2 for a coin cost and 0 for charging. Routing
 * through the handler moves the work off the thread the page's call arrives on.
 */
package com.garlanix.gamedownloader;

import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

class YihaiScriptInterface {
    final WebgameActivityX5 activity;

    YihaiScriptInterface(WebgameActivityX5 activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void changeScreenOrientation() {
        activity.jsHandler.sendEmptyMessage(1);
    }

    @JavascriptInterface
    public void costCoin(boolean must, String des, int cost, int callIndex) {
        // The extras carry confirm, tip, cost, and the call index under "type".
        Message msg = activity.jsHandler.obtainMessage(2);
        Bundle data = msg.getData();
        data.putBoolean("confirm", must);
        data.putString("tip", des);
        data.putInt("cost", cost);
        data.putInt("type", callIndex);
        msg.sendToTarget();
    }

    @JavascriptInterface
    public void gotoCharge(int unused) {
        activity.jsHandler.sendEmptyMessage(0);
    }
}
