/*
 * Wraps the picked PostJobInfo; PostSearchFragment reads its id to open job or talent lists, or
 * closes.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.PostJobInfo;

/**
 * 搜索选择职务
 */

public class PostJobSearchEvent {
    private PostJobInfo postJobInfo;

    public PostJobSearchEvent(PostJobInfo postJobInfo) {
        this.postJobInfo = postJobInfo;
    }

    public PostJobInfo getPostJobInfo() {
        return postJobInfo;
    }
}
