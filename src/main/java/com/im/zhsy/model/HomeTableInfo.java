/*
 * Empty subclass of BaseInfo that adds no fields or methods.
 */
package com.im.zhsy.model;

public class HomeTableInfo extends BaseInfo {

}
