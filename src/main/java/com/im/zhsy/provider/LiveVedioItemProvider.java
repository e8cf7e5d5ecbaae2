/*
 * Fills a video row of the live list from a LiveInfoVO. The content and nickname are set the same
 * way as in the other live providers, and a thumbnail is loaded into a SimpleDraweeView. The
 * provider answers to NewLiveZhiBoAdapter.VEDIO.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewLiveZhiBoAdapter;
import com.im.zhsy.model.LiveInfoVO;
import com.im.zhsy.model.VideoInfo;

public class LiveVedioItemProvider extends BaseItemProvider<LiveInfoVO, BaseViewHolder> {
    Context context;
    public LiveVedioItemProvider( Context        context) {
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveInfoVO data, int position) {
        helper.setText(R.id.tv_content,data.getContent());
        helper.setText(R.id.tv_time,data.getNickname()+"(直播员)");
        SimpleDraweeView iv_logo=helper.getView(R.id.iv_logo);
        // Only the first video's thumb is shown, so getVideo() must hold at least one entry;
        // calling get(0) on an empty list throws IndexOutOfBoundsException.
        iv_logo.setImageURI(Uri.parse(data.getVideo().get(0).getThumb()));
    }
    
    
    @Override
    public int viewType() {
        return NewLiveZhiBoAdapter.VEDIO;
    }

    @Override
    public int layout() {
        return R.layout.fragment_live_vedio_text_item_item;
    }
}
