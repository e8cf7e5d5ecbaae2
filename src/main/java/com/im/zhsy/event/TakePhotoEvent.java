package com.im.zhsy.event;

/**
 * 拍照刚发布成功
 */

public class TakePhotoEvent {
}
