package com.im.zhsy.event;

/**
 * 圈子处删除
 */

public class CommunityDeleteEvent {
}
