package com.im.zhsy.event;

/**
 * 圈子刷新
 */

public class CommunityRefreshEvent {
}
