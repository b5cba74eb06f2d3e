/*
 * Contract for a web view covering URL and data loading, history navigation, reload and stop, and
 * scroll position. It also covers title, URL and favicon queries, certificates, settings through
 * WebSettings, JavaScript interfaces and destroy. Listeners and clients are typed with this
 * package's interfaces, and getExtensionProvider exposes ExtensionProvider hooks.
 */
package com.tencent.smtt.webkit.api;

import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.view.View;

import com.tencent.smtt.webkit.bridge.ExtensionProvider;

public interface WebViewApi {
	@Deprecated
	View getWebViewInstance();

	void loadData(String data);

	void setNetworkAvailable(boolean enable);

	ExtensionProvider getExtensionProvider();

	int getProgress();

	void setOverScrollMode(int overscrollMode);

	void setExtension(MessageMarker mark);

	@Deprecated
	void setLegacyOption(boolean enable);

	int getContentHeight();

	void addJavascriptInterface(Object obj, String name);

	String getTitle();


	void setDeprecatedListener(DeprecatedCallback deprecatedListener);


	CacheHandle getHitTestResult();

	void reload();

	void stopLoading();

	void clearHistory();

	void setHorizontalFadingEdge(boolean enable);

	String getUrl();

	View getView();

	void setInitialScale(int scale);

	boolean canGoBack();

	/**
	 * The web view client is typed as TouchIconListener, the interface that
	 * ForwardingWebViewClient implements.
	 */
	void setWebViewClient(TouchIconListener client);

	/**
	 * Chrome clients are typed as FileChooserParams, matching ChromeClientHolder's wrapped field.
	 */
	void setChromeClient(FileChooserParams client);

	int getScrollX();

	void loadUrl(String url);

	void setScrollListener(ScrollListener callback);

	SslCertificate getCertificate();

	void goBack();

	Bitmap getFavicon();

	String getOriginalUrl();

	void setCertificate(SslCertificate certificate);

	WebSettings getSettings();

	void setHorizontalScroll(boolean enable);

	int getScrollY();

	void destroy();

	void goForward();

	void clearCache();

	@Deprecated
	float getScale();


}
