/*
 * Binds one pushed news entry into a row: its title with a trailing ">>", and its creation time
 * split by TimeUtil into a month-and-day text and a minute text.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.TimeUtil;

public class JpushItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    Context context;
    public JpushItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent item, final int position) {

        helper.setText(R.id.tv_title,item.getTitle()+">>");
        helper.setText(R.id.tv_time,TimeUtil.getMonthAndDay(item.getCreatime()));
        helper.setText(R.id.tv_current,TimeUtil.getMinute(item.getCreatime()));

    }

    @Override
    public int viewType() {
        // Returns 0; an adapter using this provider has to register it under that type.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_jpush_item;
    }


}
