package com.im.zhsy.event;

/**
 * 首页视频
 */

public class HomeVedioEvent {
}
