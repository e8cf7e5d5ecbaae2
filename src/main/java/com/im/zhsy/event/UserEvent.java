package com.im.zhsy.event;

/**
 * 个人中心通知
 */

public class UserEvent {
}
