/*
 * Shows ImageItem entries for a photo or video picker, choosing a tile per item. getViewType sorts
 * each item by path and MIME type into three codes. The three providers registered in
 * registerItemProvider draw them. The two select providers share isUploadImage and paddingWidth,
 * and ImagePhotoItemProvider gets only paddingWidth.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.provider.ImagePhotoItemProvider;
import com.im.zhsy.provider.ImageSelectPhotoItemProvider;
import com.im.zhsy.provider.ImageSelectVedioItemProvider;
import com.im.zhsy.util.StringUtils;

import java.util.List;

public class ImageSelectListAdapter extends MultipleItemRvAdapter<ImageItem, BaseViewHolder> {

    /**
     * View type codes by which getViewType routes each item to a provider.
     */
    public static int upload_add = 1;
    public static int upload_img = 2;

    /**
     * Code for items whose MIME type is exactly video/mp4.
     */
    public static int upload_vedio_add = 3;

    /**
     * Set once in the constructor and passed to both select providers when they are registered;
     * changing it later does not reach providers already created.
     */
    public boolean isUploadImage;

    private int paddingWidth;

    Context context;

    @Override
    protected int getViewType(ImageItem homeNewsInfo) {
        // The path is checked first, so an item with an empty path is upload_add without its
        // mimeType being read.
        if (StringUtils.isEmpty(homeNewsInfo.path)) {
            return upload_add;
        }
        else if(!StringUtils.isEmpty(homeNewsInfo.path) && homeNewsInfo.mimeType.equals("video/mp4")){
            return upload_vedio_add;
        }
        else{
            return upload_img;
        }
    }

    public ImageSelectListAdapter(@Nullable List<ImageItem> data, boolean isUploadImage, int paddingWidth, Context context) {
        super(data);
        this.isUploadImage = isUploadImage;
        this.paddingWidth = paddingWidth;
        this.context = context;
        // Runs after all fields are assigned, because it calls registerItemProvider, which passes
        // context, isUploadImage and paddingWidth to the providers.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        this.mProviderDelegate.registerProvider(new ImageSelectPhotoItemProvider(context,isUploadImage,paddingWidth));
        this.mProviderDelegate.registerProvider(new ImageSelectVedioItemProvider(context,isUploadImage,paddingWidth));
        this.mProviderDelegate.registerProvider(new ImagePhotoItemProvider(context,paddingWidth));
    }
}
