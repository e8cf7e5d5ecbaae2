/*
 * Base dialog that builds its presenter during construction and, on dismiss, detaches and drops
 * it, so a dismissed instance keeps no presenter.
 */
package com.im.zhsy.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.presenter.base.NewBasePresenter;

public abstract class BaseDialog<T extends NewBasePresenter> extends AppCompatDialog {

    protected T mPresenter;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mPresenter = createPresenter();
    }

    /**
     * Called from the superclass constructor, before subclass fields are assigned, so
     * implementations cannot rely on those fields.
     */
    protected abstract T createPresenter();

    @Override
    public void dismiss() {
        super.dismiss();
        if(mPresenter!=null){
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    public void show() {
        super.show();

    }
}
