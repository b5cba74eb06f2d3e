package com.garlanix.gamedownloader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.bratatra.container.freekick.MyApplication;

/**
 * What 10000 loads the game page; what 10001 shows a billing result from onResult and, when it is
 * 0 (bought), adds the chosen row's coins.
 */
class PayResultHandler extends Handler {
    final WebgameActivityX5 activity;

    PayResultHandler(WebgameActivityX5 activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 10000) {
            activity.loadGamePage();
        } else if (msg.what == 10001) {
            Bundle data = msg.getData();
            Toast.makeText(activity, data.getString("msg"), Toast.LENGTH_SHORT).show();
            if (data.getInt("code") == 0) {
                // The coins follow chargeIndex, the row last chosen, not the billing code; row 2
                // adds 103.
                activity.coins += Integer.parseInt(MyApplication.gameConfigs.get(activity.chargeIndex).getCoins());
                CoinPrefs.saveCoins(activity, activity.coins);
                activity.updateCoinText();
                // Called again so the countdown can react to the new total.
                activity.startCountdown();
            }
        }
    }
}
