/*
 * Binds one award record row. It sets the user name, the add time formatted by TimeUtil, the
 * amount followed by "元", and the avatar loaded into a SimpleDraweeView from the head picture
 * address.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.util.TimeUtil;

public class ActivityRedListItemProvider extends BaseItemProvider<ActivityLogInfo, BaseViewHolder> {
    Context context;

    public ActivityRedListItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_red_list_item;
    }


    @Override
    public void convert(BaseViewHolder helper, ActivityLogInfo data, int position) {
        helper.setText(R.id.tv_name, data.getUsername());
        helper.setText(R.id.tv_time, TimeUtil.TimeToData(data.getAddtime()));
        // This is plain string concatenation, so an award value of 2.5 shows as "2.5元" with no
        // further formatting.
        helper.setText(R.id.tv_money, data.getAwardmoney() + "元");
        SimpleDraweeView ivUser = helper.getView(R.id.iv_user);
        ivUser.setImageURI(Uri.parse(data.getHeadpic()));

    }
}
