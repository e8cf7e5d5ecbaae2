/*
 * Empty class with no fields or methods, so an instance carries no data and only its type means
 * anything.
 */
package com.im.zhsy.event;

public class ShareTaskEvent {
}
