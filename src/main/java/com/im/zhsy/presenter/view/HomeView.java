/*
 * The single callback receives one NewsContent, not a list, and declares no error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.NewsContent;

public interface HomeView {

    void onGetNewsListSuccess(NewsContent newsContent, String msg);
}
