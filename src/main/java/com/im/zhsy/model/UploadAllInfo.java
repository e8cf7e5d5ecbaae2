/*
 * Groups two lists of UploadInfo, thumb and video, both held by reference; each is null rather
 * than empty until its setter runs.
 */
package com.im.zhsy.model;

import java.util.List;

public class UploadAllInfo extends BaseInfo {
    private List<UploadInfo>  thumb;
    private List<UploadInfo>  video;

    public List<UploadInfo> getThumb() {
        return thumb;
    }

    public void setThumb(List<UploadInfo> thumb) {
        this.thumb = thumb;
    }

    public List<UploadInfo> getVideo() {
        return video;
    }

    public void setVideo(List<UploadInfo> video) {
        this.video = video;
    }
}
