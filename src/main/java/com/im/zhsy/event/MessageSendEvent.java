package com.im.zhsy.event;

/**
 * 消息发送成功
 */

public class MessageSendEvent {
}
