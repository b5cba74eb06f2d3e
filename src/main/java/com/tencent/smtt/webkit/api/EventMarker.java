/*
 * Empty marker interface that declares no methods at all.
 */
package com.tencent.smtt.webkit.api;

public interface EventMarker {
}
