package com.garlanix.gamedownloader;

import android.content.DialogInterface;

/**
 * The 确定 of a coin request that asks first: spends the coins.
 */
class ConfirmCostClickListener implements DialogInterface.OnClickListener {
    final WebgameActivityX5 activity;

    ConfirmCostClickListener(WebgameActivityX5 activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Until this runs, the coins stay unspent; a cost of 10 takes 50 to 40.
        activity.buyCoins();
    }
}
