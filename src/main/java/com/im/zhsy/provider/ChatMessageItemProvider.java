/*
 * Supplies the layout for chat message rows with view type 0; convert binds no data, so each row
 * shows the layout as inflated.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.BaseInfo;

public class ChatMessageItemProvider extends BaseItemProvider<BaseInfo, BaseViewHolder> {
    Context context;

    public ChatMessageItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_chat_message_list_item_item;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseInfo data, int position) {

    }
}
