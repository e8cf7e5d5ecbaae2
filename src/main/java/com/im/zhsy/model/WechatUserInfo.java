/*
 * Adds no members beyond those inherited from BaseInfo.
 */
package com.im.zhsy.model;

public class WechatUserInfo extends BaseInfo {

}
