/*
 * Generic callback for handing one data item of type T, together with a Context, to a receiver.
 */
package com.im.zhsy.adapter;

import android.content.Context;

/**
 * 功能描述：数据接收接口
 */
public interface DataReceiver<T> {
    void onReceiveData(T data, Context context);
}
