/*
 * Stand-in for the X5 web SDK's extension host, the type that the extension adapters take. The
 * X5 core hands it in, so nothing here implements it.
 */
package com.tencent.smtt.webkit.host;

public interface ExtensionHost {
    Object getHost();

    Object loadExtension(Object host, String className);
}
