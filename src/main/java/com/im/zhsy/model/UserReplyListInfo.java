/*
 * Wraps a list of UserReplyInfo; getReplies returns the stored list, which is null until
 * setReplies runs.
 */
package com.im.zhsy.model;

import java.util.List;

public class UserReplyListInfo extends BaseInfo {

    private List<UserReplyInfo> replies;

    public List<UserReplyInfo> getReplies() {
        return replies;
    }

    public void setReplies(List<UserReplyInfo> replies) {
        this.replies = replies;
    }
}
