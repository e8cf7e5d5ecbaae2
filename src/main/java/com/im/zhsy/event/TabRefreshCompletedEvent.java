package com.im.zhsy.event;

/**
 * 刷新完成
 */

public class TabRefreshCompletedEvent {
}
