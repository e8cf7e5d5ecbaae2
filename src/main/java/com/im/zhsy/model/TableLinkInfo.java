/*
 * Declares no members of its own; everything it has is inherited from BaseInfo.
 */
package com.im.zhsy.model;

public class TableLinkInfo extends BaseInfo {

}
