/*
 * Shows a list of image URLs in a MultiHeightImageView and opens ImageListFragment on tap.
 * onFinishAddView sizes the view once to the density width minus 20 dp. onReceiveData hands the
 * list over and installs a listener that passes the tapped URL and the whole list to the viewer.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.MultiHeightImageView;

import java.util.ArrayList;
import java.util.List;

public class MoreHeightImageItem extends BaseCustomLayout implements DataReceiver<List<String>> {

    private MultiHeightImageView ml_photo;

    public MoreHeightImageItem(Context context) {
        super(context);
    }

    public MoreHeightImageItem(Context context, AttributeSet set) {
        super(context, set);
    }

    public MoreHeightImageItem(Context context, AttributeSet set, int defstyle) {
        super(context, set, defstyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.moreheightimage_item_item;
    }

    @Override
    protected void onFinishAddView() {
        ml_photo = findViewById(R.id.ml_photo);
        // The width is fixed before any list arrives. For example, 1080 minus 20 dp at density 3
        // (60 px) gives 1020.
        ml_photo.initWidth(DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20));
    }

    @Override
    public void onReceiveData(final List<String> list, Context context) {
        ml_photo.setList(list);
        ml_photo.setOnItemClickListener(new MultiHeightImageView.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position comes from the view, so it must index into this same list, which
                // the listener captures from the current bind.
                bundle.putString("url", list.get(position));
                // Bundle.putStringArrayList needs an ArrayList, so the list is copied into one.
                bundle.putStringArrayList("data", new ArrayList<>(list));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });
    }
}
