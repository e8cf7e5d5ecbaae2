/*
 * Shows one image from the "url" argument, requested at the device's screen width and height
 * through FrescoUtil. A long press posts an ImagePreviewEvent carrying the same url to the default
 * EventBus. The listener returns false, so the long click is not marked as consumed. There is no
 * presenter and no data loading.
 */
package com.im.zhsy.fragment;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.event.ImagePreviewEvent;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.FrescoUtil;

import org.greenrobot.eventbus.EventBus;

public class PhotoDetailFragment  extends NewBaseFragment {
    private SimpleDraweeView iv_logo;
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_photo_detail;
    }

    @Override
    protected void initView(View view) {
        iv_logo = view.findViewById(R.id.iv_logo);
        FrescoUtil.instance.setImage(iv_logo,getArguments().getString("url")
                ,DeviceInfoUtils.getDensityWidth(getContext())
                ,DeviceInfoUtils.getDensityHeight(getContext()));
        iv_logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault().post(new ImagePreviewEvent(getArguments().getString("url")));
                return false;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

    }
}
