package com.im.zhsy.event;

/**
 * 圈子本地关注
 */

public class CircleLocalFollowEvent {
}
