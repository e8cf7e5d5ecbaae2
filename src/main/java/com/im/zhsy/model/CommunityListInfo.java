/*
 * Empty class with no fields, methods or base type.
 */
package com.im.zhsy.model;

public class CommunityListInfo {

}
