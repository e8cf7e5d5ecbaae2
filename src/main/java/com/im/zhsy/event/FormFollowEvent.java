package com.im.zhsy.event;

/**
 * 表单跟进提交成功
 */

public class FormFollowEvent {
}
