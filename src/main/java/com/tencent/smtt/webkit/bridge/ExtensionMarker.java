/*
 * Empty marker type that ExtensionProvider reads and writes.
 */
package com.tencent.smtt.webkit.bridge;

public interface ExtensionMarker {}
