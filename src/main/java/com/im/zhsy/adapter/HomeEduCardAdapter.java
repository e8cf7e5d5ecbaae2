/*
 * Lists RecommentInfo cards through one provider, EduCardItemProvider, which gets the caller's
 * Context and a size value.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.provider.EduCardItemProvider;

import java.util.List;

public class HomeEduCardAdapter extends MultipleItemRvAdapter<RecommentInfo, BaseViewHolder> {
    Context context;
    /**
     * Holds the constructor argument hWidth unchanged and hands it to the provider as its size
     * value.
     */
    int      height;
    public HomeEduCardAdapter(List<RecommentInfo> data, Context c, int hWidth ) {
        super(data);
        context=c;
        height = hWidth;
        // Called last so that the provider is built with context and height already set.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new EduCardItemProvider(context, height));
    }

    @Override
    protected int getViewType(RecommentInfo recommentInfo) {
        // All cards share view type 0.
        return 0;
    }
}
