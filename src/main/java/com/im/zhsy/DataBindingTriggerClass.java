package com.im.zhsy;

/**
 * 这个类，是给databinding提供编译一个对应的类使用的
 */
public class DataBindingTriggerClass {
}
