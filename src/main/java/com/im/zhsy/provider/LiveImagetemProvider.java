/*
 * Fills a row of the live list for a LiveInfoVO entry that has files. It sets the content text and
 * the nickname followed by a fixed suffix. It then rebuilds a container so that it holds one
 * LiveTextImageItemItem for each entry of getFile(). The provider is registered under
 * NewLiveZhiBoAdapter.THREE_IMAGE with its own layout.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewLiveZhiBoAdapter;
import com.im.zhsy.item.LiveTextImageItemItem;
import com.im.zhsy.model.LiveInfoVO;

public class LiveImagetemProvider extends BaseItemProvider<LiveInfoVO, BaseViewHolder> {
    Context context;
    public LiveImagetemProvider( Context        context) {
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveInfoVO data, int position) {
        helper.setText(R.id.tv_content,data.getContent());
        helper.setText(R.id.tv_time,data.getNickname()+"(直播员)");
        LinearLayout ll_logo=helper.getView(R.id.ll_logo);
        // Holders are reused, so the children left by an earlier item are cleared first; without
        // this, a row would show old images as well as its own. An entry with three files ends
        // with exactly three child views.
        ll_logo.removeAllViews();
        for(int i=0;i<data.getFile().size();i++){
            LiveTextImageItemItem item=new LiveTextImageItemItem(context);
            item.showData(data.getFile().get(i));
            ll_logo.addView(item);
        }
    }


    @Override
    public int viewType() {
        return NewLiveZhiBoAdapter.THREE_IMAGE;
    }

    @Override
    public int layout() {
        return R.layout.fragment_live_image_item_item;
    }
}
