package com.im.zhsy.event;

/**
 * 活动提现
 */

public class ActivityDrawMoneyEvent {
}
