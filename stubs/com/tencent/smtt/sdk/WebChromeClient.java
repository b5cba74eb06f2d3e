/*
 * Stand-in for the X5 web SDK's chrome client; setting one lets the page's JavaScript dialogs
 * show.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
