package com.im.zhsy.event;

/**
 * 职位自己删除保存
 */

public class PostMineAddEvent {
}
