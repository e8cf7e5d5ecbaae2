/*
 * Declares an empty subtype of BaseInfo that adds no fields or methods of its own.
 */
package com.im.zhsy.model;

public class ReplyListInfo extends BaseInfo {

}
