/*
 * Shows CommunityInfo posts in three layouts: pinned, text-only and with attachments. getViewType
 * sorts each post from its istop flag and attachment list. The three registered providers draw
 * those rows, and the text and image providers also receive the keyword and showDisplay flag.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.provider.HomeCommunityImageItemProvider;
import com.im.zhsy.provider.HomeCommunityTextItemProvider;
import com.im.zhsy.provider.HomeCommunityTopItemProvider;

import java.util.List;

public class NewHomeCommunityAdapter extends MultipleItemRvAdapter<CommunityInfo, BaseViewHolder> {
    public static final int TOP = 0;
    public static final int TEXT = 1;
    public static final int ONE_IMAGE = 2;

    Context context;
    boolean showDisplay;
    String keyword;


    @Override
    protected int getViewType(CommunityInfo item) {
        // The pinned check comes first, so a post with istop == 1 gets TOP (0) even if it has
        // images.
        if (item.getIstop() == 1)
            return TOP;
        else {
            // A null attachment list skips this block and falls to the final TEXT. An empty list
            // gives TEXT (1), and any list with at least one entry gives ONE_IMAGE (2); for
            // example, three attachments give 2.
            if (item.getAttachments() != null) {

                if (item.getAttachments().size() == 0) {

                    return TEXT;
                } else if (item.getAttachments().size() > 0) {
                    return ONE_IMAGE;
                }

            }
            return TEXT;
        }
    }

    public NewHomeCommunityAdapter(List<CommunityInfo> data, Context context, String keyword, boolean showDisplay) {
        super(data);
        this.showDisplay = showDisplay;
        this.keyword = keyword;
        this.context = context;
        // The providers are built from keyword, showDisplay and context during registration, so
        // all three fields are assigned before finishInitialize.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeCommunityTopItemProvider(context));
        mProviderDelegate.registerProvider(new HomeCommunityTextItemProvider(context, keyword, showDisplay));
        mProviderDelegate.registerProvider(new HomeCommunityImageItemProvider(context, keyword, showDisplay));
    }

}
