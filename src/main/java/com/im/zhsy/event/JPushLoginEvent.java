package com.im.zhsy.event;

/**
 * 登陆成功通知
 */

public class JPushLoginEvent {
}
