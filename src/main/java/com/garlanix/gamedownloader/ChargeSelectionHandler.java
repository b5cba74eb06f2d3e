package com.garlanix.gamedownloader;

import cn.cmgame.billing.api.GameInterface;

import com.bratatra.container.freekick.MyApplication;

/**
 * Closes the charge list and asks billing for the chosen row; the result comes back to the
 * activity's onResult.
 */
class ChargeSelectionHandler implements ChargeSelectionListener {
    final WebgameActivityX5 activity;

    ChargeSelectionHandler(WebgameActivityX5 activity) {
        this.activity = activity;
    }

    public void onChargeSelected(int index) {
        // index is a row of MyApplication.gameConfigs. The list closes before billing starts, so
        // it is gone whatever the result.
        activity.chargeDialog.dismiss();
        // Kept apart from payIndex, which belongs to the page's request.
        activity.chargeIndex = index;
        // The row's label is its billing code, "001" to "018".
        GameInterface.doBilling(activity, true, true, MyApplication.gameConfigs.get(index).getLabel(), null, activity);
    }
}
