package com.garlanix.gamedownloader;

/**
 * Ticks the free-coin countdown once a second; at 0 it gives 10 coins and lets startCountdown
 * decide whether to count again.
 */
class CountdownRunnable implements Runnable {
    final WebgameActivityX5 activity;

    CountdownRunnable(WebgameActivityX5 activity) {
        this.activity = activity;
    }

    public void run() {
        activity.countdownSeconds--;
        if (activity.countdownSeconds > 0) {
            activity.updateCountdownText();
            // Each tick reposts itself, so from 300 the coins arrive on the 300th run.
            activity.timerHandler.postDelayed(this, 1000);
            return;
        }
        activity.coins += 10;
        CoinPrefs.saveCoins(activity, activity.coins);
        activity.updateCoinText();
        // Cleared before startCountdown, which begins a new round while coins are under 100.
        activity.countdownRunning = false;
        activity.startCountdown();
    }
}
