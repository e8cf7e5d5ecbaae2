// Stand-in for the old QQ SDK, written from this app's calls; not the original library.
package com.tencent.utils;

public class HttpUtils {
    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
