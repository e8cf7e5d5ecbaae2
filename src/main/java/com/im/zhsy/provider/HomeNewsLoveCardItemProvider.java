/*
 * Binds the matchmaking card in the home card strip from a ConfigItemInfo. convert shows the man
 * and woman counts, sets the progress bar to the men's share in whole percent, and makes tv_love
 * open the 相亲交友 screen. The whole body sits in a try block whose catch is empty.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsCardAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ConfigItemInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.text.NumberFormat;

public class HomeNewsLoveCardItemProvider extends BaseItemProvider<ConfigItemInfo, BaseViewHolder> {


    ProgressBar pb_love;

    Context context;

    public HomeNewsLoveCardItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final ConfigItemInfo data, int position) {
        try {
            pb_love = helper.getView(R.id.pb_love);
            helper.setText(R.id.tv_man, data.getMan() + "");
            helper.setText(R.id.tv_woman, data.getWoman() + "");

            // getInstance uses the default locale, and allowing zero fraction digits rounds the
            // share to a whole number.
            NumberFormat numberFormat = NumberFormat.getInstance();

            // 不保留小数位
            numberFormat.setMaximumFractionDigits(0);

            // This is the men's share in percent. For example, 3 men and 1 woman gives 3/4*100 =
            // 75.0, formatted "75"; 2 men and 1 woman gives 66.67, formatted "67".
            String result = numberFormat.format(data.getWoman() + data.getMan() == 0 ? 0 : (float) data.getMan() / (float) (data.getWoman() + data.getMan()) * 100);

            // When both counts are 0 the share is taken as 0, so the progress is reset
            // and the tv_love listener below is still set.
            pb_love.setProgress(Integer.valueOf(result));

            // The listener is only set if none of the lines above throw, since an exception skips
            // straight to the empty catch.
            helper.setOnClickListener(R.id.tv_love, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ActionInfo action = new ActionInfo();
                    action.setActiontype(ActionInfo.相亲交友);
                    action.setType("1");
                    JumpFragmentUtil.instance.startActivity(context, action);

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int viewType() {
        return NewHomeNewsCardAdapter.LOVE;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_card_love;
    }

}
