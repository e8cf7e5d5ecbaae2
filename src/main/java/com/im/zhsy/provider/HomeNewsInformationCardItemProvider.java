/*
 * Binds the tip-off card in the home card strip, fed by a ConfigItemInfo rather than a
 * NewsContent. convert finds the two counters, wires the ask button, and then sets and animates
 * the counters from the item's count and adopted money. The ask button opens the post composer for
 * community 62 when the user is logged in, and the login flow otherwise.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.NewHomeNewsCardAdapter;
import com.im.zhsy.fragment.NewCircleAddFragment;
import com.im.zhsy.model.ConfigItemInfo;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.MarqueeView;

import me.trojx.dancingnumber.DancingNumberView;

public class HomeNewsInformationCardItemProvider extends BaseItemProvider<ConfigItemInfo, BaseViewHolder> {


    MarqueeView tv_title;
    /**
     * Both counters are fields reassigned on every bind, so they refer to the views of the row
     * bound last.
     */
    DancingNumberView tv_total;
    DancingNumberView tv_money;


    Context context;

    public HomeNewsInformationCardItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final ConfigItemInfo data, int position) {
        try {
            tv_total = helper.getView(R.id.tv_total);
            tv_money = helper.getView(R.id.tv_money);

            helper.setOnClickListener(R.id.tv_ask, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Login is checked when the button is tapped, not at bind time, so logging in
                    // after the card is shown takes effect on the next tap.
                    if (AppInfo.getInstance().isLogin()) {
                        Bundle bundle = new Bundle();
                        LocalCommunityInfo info = new LocalCommunityInfo();
                        // Id "62" is the same category that the scrolling tip-off list requests
                        // with cid "62".
                        info.setId("62");
                        info.setTitle("有奖报料");
                        bundle.putSerializable("data",info);
                        bundle.putBoolean("showTopic", true);
                        SharedFragmentActivity.startFragmentActivity(context, NewCircleAddFragment.class, bundle);
                    } else {
                        LoginUtil.instance.login(context);
                    }
                }
            });

            // Each number is turned into text by concatenation, and dance() is called after the
            // text is set, on every bind.
            tv_total.setText(data.getCount() + "");
            tv_total.dance();
            tv_money.setText(data.getAdoptmoney() + "");
            tv_money.dance();
        } catch (Exception e) {
        }
    }

    @Override
    public int viewType() {
        // The view type comes from NewHomeNewsCardAdapter rather than the home news adapter the
        // other providers use.
        return NewHomeNewsCardAdapter.INFORMATION;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_card_information;
    }

}
