/*
 * Binds one activity card. It sets the thumbnail and the title and start time, hiding each of
 * those two when empty, plus an ongoing or ended status badge. The num value is split into single
 * characters for ActivityNumView.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.ActivityInfo1;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ActivityNumView;

import java.util.ArrayList;
import java.util.List;

public class CircleActivityItemProvider extends BaseItemProvider<ActivityInfo1, BaseViewHolder> {
    Context context;

    public CircleActivityItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_activity_item_item;
    }


    @Override
    public void convert(BaseViewHolder helper, ActivityInfo1 data, int position) {
        SimpleDraweeView view = helper.getView(R.id.iv_logo);
        view.setImageURI(Uri.parse(data.getThumb()));

        // Title and time each use a setGone/setVisible pair so that a recycled row hides a field
        // that is empty now but showed text before.
        if (StringUtils.isEmpty(data.getTitle())) {
            helper.setGone(R.id.tv_title, false);
        } else {
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_title, data.getTitle());
        }

        if (StringUtils.isEmpty(data.getStime())) {
            helper.setGone(R.id.tv_time, false);
        } else {
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, "活动时间：" + data.getStime());
        }

        // Only status 1 counts as ongoing; any other value, including 0, gets the ended background
        // and "已结束".
        if (data.getStatus() == 1) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_activitystatus);
            helper.setText(R.id.tv_status, "火热进行中");
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_activitystatus_end);
            helper.setText(R.id.tv_status, "已结束");
        }

        List<String> numList = new ArrayList<>();
        // Each character becomes its own entry, so a num of 305 gives ["3", "0", "5"] and
        // ActivityNumView receives one entry per digit.
        String numStr = data.getNum() + "";
        for (int i = 0; i < numStr.length(); i++) {
            numList.add(numStr.substring(i, i + 1));
        }
        ActivityNumView numView = helper.getView(R.id.tv_num);
        // The list is empty only when numStr is empty. In that case setData is skipped and the
        // view keeps its earlier content.
        if (numList.size() > 0) {
            numView.setData(numList);
        }
    }

}
