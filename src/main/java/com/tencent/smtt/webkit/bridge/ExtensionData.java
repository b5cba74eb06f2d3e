package com.tencent.smtt.webkit.bridge;

/**
 * Marker for data exchanged through an {@link ExtensionProvider}.
 */
public interface ExtensionData {}
