/*
 * Feeds a RecyclerView of live-post entries and picks one of three row providers for each entry
 * from the media it carries: text only, attached files, or video. The library's finishInitialize()
 * calls registerItemProvider, and the providers are built from the stored context, so the context
 * is assigned before that call.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LiveInfoVO;
import com.im.zhsy.provider.LiveImagetemProvider;
import com.im.zhsy.provider.LiveTextItemProvider;
import com.im.zhsy.provider.LiveVedioItemProvider;

import java.util.List;

public class NewLiveZhiBoAdapter extends MultipleItemRvAdapter<LiveInfoVO, BaseViewHolder> {
    Context context;
    public static final int TEXT = 1;
    public static final int THREE_IMAGE = 2;
    public static final int VEDIO = 4;

    public NewLiveZhiBoAdapter(List<LiveInfoVO> datas, Context context) {
        super(datas);
        this.context = context;
        finishInitialize();
    }

    @Override
    protected int getViewType(LiveInfoVO t) {
        // && binds tighter than ||, so this test means "files non-empty or video non-empty". Video
        // takes priority: 3 files plus 1 video gives VEDIO (4), 3 files with no video gives
        // THREE_IMAGE (2), and neither gives TEXT (1).
        if (t.getFile() != null && t.getFile().size() != 0 || t.getVideo() != null && t.getVideo().size() != 0) {
            if (t.getFile() != null && t.getFile().size() != 0 && (t.getVideo() == null || t.getVideo().size() == 0)) {
                return THREE_IMAGE;
            } else if (t.getVideo() != null && t.getVideo().size() != 0) {
                return VEDIO;
            }
        }
        return TEXT;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LiveTextItemProvider(context));
        mProviderDelegate.registerProvider(new LiveImagetemProvider(context));
        mProviderDelegate.registerProvider(new LiveVedioItemProvider(context));
    }


}
