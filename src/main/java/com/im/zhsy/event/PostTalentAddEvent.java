package com.im.zhsy.event;

/**
 * 人才自己的新增刷新
 */

public class PostTalentAddEvent {
}
