package com.im.zhsy.event;

/**
 * 城市本地添加
 */

public class CityLocalEvent {
}
