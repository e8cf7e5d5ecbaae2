/*
 * Carries either a single MediaBean or a list of them, optionally with a tag string. Each
 * constructor fills only its own fields and leaves the rest null, so a receiver must check which
 * of data and list is present.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.MediaBean;

import java.util.List;

/**
 * 图片处理
 */

public class ImageEvent {
    private MediaBean data;
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    private List<MediaBean> list;
    public ImageEvent(MediaBean data) {
        this.data = data;
    }

    public ImageEvent(List<MediaBean> data){
        this.list = data;
    }

    public ImageEvent(String tag,List<MediaBean> data){
        this.tag = tag;
        this.list = data;
    }

    /**
     * Leaves data, list and tag all null, so callers fill them through the setters.
     */
    public ImageEvent() {
    }

    public MediaBean getData() {
        return data;
    }

    public void setData(MediaBean data) {
        this.data = data;
    }
}
