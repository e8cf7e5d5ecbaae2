/*
 * Fills a text-only live-list row from a LiveInfoVO, setting the content and the nickname followed
 * by a fixed suffix. It is registered under NewLiveZhiBoAdapter.TEXT and inflates its own layout.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewLiveZhiBoAdapter;
import com.im.zhsy.model.LiveInfoVO;

public class LiveTextItemProvider extends BaseItemProvider<LiveInfoVO, BaseViewHolder> {
    Context context;
    public LiveTextItemProvider( Context        context) {
        this.context=context;
    }
    @Override
    public void convert(BaseViewHolder helper, LiveInfoVO data, int position) {
        helper.setText(R.id.tv_content,data.getContent());
        helper.setText(R.id.tv_time,data.getNickname()+"(直播员)");

    }

    @Override
    public int viewType() {
        // This value must match the type the multi-provider adapter assigns to text entries, or
        // those entries will never be routed to this provider.
        return NewLiveZhiBoAdapter.TEXT;
    }

    @Override
    public int layout() {
        return R.layout.fragment_live_text_item_item;
    }
}
