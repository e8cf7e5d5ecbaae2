package com.im.zhsy.model;

/**
 * 任务奖励返回，金额见 getMoney
 */
public class ApiTaskInfo extends ApiBaseInfo {

}
