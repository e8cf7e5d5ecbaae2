/*
 * Binds one award log entry to a row of the log list layout. The row shows the award amount with a
 * leading plus sign, the add time formatted by TimeUtil, and the title.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.util.TimeUtil;

public class ActivityLogItemProvider extends BaseItemProvider<ActivityLogInfo, BaseViewHolder> {
    Context context;

    public ActivityLogItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_activity_log_item;
    }


    @Override
    public void convert(BaseViewHolder helper, ActivityLogInfo data, int position) {

        // String.valueOf turns the amount into text before the plus sign is prefixed, so an award
        // of 5 shows as "+5".
        helper.setText(R.id.tv_money, "+" + String.valueOf(data.getAwardmoney()));
        helper.setText(R.id.tv_time, TimeUtil.TimeToData(data.getAddtime()));
        helper.setText(R.id.tv_title, data.getTitle());

    }

}
