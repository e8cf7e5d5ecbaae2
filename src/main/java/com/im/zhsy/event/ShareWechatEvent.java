/*
 * An event type with no fields or methods.
 */
package com.im.zhsy.event;

public class ShareWechatEvent {
}
