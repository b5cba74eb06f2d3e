/*
 * Empty interface adding nothing to BaseListener beyond its own type.
 */
package com.tencent.smtt.webkit.api;

public interface ExtendedListener extends BaseListener {
}
