package com.garlanix.gamedownloader;

import android.content.DialogInterface;

/**
 * The 确定 of the not-enough-coins dialog: opens the charge list.
 */
class GoChargeClickListener implements DialogInterface.OnClickListener {
    final WebgameActivityX5 activity;

    GoChargeClickListener(WebgameActivityX5 activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Same call as the page's request 0, so both open the one charge list.
        activity.kickCharge(null);
    }
}
