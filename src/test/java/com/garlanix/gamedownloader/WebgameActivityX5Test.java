/*
 * Drives WebgameActivityX5 under Robolectric through the paths a player can reach: page bridge
 * calls, the charge list and billing results, the free-coin countdown, help, quitting and the back
 * key. Helpers start the activity with a chosen coin count in CoinPrefs and run the main looper
 * after each action, so that posted handler messages take effect. The page bridge is reached by
 * reflection through the object registered as yihaiinterface. The billing stub's paid flag is
 * static, so it is reset after each test.
 */
package com.garlanix.gamedownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;

import com.bratatra.container.freekick.MyApplication;
import com.bratatra.container.freekick.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebgameActivityX5Test {
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<WebgameActivityX5> controller;
    private WebgameActivityX5 activity;

    /**
     * GameInterface's paid flag is static and outlives a test; resetting it keeps later tests on
     * the unpaid answer.
     */
    @After
    public void answerUnpaid() {
        GameInterface.setPaid(false);
    }

    /**
     * Coins are saved before the activity is built so that its start reads them; idling afterwards
     * runs what startup posted.
     */
    private void start(int coins) {
        CoinPrefs.saveCoins(app, coins);
        controller = Robolectric.buildActivity(WebgameActivityX5.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Runs the messages already due on the main looper without moving the clock, so countdown
     * ticks posted 1000 ms ahead stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the seconds pass one at a time, as the countdown's ticks do. */
    private static void seconds(int count) {
        // Each step moves the clock one second and runs what falls due, so every tick, posted a
        // second after the last, runs in turn.
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private ShadowWebView web() {
        return shadowOf((android.webkit.WebView) ((FrameLayout) activity.findViewById(R.id.webview_web)).getChildAt(0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the screen button with this word, through the layout's android:onClick. */
    private void click(String word) {
        // The screen buttons share the coin label's parent, so that parent's children are searched
        // by their text.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.webview_coin).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // Every button with that text is clicked, not just the first one found.
            if (child instanceof Button && word.equals(((Button) child).getText().toString())) {
                child.performClick();
            }
        }
        idle();
    }

    /**
     * which is a DialogInterface button constant such as BUTTON_POSITIVE, pressed on the dialog
     * shown last.
     */
    private void answer(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private ChargeDialogFragment chargeList() {
        // Fragment transactions are committed later; executing the pending ones first makes an
        // added or dismissed list visible to findFragmentByTag.
        activity.getFragmentManager().executePendingTransactions();
        return (ChargeDialogFragment) activity.getFragmentManager().findFragmentByTag("charge_list");
    }

    /** Calls the bridge's method as the page does, through the object registered for it. */
    private void page(String method, Object... args) throws Exception {
        Object bridge = web().getJavascriptInterface("yihaiinterface");
        // Methods are matched by name only, so every public method with that name is invoked with
        // these arguments.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.invoke(bridge, args);
            }
        }
        // The bridge's requests take effect through main-looper messages, so the looper is run
        // before any check.
        idle();
    }

    @Test
    public void spendCoinsFromThePage() throws Exception {
        start(300);
        // The arguments are confirm, tip, cost and type: 300 minus 120 leaves 180, and type 7
        // comes back in payCoinSuccess.
        page("costCoin", false, "", 120, 7);
        assertEquals(180, CoinPrefs.getCoins(app));
        assertEquals("我的金币：180", text(R.id.webview_coin));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:payCoinSuccess('7')", web().getLastLoadedUrl());

        // Not enough: 取消 tells the page, 确定 opens the charge list.
        CoinPrefs.saveCoins(app, 50);
        // The field is set along with the preference, since the activity spends from its in-memory
        // count.
        activity.coins = 50;
        // A cost of 120 against 50 coins shows the not-enough dialog instead of spending anything.
        page("costCoin", false, "", 120, 8);
        assertEquals("金币不足，是否前往充值？", dialogMessage());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("javascript:payCoinFail('8')", web().getLastLoadedUrl());
        assertEquals(50, CoinPrefs.getCoins(app));
        page("costCoin", false, "", 120, 8);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(chargeList());

        // Asked first: spends only on 确定.
        page("costCoin", true, "踢一脚？", 10, 9);
        assertEquals("踢一脚？", dialogMessage());
        assertEquals(50, CoinPrefs.getCoins(app));
        answer(DialogInterface.BUTTON_POSITIVE);
        // 50 minus 10 leaves 40, and the coins are spent only after 确定.
        assertEquals(40, CoinPrefs.getCoins(app));
        assertEquals("javascript:payCoinSuccess('9')", web().getLastLoadedUrl());
    }

    @Test
    public void pageOpensTheChargeList() throws Exception {
        start(300);
        page("gotoCharge", 0);
        assertNotNull(chargeList());
    }

    @Test
    public void pageRotatesTheScreen() throws Exception {
        start(300);
        // The activity starts in an orientation other than landscape, so the first flip gives
        // landscape.
        page("changeScreenOrientation");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        page("changeScreenOrientation");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void chargeFromTheList() {
        start(300);
        // The 充值 button opens the list, whose rows come from MyApplication.gameConfigs.
        click("充值");
        ListView list = (ListView) chargeList().getView().findViewById(R.id.chargelist_lv);
        assertEquals(18, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        // Row 0 buys 10 coins for 0.1 yuan; row 17 buys 3698 coins for 30 yuan.
        assertEquals("10金币", ((TextView) first.findViewById(R.id.item_get)).getText().toString());
        assertEquals("0.1元", ((TextView) first.findViewById(R.id.item_cost)).getText().toString());
        View last = list.getAdapter().getView(17, null, list);
        assertEquals("3698金币", ((TextView) last.findViewById(R.id.item_get)).getText().toString());
        assertEquals("30元", ((TextView) last.findViewById(R.id.item_cost)).getText().toString());

        // Unpaid, as the billing stand-in answers by default.
        list.getAdapter().getView(2, null, list).findViewById(R.id.item_charge).performClick();
        idle();
        // The list is dismissed before billing is asked, so it is gone whatever the result.
        assertNull(chargeList());
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        assertEquals(300, CoinPrefs.getCoins(app));

        GameInterface.setPaid(true);
        click("充值");
        list = (ListView) chargeList().getView().findViewById(R.id.chargelist_lv);
        list.getAdapter().getView(2, null, list).findViewById(R.id.item_charge).performClick();
        idle();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // Row 2 adds 103 coins: 300 plus 103 gives 403, which is saved and shown.
        assertEquals(403, CoinPrefs.getCoins(app));
        assertEquals("我的金币：403", text(R.id.webview_coin));

        // The close button dismisses the list.
        click("充值");
        chargeList().getView().findViewById(R.id.chargelist_btn).performClick();
        idle();
        assertNull(chargeList());
    }

    @Test
    public void billingResultsAreMapped() {
        start(300);
        // Billing code 1 adds the coins of the row at chargeIndex, still 0 here, so 300 plus 10
        // gives 310; codes 2 and 3 only show a toast.
        activity.onResult(2, "003", null);
        idle();
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        activity.onResult(3, "003", null);
        idle();
        assertEquals("取消购买", ShadowToast.getTextOfLatestToast());
        assertEquals(300, CoinPrefs.getCoins(app));
        activity.onResult(1, "001", null);
        idle();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(310, CoinPrefs.getCoins(app));
    }

    @Test
    public void freeCoinCountdown() {
        // Below 100 coins the countdown starts at five minutes; after 125 ticks 175 seconds
        // remain, which shows as 2:55.
        start(90);
        assertEquals("剩余5:00 +10金币", text(R.id.webview_time));
        seconds(125);
        assertEquals("剩余2:55 +10金币", text(R.id.webview_time));
        // The last 175 seconds reach 0: 90 plus 10 gives 100, and at 100 the countdown is not
        // restarted and its view is hidden.
        seconds(175);
        assertEquals(100, CoinPrefs.getCoins(app));
        assertEquals("我的金币：100", text(R.id.webview_coin));
        assertEquals(View.GONE, activity.findViewById(R.id.webview_time).getVisibility());

        // Still under 100: it starts again.
        start(50);
        seconds(300);
        assertEquals(60, CoinPrefs.getCoins(app));
        assertEquals("剩余5:00 +10金币", text(R.id.webview_time));
    }

    @Test
    public void helpDialog() {
        start(300);
        click("帮助");
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals("帮助", shadowOf(help).getTitle().toString());
    }

    @Test
    public void quitRecordsTheExitTimeThatTheNextStartRestoresFrom() {
        start(300);
        // The 退出 button brings up the billing stub's exit dialog; its 取消 leaves the activity
        // running.
        click("退出");
        assertEquals("退出游戏？", dialogMessage());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // With no page history, back opens the same exit dialog.
        activity.onBackPressed();
        idle();
        // Taken before 确定, so the recorded exit time must be equal to it or later.
        long before = System.currentTimeMillis();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(CoinPrefs.getGameTime(app) >= before);

        // Calling onCreate again repeats the restore done at start: 14 minutes away turns 20 coins
        // into 40, and an hour away stops 95 at 100.
        MyApplication application = (MyApplication) app;
        CoinPrefs.saveCoins(app, 20);
        CoinPrefs.saveGameTime(app, System.currentTimeMillis() - 14 * 60 * 1000);
        application.onCreate();
        assertEquals(40, CoinPrefs.getCoins(app));
        CoinPrefs.saveCoins(app, 95);
        CoinPrefs.saveGameTime(app, System.currentTimeMillis() - 60 * 60 * 1000);
        application.onCreate();
        assertEquals(100, CoinPrefs.getCoins(app));
        CoinPrefs.saveCoins(app, 150);
        // At 150 the count is already above the 100 reached before, so the restore leaves it
        // unchanged.
        application.onCreate();
        assertEquals(150, CoinPrefs.getCoins(app));
    }

    @Test
    public void backKeyAndPauseReachTheWebView() {
        start(300);
        // Two history entries make canGoBack true, so back moves the page back instead of asking
        // to quit.
        web().pushEntryToHistory("file:///android_asset/container/freekick/freekick.htm");
        web().pushEntryToHistory("file:///android_asset/container/freekick/freekick.htm#2");
        // A down and an up are both sent; the test expects exactly one goBack and no dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(1, web().getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // After setup the web view's onResume has not been called; the controller's pause and
        // resume then reach it.
        assertFalse(web().wasOnResumeCalled());
        controller.pause();
        assertTrue(web().wasOnPauseCalled());
        controller.resume();
        assertTrue(web().wasOnResumeCalled());
    }
}
