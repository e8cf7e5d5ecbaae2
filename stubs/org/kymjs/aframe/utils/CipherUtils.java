package org.kymjs.aframe.utils;

import java.security.MessageDigest;

/**
 * Small working replacement for KJFrame's CipherUtils, written from this app's calls; not the
 * original library.
 */
public class CipherUtils {

	/** Lower-case hex MD5 of the UTF-8 bytes. */
	public static String md5(String string) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
