/*
 * Fills one withdrawal record row with the amount inside "提取现金…元", the status name and description
 * as given, and the update time formatted by TimeUtil.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.ActivityMoneyWithDrawalInfo;
import com.im.zhsy.util.TimeUtil;

public class ActivityMoneyWithDrawalItemProvider extends BaseItemProvider<ActivityMoneyWithDrawalInfo, BaseViewHolder> {
    Context context;

    public ActivityMoneyWithDrawalItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_activity_money_withdrawal_item;
    }


    @Override
    public void convert(BaseViewHolder helper, ActivityMoneyWithDrawalInfo data, int position) {

        // An amount of 20 renders as "提取现金20元".
        helper.setText(R.id.tv_money, "提取现金" + String.valueOf(data.getMoney()) + "元");
        helper.setText(R.id.tv_status, data.getStatusname());
        helper.setText(R.id.tv_des, data.getDes());
        // The row shows the update time, not a creation time.
        helper.setText(R.id.tv_time, TimeUtil.TimeToData(data.getUpdate_time()));
    }
}
