/*
 * Shows SearchDataInfo search results in four layouts. getViewType chooses a layout from suburl
 * and, failing that, from whether a thumbnail is present. Four providers draw those rows, and each
 * receives the same context and search keyword.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.provider.HomeSearchPhotoItemProvider;
import com.im.zhsy.provider.HomeSearchTextAndImageItemProvider;
import com.im.zhsy.provider.HomeSearchTextItemProvider;
import com.im.zhsy.provider.HomeSearchVedioItemProvider;
import com.im.zhsy.util.StringUtils;

import java.util.List;

public class NewHomeSearchDataNewsAdapter extends MultipleItemRvAdapter<SearchDataInfo, BaseViewHolder> {

    /**
     * View type 3 is not used; VEDIO is 4, which equals the suburl value that selects it.
     */
    public static final int TEXT = 0;
    public static final int ONE_IMAGE = 1;
    public static final int PHOTO = 2;
    public static final int VEDIO = 4;


    Context context;
    String keyword;

    @Override
    protected int getViewType(SearchDataInfo item) {
        // suburl 4 wins before the thumbnail is checked, so a video item with or without a thumb
        // gets VEDIO.
        if (item.getSuburl() == 4) {
            return VEDIO;
        } else {
            // suburl 2 gives PHOTO whatever the thumb holds. Any other suburl falls to the
            // thumbnail test below.
            if (item.getSuburl() == 2) {
                return PHOTO;
            }
            // For suburl values other than 2 and 4, a thumb that StringUtils.isEmpty reports as
            // empty gives TEXT (0); for example, suburl 1 with a thumbnail gives ONE_IMAGE (1).
            if (StringUtils.isEmpty(item.getThumb())) {
                return TEXT;
            } else {
                return ONE_IMAGE;
            }
        }

    }

    public NewHomeSearchDataNewsAdapter(List<SearchDataInfo> data, Context context, String keyword) {
        super(data);
        this.context = context;
        this.keyword = keyword;
        // keyword and context are passed to all four providers during finishInitialize, so both
        // are set first.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeSearchTextItemProvider(context, keyword));
        mProviderDelegate.registerProvider(new HomeSearchTextAndImageItemProvider(context, keyword));
        mProviderDelegate.registerProvider(new HomeSearchVedioItemProvider(context, keyword));
        mProviderDelegate.registerProvider(new HomeSearchPhotoItemProvider(context, keyword));
    }

}
