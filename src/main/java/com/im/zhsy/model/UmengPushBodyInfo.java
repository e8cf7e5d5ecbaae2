/*
 * Adds no fields or methods; it is BaseInfo under another type name.
 */
package com.im.zhsy.model;

public class UmengPushBodyInfo extends BaseInfo {

}
