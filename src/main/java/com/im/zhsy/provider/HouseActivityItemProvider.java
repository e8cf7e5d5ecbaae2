/*
 * Binds an activity row: photo, optional title and time, a status badge, and the count split into
 * single-digit strings for ActivityNumView.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.HouseActivityInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ActivityNumView;

import java.util.ArrayList;
import java.util.List;

public class HouseActivityItemProvider extends BaseItemProvider<HouseActivityInfo, BaseViewHolder> {
    Context context;

    public HouseActivityItemProvider(Context context) {
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, HouseActivityInfo data, int position) {
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setImageURI(Uri.parse(data.getPhoto()));
        // An empty title or desc hides its view. desc is shown in tv_time behind a fixed prefix.
        if (StringUtils.isEmpty(data.getTitle())) {
            helper.setGone(R.id.tv_title, false);
        } else {
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_title, data.getTitle());
        }
        if (StringUtils.isEmpty(data.getDesc())) {
            helper.setGone(R.id.tv_time, false);
        } else {
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, "活动时间：" + data.getDesc());
        }
        // Status 1 gets the active background and label, and every other value gets the ended
        // ones.
        if (data.getStatus() == 1) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_activitystatus);
            helper.setText(R.id.tv_status, "火热进行中");
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_activitystatus_end);
            helper.setText(R.id.tv_status, "已结束");
        }
        List<String> list = new ArrayList<>();
        // The count is turned into a string and split into one-character strings, so a count of
        // 128 gives ["1", "2", "8"].
        String d = data.getCount() + "";
        for (int i = 0; i < d.length(); i++) {
            list.add(d.substring(i, i + 1));
        }
        ActivityNumView numView = helper.getView(R.id.tv_num);
        if (list.size() > 0) {
            numView.setData(list);
        }


    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_activity_item_item;
    }
}
