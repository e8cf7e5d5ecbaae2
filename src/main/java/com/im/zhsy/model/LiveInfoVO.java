/*
 * Bundles a post's content and nickname with a list of file strings and a list of VideoInfo
 * entries. Both lists are stored and returned by reference, so callers share them and may change
 * them.
 */
package com.im.zhsy.model;

import java.util.List;

public class LiveInfoVO extends BaseInfo {

    private String content;
    private List<String> file;
    private String nickname;
    private List<VideoInfo> video;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFile() {
        return file;
    }

    public void setFile(List<String> file) {
        this.file = file;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<VideoInfo> getVideo() {
        return video;
    }

    public void setVideo(List<VideoInfo> video) {
        this.video = video;
    }
}
