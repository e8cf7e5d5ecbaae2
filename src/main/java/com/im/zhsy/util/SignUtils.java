/*
 * Signs a map deterministically: TreeMap's natural String order makes the joined text the same
 * whatever order the caller's map uses. For example, {b=2, a=1} is joined as "a=1&b=2" before
 * hashing. Values are not escaped, and a null value is appended as "null".
 */
package com.im.zhsy.util;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the fields sorted by name, joined as key=value&..., then MD5 in lower-case
 * hex.
 */
public class SignUtils {

    public static String sign(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        // Sorts a copy, so the caller's map is not changed. A null key makes the TreeMap throw.
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0–255 and padding to two digits gives each byte exactly two hex
                // characters, 32 for the whole digest. For example, 0x0a becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // The checked exceptions for a missing MD5 or UTF-8 are rethrown unchecked, so callers
            // need no try block.
            throw new IllegalStateException(e);
        }
    }
}
