/*
 * On process start, tops up the stored coin balance according to time elapsed since the last
 * recorded game time, then fills the shared static gameConfigs list with eighteen fixed charge
 * items, each pairing a coin amount with a price and label. gameConfigs is filled here, so it
 * holds these items once onCreate has returned.
 */
package com.bratatra.container.freekick;

import android.app.Application;
import android.content.Context;

import com.garlanix.gamedownloader.ChargeItem;
import com.garlanix.gamedownloader.CoinPrefs;

import java.util.ArrayList;

public class MyApplication extends Application {
	
	/**
	 * Static, so one list is shared across the process; it starts empty and is rebuilt in
	 * onCreate.
	 */
	public static ArrayList<ChargeItem> gameConfigs = new ArrayList<ChargeItem>();
	@Override
	public void onCreate() {
		super.onCreate();
		Context mContext = getApplicationContext();
		
		int coins = CoinPrefs.getCoins(mContext);
		// Restoration only applies below 100, so a balance already at or above 100 is neither
		// changed nor saved.
		if(coins < 100)
		{
			// Restore 10 points for every 5 minutes since the last record, capped at 100
			long lastRec = CoinPrefs.getGameTime(mContext);
			// Integer division drops partial intervals: 12 minutes is 720000 ms, giving 2
			// intervals and 20 coins.
			coins += 10*((int)((System.currentTimeMillis()-lastRec)/(300000)));
			// Example: 95 coins plus one interval gives 105, which is clamped to 100.
			if(coins >=100){
				coins = 100;
			}
			CoinPrefs.saveCoins(mContext, coins);	
		}
		// Throws UnsatisfiedLinkError if the native library cannot be found, after the coin
		// balance has already been saved.
		System.loadLibrary("megjb");
		if(gameConfigs !=null)
		{
			// Starts from an empty list so it holds only the items added below.
			gameConfigs = new ArrayList<ChargeItem>();
		}
		// Each item's index is its position and its label is that position plus one, zero-padded;
		// coins and price are strings, e.g. price 1 gives 103 coins.
		ChargeItem g0 = new ChargeItem();
		g0.setIndex(0);
		g0.setCoins("10");
		g0.setPrice("0.1");
		g0.setLabel("001");
		gameConfigs.add(g0);

		ChargeItem g1 = new ChargeItem();
		g1.setIndex(1);
		g1.setCoins("51");
		g1.setPrice("0.5");
		g1.setLabel("002");
		gameConfigs.add(g1);

		ChargeItem g2 = new ChargeItem();
		g2.setIndex(2);
		g2.setCoins("103");
		g2.setPrice("1");
		g2.setLabel("003");
		gameConfigs.add(g2);

		ChargeItem g3 = new ChargeItem();
		g3.setIndex(3);
		g3.setCoins("156");
		g3.setPrice("1.5");
		g3.setLabel("004");
		gameConfigs.add(g3);

		ChargeItem g4 = new ChargeItem();
		g4.setIndex(4);
		g4.setCoins("209");
		g4.setPrice("2");
		g4.setLabel("005");
		gameConfigs.add(g4);

		ChargeItem g5 = new ChargeItem();
		g5.setIndex(5);
		g5.setCoins("265");
		g5.setPrice("2.5");
		g5.setLabel("006");
		gameConfigs.add(g5);

		ChargeItem g6 = new ChargeItem();
		g6.setIndex(6);
		g6.setCoins("321");
		g6.setPrice("3");
		g6.setLabel("007");
		gameConfigs.add(g6);

		ChargeItem g7 = new ChargeItem();
		g7.setIndex(7);
		g7.setCoins("434");
		g7.setPrice("4");
		g7.setLabel("008");
		gameConfigs.add(g7);

		ChargeItem g8 = new ChargeItem();
		g8.setIndex(8);
		g8.setCoins("547");
		g8.setPrice("5");
		g8.setLabel("009");
		gameConfigs.add(g8);

		ChargeItem g9 = new ChargeItem();
		g9.setIndex(9);
		g9.setCoins("662");
		g9.setPrice("6");
		g9.setLabel("010");
		gameConfigs.add(g9);

		ChargeItem g10 = new ChargeItem();
		g10.setIndex(10);
		g10.setCoins("889");
		g10.setPrice("8");
		g10.setLabel("011");
		gameConfigs.add(g10);

		ChargeItem g11 = new ChargeItem();
		g11.setIndex(11);
		g11.setCoins("1115");
		g11.setPrice("10");
		g11.setLabel("012");
		gameConfigs.add(g11);

		ChargeItem g12 = new ChargeItem();
		g12.setIndex(12);
		g12.setCoins("1365");
		g12.setPrice("12");
		g12.setLabel("013");
		gameConfigs.add(g12);

		ChargeItem g13 = new ChargeItem();
		g13.setIndex(13);
		g13.setCoins("1721");
		g13.setPrice("15");
		g13.setLabel("014");
		gameConfigs.add(g13);

		ChargeItem g14 = new ChargeItem();
		g14.setIndex(14);
		g14.setCoins("2069");
		g14.setPrice("18");
		g14.setLabel("015");
		gameConfigs.add(g14);

		ChargeItem g15 = new ChargeItem();
		g15.setIndex(15);
		g15.setCoins("2364");
		g15.setPrice("20");
		g15.setLabel("016");
		gameConfigs.add(g15);

		ChargeItem g16 = new ChargeItem();
		g16.setIndex(16);
		g16.setCoins("2999");
		g16.setPrice("25");
		g16.setLabel("017");
		gameConfigs.add(g16);

		// Last of the eighteen items, at index 17.
		ChargeItem g17 = new ChargeItem();
		g17.setIndex(17);
		g17.setCoins("3698");
		g17.setPrice("30");
		g17.setLabel("018");
		gameConfigs.add(g17);

	}
}
