/*
 * Binds withdrawal amount options, showing each amount inside a fixed label. The option at the
 * index given at construction is coloured red, and every other option uses the tv0 colour.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;

public class MoneyItemProvider extends BaseItemProvider<Integer, BaseViewHolder> {
    Context context;
    int pos;

    public MoneyItemProvider(int pos, Context context) {
        this.context = context;
        this.pos = pos;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.money_item;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer data, int position) {
        // The colour is set in both branches because a recycled row would otherwise keep the red
        // of an earlier selection. With pos 2, only the third entry is red.
        if (position == pos) {
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.red));
        } else {
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.tv0));
        }
        helper.setText(R.id.tv_money, "提现" + data + "元");
    }
}
