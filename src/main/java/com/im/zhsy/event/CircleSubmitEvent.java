/*
 * Wraps one BaseRequest, keeping the same reference the poster passed, with a getter only.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.BaseRequest;

/**
 * 后台提交动态
 */

public class CircleSubmitEvent {
    private BaseRequest request;

    public CircleSubmitEvent(BaseRequest request) {
        this.request = request;
    }

    public BaseRequest getRequest() {
        return request;
    }
}
