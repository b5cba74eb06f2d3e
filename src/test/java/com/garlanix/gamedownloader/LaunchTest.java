/*
 * Checks a cold start end to end under Robolectric. It reads the charge table that MyApplication
 * loads, then the activity's coin label and hidden countdown, then the web view's URL, JavaScript
 * setting and registered bridge. Last comes the removal of the loading cover when the web view
 * client reports the page finished.
 */
package com.garlanix.gamedownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratatra.container.freekick.MyApplication;
import com.bratatra.container.freekick.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as Android does: MyApplication from the manifest, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void start() {
        // Eighteen rows, whose labels are the row number plus one formatted as three zero-padded
        // digits, so row 0 is 001 and row 17 is 018; the last row gives 3698 coins.
        assertEquals(18, MyApplication.gameConfigs.size());
        for (int i = 0; i < 18; i++) {
            assertEquals(String.format("%03d", i + 1), MyApplication.gameConfigs.get(i).getLabel());
        }
        assertEquals("3698", MyApplication.gameConfigs.get(17).getCoins());

        WebgameActivityX5 activity = Robolectric.setupActivity(WebgameActivityX5.class);
        // Runs whatever startup posted to the main looper before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh start shows 300 coins, and with that many coins the countdown view is gone.
        assertEquals("我的金币：300", ((TextView) activity.findViewById(R.id.webview_coin)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.webview_time).getVisibility());

        // The X5 WebView here is a FrameLayout whose first child is the platform WebView, which
        // Robolectric's shadow can inspect.
        android.webkit.WebView web = (android.webkit.WebView) ((FrameLayout) activity.findViewById(R.id.webview_web)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("file:///android_asset/container/freekick/freekick.htm", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadow.getJavascriptInterface("yihaiinterface"));

        // The loading cover goes when the web view reports the page finished.
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        // Calls the registered client directly, as the platform would once loading ends.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
    }
}
