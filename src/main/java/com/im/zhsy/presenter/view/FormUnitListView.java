/*
 * Delivers one ApiFormTagListInfo object, named list, with a message, or an error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiFormTagListInfo;

public interface FormUnitListView {

    void onSuccess(ApiFormTagListInfo list, String msg);

    void onError();
}
