/*
 * Serializable holder for an int count, a boolean flag and a list of MediaBean items, with a
 * no-argument constructor and an all-fields constructor.
 */
package com.im.zhsy.model;

import java.io.Serializable;
import java.util.List;

public class ParamsBean implements Serializable {
    private int num;
    private boolean vedio;
    private List<MediaBean> list;

    public ParamsBean() {
    }

    /**
     * Stores the given list reference as is and accepts null.
     */
    public ParamsBean(int num, boolean vedio, List<MediaBean> list) {
        this.num = num;
        this.vedio = vedio;
        this.list = list;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isVedio() {
        return vedio;
    }

    public void setVedio(boolean vedio) {
        this.vedio = vedio;
    }

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }
}
