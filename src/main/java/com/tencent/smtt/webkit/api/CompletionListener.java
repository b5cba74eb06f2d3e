/*
 * Callback interface with one method, onComplete, taking no arguments.
 */
package com.tencent.smtt.webkit.api;

public interface CompletionListener {

	public void onComplete();

}
