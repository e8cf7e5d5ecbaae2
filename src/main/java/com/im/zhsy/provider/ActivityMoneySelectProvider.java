/*
 * Renders one withdrawal amount as a selectable option. The amount is compared with the one given
 * at construction to choose red or neutral styling, and the "new" badge is shown only for the
 * amount 1.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.widget.TextView;

import java.util.Objects;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;

public class ActivityMoneySelectProvider extends BaseItemProvider<Integer, BaseViewHolder> {

    Context context;
    /**
     * The amount drawn as selected; it is set only in the constructor.
     */
    Integer money;

    public ActivityMoneySelectProvider(Context context, Integer money) {
        this.context = context;
        this.money = money;

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_money_select_item;
    }


    @Override
    public void convert(BaseViewHolder helper, Integer data, int position) {
        // Any exception during binding is caught and ignored, so the row keeps whatever was set
        // before the failure.
        try {
            helper.setText(R.id.tv_money, "提现" + data + "元");
            TextView textView = helper.getView(R.id.tv_money);
            // Objects.equals accepts null on either side. With money 10, an item of 10 gets red
            // text and the red outline, and any other item gets the tv0 style.
            if (Objects.equals(data, money)) {
                textView.setTextColor(context.getResources().getColor(R.color.red));
                textView.setBackground(context.getDrawable(R.drawable.button_red_empty_radio_4));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.tv0));
                textView.setBackground(context.getDrawable(R.drawable.button_tv0_empty_radio_4));
            }
            if (data == 1) {
                helper.setVisible(R.id.tv_new, true);
            } else {
                // setGone with false hides the badge so it takes no space; the other branch only
                // makes it visible.
                helper.setGone(R.id.tv_new, false);
            }
        } catch (Exception e) {

        }
    }
}
