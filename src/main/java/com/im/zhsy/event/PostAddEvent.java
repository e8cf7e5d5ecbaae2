package com.im.zhsy.event;

/**
 * 职位添加刷新
 */

public class PostAddEvent {
}
