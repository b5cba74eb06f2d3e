package com.garlanix.gamedownloader;

import android.content.DialogInterface;

/**
 * A 取消 of a coin request: tells the page that the purchase failed.
 */
class CancelChargeClickListener implements DialogInterface.OnClickListener {
    final WebgameActivityX5 activity;

    CancelChargeClickListener(WebgameActivityX5 activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // No coins are spent on this path; only the page is told.
        activity.notifyPayFail();
    }
}
