package org.kymjs.aframe.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small working replacement for KJFrame's form parameters, written from this app's calls; not the
 * original library. Sent url-encoded.
 */
public class KJStringParams {
	final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}
}
