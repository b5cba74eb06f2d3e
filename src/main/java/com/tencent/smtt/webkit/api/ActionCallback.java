/*
 * Single-method callback whose onAction takes no arguments and returns nothing.
 */
package com.tencent.smtt.webkit.api;

public interface ActionCallback {

    abstract void onAction();
}
