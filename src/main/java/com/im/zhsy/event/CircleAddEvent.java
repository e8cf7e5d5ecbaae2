package com.im.zhsy.event;

/**
 * 圈子刚发布成功
 */

public class CircleAddEvent {
}
