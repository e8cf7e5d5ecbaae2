/*
 * Shows each String item as the tv_title text of R.layout.string_item, under view type 0, with no
 * change to the string.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;

public class PostChatLantItemProvider extends BaseItemProvider<String, BaseViewHolder> {


    Context context;

    public PostChatLantItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String data, int position) {
        helper.setText(R.id.tv_title, data);
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.string_item;
    }

}
