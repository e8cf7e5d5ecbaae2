package com.im.zhsy.event;

/**
 * 人才的新增刷新
 */

public class PostTalentWorkAddEvent {
}
