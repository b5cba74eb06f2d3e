/*
 * Handles the page bridge's requests on the main looper, so that dialogs and orientation changes
 * run on the UI thread; each message's what picks the action. A coin request carries cost, type,
 * confirm and tip in its Bundle. Cost and type are stored on the activity first, so that buyCoins
 * sees them whether it runs at once or later from the confirm dialog's 确定.
 */
package com.garlanix.gamedownloader;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs YihaiScriptInterface's requests on the main thread: what 0 opens the charge list, 1 flips
 * the screen orientation and 2 spends coins.
 */
class JsMessageHandler extends Handler {
    final WebgameActivityX5 activity;

    JsMessageHandler(WebgameActivityX5 activity) {
        // Bound to the main looper whatever thread builds the handler, so messages sent from the
        // bridge are handled on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Any other what value matches no case and is ignored.
        switch (msg.what) {
            case 0:
                activity.kickCharge(null);
                break;
            case 1:
                // Any orientation other than landscape, including the one the activity starts
                // with, goes to landscape; the test shows the first flip gives landscape and the
                // second portrait.
                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case 2:
                Bundle data = msg.getData();
                activity.coinCost = data.getInt("cost");
                activity.payIndex = data.getInt("type");
                if (data.getBoolean("confirm")) {
                    // Asks first; a cancel tells the page the purchase failed.
                    new AlertDialog.Builder(activity).setMessage(data.getString("tip")).setPositiveButton("确定", new ConfirmCostClickListener(activity)).setNegativeButton("取消", new CancelChargeClickListener(activity)).show();
                } else {
                    activity.buyCoins();
                }
                break;
        }
    }
}
