/*
 * Shows ImageItem entries for an image upload, choosing a tile kind per item. An item with an
 * empty path becomes upload_add, and any other becomes upload_img. The two providers registered in
 * registerItemProvider draw those kinds. ImageItemProvider gets the selected images from
 * ImagePickStore and the limit; ImagePhotoItemProvider gets the padding width.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePickStore;
import com.im.zhsy.provider.ImageItemProvider;
import com.im.zhsy.provider.ImagePhotoItemProvider;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends MultipleItemRvAdapter<ImageItem, BaseViewHolder> {

    /**
     * View type codes returned by getViewType to route each item to its provider.
     */
    public static int upload_add = 1;
    public static int upload_img = 2;

    int limit;

    Context context;

    private ArrayList<ImageItem> mSelectedImages;

    private int paddingWidth;


    @Override
    protected int getViewType(ImageItem homeNewsInfo) {
        // An item whose path is empty, such as a placeholder entry added for the add tile, maps to
        // upload_add; any item with a path maps to upload_img.
        if (StringUtils.isEmpty(homeNewsInfo.path)) {
            return upload_add;
        }
        else{
            return upload_img;
        }
    }

    public ImageListAdapter(@Nullable List<ImageItem> data, int limit,int paddingWidth,Context context) {
        super(data);
        this.limit = limit;
        this.context = context;
        this.paddingWidth = paddingWidth;
        // Fetched before finishInitialize, because registerItemProvider, which runs from there,
        // passes this list to ImageItemProvider.
        this.mSelectedImages = ImagePickStore.getInstance().getSelectedImages();
        // Must come last: registerItemProvider reads context, limit, paddingWidth and
        // mSelectedImages, so each has to be assigned first.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        this.mProviderDelegate.registerProvider(new ImageItemProvider(context,mSelectedImages,limit));
        this.mProviderDelegate.registerProvider(new ImagePhotoItemProvider(context,paddingWidth));
    }
}
