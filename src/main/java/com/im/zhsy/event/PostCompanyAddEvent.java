package com.im.zhsy.event;

/**
 * 公司管理添加刷新
 */

public class PostCompanyAddEvent {
}
