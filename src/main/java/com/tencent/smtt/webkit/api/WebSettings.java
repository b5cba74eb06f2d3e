/*
 * Setter-only settings contract for a web view. It covers cache size limit; layout, plugin and
 * render modes using this package's enums; and user agent, JavaScript, text encoding, image
 * loading and default font. It also covers zoom and zoom controls, file access, DOM storage,
 * databases, wide viewport, overview mode, form saving and multiple windows.
 */
package com.tencent.smtt.webkit.api;

public interface WebSettings {

	void setAppCacheMaxSize(long maxsize);

	void setLayoutAlgorithm(LayoutAlgorithm renderType);

	void setPluginState(PluginMode pluginMode);

	void setRenderPriority(RenderPriority priority);

	void setUserAgent(String uaString);

	void setJavaScriptEnabled(boolean jsEnabled);

	void setDefaultTextEncoding(String encoding);

	void setLoadsImagesAutomatically(boolean autoLoadImages);

	void setDefaultFontFamily(String fontName);

	void setSupportZoom(boolean zoomSupport);

	void setBuiltInZoomControls(boolean enableControl);

	void setDisplayZoomControls(boolean displayControls);

	void setAllowFileAccess(boolean allow);

	void setDomStorageEnabled(boolean enabled);

	void setDatabaseEnabled(boolean enable);

	void setUseWideViewPort(boolean wideViewport);

	void setLoadWithOverviewMode(boolean overviewMode);

	void setSaveFormData(boolean saveForm);

	void setSupportMultipleWindows(boolean supportMultiple);

}
