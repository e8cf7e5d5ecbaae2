/*
 * Declares an interface that has no methods, constants or nested types.
 */
package com.im.zhsy.http;

public interface ApiService {
}
