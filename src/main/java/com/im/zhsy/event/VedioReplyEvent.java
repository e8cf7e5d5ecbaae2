/*
 * Carries a video action code together with an ActionInfo and, when supplied, a duration and a
 * video length. The longer constructor fills all four fields, and the shorter one fills only type
 * and actionInfo.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.ActionInfo;

/**
 * 视频评论更新
 */
public class VedioReplyEvent {
    /**
     * The constructors accept any int for type, and none of them checks it against these three
     * codes.
     */
    public final static int COMMENT = 1;
    public final static int REPLY = 2;
    public final static int READ = 3;

    private int type;
    private ActionInfo actionInfo;
    private int duration;
    private int video_length;

    public VedioReplyEvent(int type, ActionInfo actionInfo, int duration, int video_length) {
        this.type = type;
        this.actionInfo = actionInfo;
        this.duration = duration;
        this.video_length = video_length;
    }

    /**
     * Leaves duration and video_length at 0, so a zero read from them may mean they were never
     * given.
     */
    public VedioReplyEvent(int type, ActionInfo actionInfo) {
        this.type = type;
        this.actionInfo = actionInfo;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVideo_length() {
        return video_length;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ActionInfo getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }
}
