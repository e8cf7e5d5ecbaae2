package com.im.zhsy.event;

/**
 * 列表刷新事件
 */

public class RefreshEvent {
}
