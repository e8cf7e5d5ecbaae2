/*
 * Shows one zoomable image from the "url" argument. Once the view reports the image's size, it
 * stretches the view to the full screen width and sets a height that keeps the image's
 * proportions.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.zhsy.R;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.PhotoDraweeView.PhotoDraweeView;
import com.im.zhsy.view.photoview.OnImageSceenListener;

public class ImagePreviewFragment extends NewBaseFragment {

    @Override
    protected void initView(View view) {
        iv_logo = (PhotoDraweeView) view.findViewById(R.id.iv_logo);
        iv_logo.setImageUri(Uri.parse(getArguments().getString("url","")), new OnImageSceenListener() {
            @Override
            public void OnImageSceen(int i, int i1) {
                // The cast needs iv_logo's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) iv_logo.getLayoutParams();
                layoutParams.width= DeviceInfoUtils.getDensityWidth(getContext());
                // Multiplying before dividing keeps integer precision: for a width of 1080 and a
                // callback of (800, 600), the height is 1080*600/800 = 810.
                layoutParams.height=DeviceInfoUtils.getDensityWidth(getContext())*i1/i;
                iv_logo.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void loadData() {

    }

    PhotoDraweeView iv_logo;

    @Override
    public void onClick(View v) {

    }
}
