/*
 * Holds a resource's MIME type, text encoding and body stream, which are exposed only through
 * getters.
 */
package com.tencent.smtt.webkit.api;

import java.io.InputStream;

public class ResourceResponse {

	private String mimeType;
	private String encoding;
	private InputStream data;
	public String getMimeType() {
		return mimeType;
	}
	public String getEncoding() {
		return encoding;
	}
	public InputStream getData() {
		return data;
	}
	
}
