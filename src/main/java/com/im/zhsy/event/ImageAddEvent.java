package com.im.zhsy.event;

/**
 * 图片添加成功
 */

public class ImageAddEvent {
}
