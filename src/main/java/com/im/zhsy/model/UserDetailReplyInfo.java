/*
 * Declares nothing beyond what it inherits from BaseInfo.
 */
package com.im.zhsy.model;

public class UserDetailReplyInfo extends BaseInfo {

}
