package com.im.zhsy.event;

/**
 * 说说评论分发
 */

public class SpeakEvent {
}
