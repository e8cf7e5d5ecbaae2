/*
 * Hands a recorded video back to listeners for picked media. It wraps the "video_uri" extra as one
 * video/mp4 ImageItem, posts it as a ListImageItemEvent and closes at once over an empty layout.
 */
package com.im.zhsy.activity;

import android.content.Intent;

import com.im.zhsy.R;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.presenter.base.NewBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediaRecorderNewActivity extends BaseActivity {
    List<ImageItem> list = new ArrayList<>();

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String video_path = intent.getStringExtra("video_uri");
        String frame_path = intent.getStringExtra("video_screenshot");
        ImageItem imageItem = new ImageItem();
        imageItem.path = video_path;
        imageItem.mimeType = "video/mp4";
        // Cleared first so the event always carries exactly this one item.
        list.clear();
        list.add(imageItem);
        EventBus.getDefault().post(new ListImageItemEvent(list));
        finish();
    }


    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.base_empty;
    }
}
