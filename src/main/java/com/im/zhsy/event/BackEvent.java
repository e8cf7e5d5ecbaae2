package com.im.zhsy.event;

/**
 * 返回键事件
 */

public class BackEvent {
}
