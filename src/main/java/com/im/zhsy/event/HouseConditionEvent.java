package com.im.zhsy.event;

/**
 * 房子数据过滤条件上报
 */

public class HouseConditionEvent {
}
