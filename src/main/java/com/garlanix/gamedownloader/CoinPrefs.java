/*
 * Static helpers that read and write the coin balance, the first-run flag and a game time in
 * shared preferences. Every call reopens the preferences by name, so no state is held here.
 */
package com.garlanix.gamedownloader;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in the "<package>_preferences" file, opened with MODE_PRIVATE. Writes use
 * commit, which is synchronous, and its result is ignored.
 */
public class CoinPrefs {
    public static int getCoins(Context c) {
        // Returns 300 coins when no balance has been saved yet.
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE).getInt("coin", 300);
    }

    public static void saveNewer(Context c, boolean newer) {
        SharedPreferences.Editor pref = c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        pref.putBoolean("newer", newer);
        pref.commit();
    }

    public static void saveCoins(Context c, int coins) {
        SharedPreferences.Editor pref = c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        pref.putInt("coin", coins);
        pref.commit();
    }

    public static void saveGameTime(Context c, long gameTime) {
        SharedPreferences.Editor pref = c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        pref.putLong("game_time", gameTime);
        pref.commit();
    }

    public static boolean isNewer(Context c) {
        // Reports true until saveNewer stores false.
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE).getBoolean("newer", true);
    }

    public static long getGameTime(Context c) {
        // When no time has been saved, returns the current time, so each such read gives "now".
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE).getLong("game_time", System.currentTimeMillis());
    }
}
