/*
 * Callback handing over a view, two ints, a URL and a bitmap icon.
 */
package com.tencent.smtt.webkit.api;

import android.graphics.Bitmap;

public interface TouchIconListener {

	void onTouchIconReceived(WebViewApi view, int arg1, int arg2,
			String url, Bitmap icon);

}
