/*
 * Declares an empty subtype of BaseInfo with no fields or methods of its own.
 */
package com.im.zhsy.model;

public class PostChatConditionInfo extends BaseInfo {

}
