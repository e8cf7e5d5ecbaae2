package com.im.zhsy.event;

/**
 * 自动关闭
 */

public class CircleFinishEvent {
}
