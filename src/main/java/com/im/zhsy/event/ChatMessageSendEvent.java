package com.im.zhsy.event;

/**
 * 聊天消息发送完成
 */

public class ChatMessageSendEvent {
}
