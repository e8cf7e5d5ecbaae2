package com.im.zhsy.event;

/**
 * 通知钱数
 */

public class MoneyUpdate {
}
