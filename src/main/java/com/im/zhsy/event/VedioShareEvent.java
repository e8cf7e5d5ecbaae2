/*
 * Carries one NewsContent item as an event payload, held in a field set by the constructor and
 * replaceable through its setter.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.NewsContent;

public class VedioShareEvent {
    NewsContent data;

    public VedioShareEvent(NewsContent data) {
        this.data = data;
    }

    public NewsContent getData() {
        return data;
    }

    public void setData(NewsContent data) {
        this.data = data;
    }
}
