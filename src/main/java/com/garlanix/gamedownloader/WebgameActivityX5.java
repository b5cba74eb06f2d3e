/*
 * Runs a web game from the app's assets inside an X5 WebView, and keeps a coin balance that the
 * page spends through the "yihaiinterface" JavaScript bridge. Bridge calls arrive as messages on
 * jsHandler, charge-row taps go to a ChargeSelectionHandler, and billing results are posted to
 * payHandler. buyCoins and the notify methods report coin outcomes back to the page as javascript:
 * URLs. The balance is loaded from and saved to CoinPrefs. A 300-second countdown label is shown
 * while the balance is below 100.
 */
package com.garlanix.gamedownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.webkit.api.LayoutAlgorithm;
import com.tencent.smtt.webkit.api.PluginMode;
import com.tencent.smtt.webkit.api.RenderPriority;
import com.bratatra.container.freekick.R;

public class WebgameActivityX5 extends Activity implements GameInterface.IPayCallback {
    static int launchCount = 0;
    ChargeSelectionListener chargeListener;
    /**
     * Amount buyCoins deducts from coins.
     */
    int coinCost;
    int coins;
    private TextView coinText;
    ChargeDialogFragment chargeDialog;
    boolean countdownRunning;
    private TextView timeText;
    int countdownSeconds;
    Handler jsHandler;
    RelativeLayout loadingLayout;
    private LinearLayout mainLayout;
    private boolean active = false;
    private WebView webView;
    /**
     * Echoed back to the page in payCoinSuccess or payCoinFail, so the page can match the result
     * to its request.
     */
    int payIndex;
    int chargeIndex;

    private Handler payHandler;
    Handler timerHandler;
    /**
     * Lets onResume restart the WebView only after onPause has paused it.
     */
    private boolean wasPaused = false;

    public WebgameActivityX5() {
        countdownSeconds = 0;
    }

    /**
     * On success it deducts, persists, refreshes the label, rechecks the countdown and tells the
     * page. For example, 150 coins at cost 60 leaves 90, which starts the countdown. Otherwise it
     * offers to open the charge flow.
     */
    final void buyCoins() {
        if (this.coins >= this.coinCost) {
            this.coins -= this.coinCost;
            CoinPrefs.saveCoins(this, this.coins);
            updateCoinText();
            startCountdown();
            Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
            notifyPaySuccess();
            return;
        }
        new AlertDialog.Builder(this).setMessage("金币不足，是否前往充值？").setPositiveButton("确定", new GoChargeClickListener(this)).setNegativeButton("取消", new CancelChargeClickListener(this)).show();
    }

    final void notifyPaySuccess() {
        // Calls the page's function with payIndex quoted as a string argument.
        webView.loadUrl("javascript:payCoinSuccess('" + payIndex + "')");
    }

    final void notifyPayFail() {
        webView.loadUrl("javascript:payCoinFail('" + payIndex + "')");
    }

    final void updateCoinText() {
        coinText.setText("我的金币：" + coins);
    }

    final void updateCountdownText() {
        // Example: 125 seconds gives min 2 and sec 5, which displays as "2:05".
        int min = countdownSeconds / 60;
        int sec = countdownSeconds - min * 60;
        String timeStr = min + ":";
        if (sec < 10) {
            timeStr = timeStr + "0" + sec;
        } else {
            timeStr = timeStr + sec;
        }
        timeText.setText("剩余" + timeStr + " +10金币");
    }

    /**
     * While a countdown runs, further calls do not restart it. At 100 coins or more, the label is
     * hidden but countdownRunning is left unchanged.
     */
    final void startCountdown() {
        if (coins < 100) {
            if (!countdownRunning) {
                countdownRunning = true;
                timeText.setVisibility(View.VISIBLE);
                countdownSeconds = 300;
                updateCountdownText();
                // The first tick is posted one second after the countdown starts.
                timerHandler.postDelayed(new CountdownRunnable(this), 1000);
                return;
            }
            return;
        }
        timeText.setVisibility(View.GONE);
    }

    final void loadGamePage() {
        // Resumes timers before loading, since onPause may have paused them.
        webView.resumeTimers();
        webView.loadUrl("file:///android_asset/container/freekick/freekick.htm");

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private void setupWebView() {
        webView.setWebViewClient(new GameWebViewClient(this));
        webView.setWebChromeClient(new GameWebChromeClient(this));
        if (webView.getX5WebViewExtension() != null) {
            Log.e("robins", "CoreVersion_FromSDK::" + webView.getX5WebViewExtension().getType());
            webView.getX5WebViewExtension().setData(new X5ExtensionClient(this));
        } else {
            Log.e("robins", "CoreVersion");
        }

        WebSettings webCoreSettings = webView.getSettings();
        webCoreSettings.setJavaScriptEnabled(true);
        webCoreSettings.setAllowFileAccess(true);
        webCoreSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        webCoreSettings.setSupportZoom(true);
        webCoreSettings.setBuiltInZoomControls(false);
        webCoreSettings.setUseWideViewPort(true);
        webCoreSettings.setSupportMultipleWindows(false);
        webCoreSettings.setLoadWithOverviewMode(true);
        webCoreSettings.setAppCacheEnabled(true);
        webCoreSettings.setDatabaseEnabled(true);
        webCoreSettings.setDomStorageEnabled(true);
        webCoreSettings.setGeolocationEnabled(true);
        webCoreSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webCoreSettings.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        webCoreSettings.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        webCoreSettings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        webCoreSettings.setPluginState(PluginMode.ON_DEMAND);
        webCoreSettings.setRenderPriority(RenderPriority.HIGH);
        webCoreSettings.setAllowFileAccess(true);
        webCoreSettings.setAllowFileAccessFromFileURLs(true);
        // The page calls these methods through the "yihaiinterface" name, and onDestroy removes
        // the interface under the same name.
        webView.addJavascriptInterface(new YihaiScriptInterface(this), "yihaiinterface");
    }

    private void exitGame() {
        // Exiting is delegated to the billing SDK, which reports back through ExitGameCallback.
        GameInterface.exit(this, new ExitGameCallback(this));
    }

    /**
     * The public (View) signature is the form used by layout onClick attributes, as with
     * kickExplain and kickQuit.
     */
    public void kickCharge(View view) {
        chargeDialog = new ChargeDialogFragment(chargeListener);
        chargeDialog.show(getFragmentManager(), "charge_list");
    }

    public void kickExplain(View view) {
        new AlertDialog.Builder(this).setTitle("帮助").setMessage("1.当金币少于100枚时，系统会每隔5分钟赠送10枚金币。\n2.如果中途退出游戏，重新开始倒计时。").setPositiveButton("确定", null).show();
    }

    public void kickQuit(View view) {
        exitGame();
    }

    public void onBackPressed() {
        exitGame();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // Build.VERSION.SDK is a string, so a parse failure is caught and hardware
            // acceleration is skipped.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.webgame_center_x5);
        mainLayout = findViewById(R.id.webview_main);
        webView = findViewById(R.id.webview_web);
        coinText = findViewById(R.id.webview_coin);
        timeText = findViewById(R.id.webview_time);
        loadingLayout = findViewById(R.id.webview_ll_loading);
        jsHandler = new JsMessageHandler(this);
        // timerHandler and timeText must be set before startCountdown, which uses both.
        timerHandler = new Handler();

        coins = CoinPrefs.getCoins(this);
        updateCoinText();
        startCountdown();

        // kickCharge passes this listener to the dialog, so it must exist before any charge dialog
        // opens.
        chargeListener = new ChargeSelectionHandler(this);

        boolean openMusic = GameInterface.isMusicEnabled();
        System.out.println("是否开启声音：" + openMusic);

        GameInterface.initializeApp(this);
        payHandler = new PayResultHandler(this);
        setupWebView();
        // Sent only after billing initialisation and WebView setup; PayResultHandler handles
        // message 10000.
        payHandler.sendEmptyMessage(10000);
    }

    protected void onDestroy() {
        // The WebView is detached and its bridge removed before destroy releases it.
        webView.setVisibility(View.GONE);
        mainLayout.removeView(webView);
        webView.removeJavascriptInterface("yihaiinterface");
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("----------------onKeyDown");
        // Back navigates the page history when possible; otherwise the default handling leads to
        // onBackPressed and the exit flow.
        if (keyCode != KeyEvent.KEYCODE_BACK || webView == null || !webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        webView.goBack();
        return true;
    }

    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
            webView.onPause();
            wasPaused = true;
        }
    }

    /**
     * Maps the billing result onto codes for payHandler: 1 becomes 0 ("success"), 2 becomes 1
     * ("failure"), and any other code becomes 2 ("cancel"). It posts message 10001 with "msg" and
     * "code" extras.
     */
    public void onResult(int resultCode, String resultText, Object extra) {
        int coinGet = 1;
        String remindMessage = "";
        Message m = payHandler.obtainMessage(10001);
        Bundle data = m.getData();
        if (resultCode == 1) {
            coinGet = 0;
            remindMessage = "购买成功";
        } else if (resultCode == 2) {
            coinGet = 1;
            remindMessage = "购买失败";
        } else {
            coinGet = 2;
            remindMessage = "取消购买";
        }
        data.putString("msg", remindMessage);
        data.putInt("code", coinGet);
        m.sendToTarget();
    }

    public void onResume() {
        super.onResume();
        if (webView != null && wasPaused) {
            webView.resumeTimers();
            webView.onResume();
            wasPaused = false;
        }
    }
}
