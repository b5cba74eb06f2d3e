package com.garlanix.gamedownloader;

import cn.cmgame.billing.api.GameInterface;

/**
 * Answers the billing SDK's exit prompt. Confirming records the exit time, from which
 * MyApplication gives back free coins on the next start.
 */
class ExitGameCallback implements GameInterface.GameExitCallback {
    final WebgameActivityX5 activity;

    ExitGameCallback(WebgameActivityX5 activity) {
        this.activity = activity;
    }

    public void onConfirmExit() {
        CoinPrefs.saveGameTime(activity, System.currentTimeMillis());
        activity.finish();
    }

    /**
     * Cancel leaves the activity running and the exit time unchanged.
     */
    public void onCancelExit() {
    }
}
