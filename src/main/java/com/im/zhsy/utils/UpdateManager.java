/*
 * Declares UpdateManager with an empty body: no fields, constructors or methods.
 */
package com.im.zhsy.utils;

public class UpdateManager {

}
