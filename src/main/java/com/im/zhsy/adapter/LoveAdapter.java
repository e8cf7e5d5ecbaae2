/*
 * Lists UserInfo entries through the MultipleItemRvAdapter base and picks a row provider by how
 * many album entries a user has. getViewType maps an album size of 2 to 8 onto the constant of the
 * same value and any other size onto one, and registerItemProvider registers eight providers, one
 * for each code. The constructor sets the context before finishInitialize, so the providers are
 * built with it.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.provider.LoveItemEightProvider;
import com.im.zhsy.provider.LoveItemFiveProvider;
import com.im.zhsy.provider.LoveItemFourProvider;
import com.im.zhsy.provider.LoveItemProvider;
import com.im.zhsy.provider.LoveItemSevenProvider;
import com.im.zhsy.provider.LoveItemSixProvider;
import com.im.zhsy.provider.LoveItemThreeProvider;
import com.im.zhsy.provider.LoveItemTwoProvider;

import java.util.List;

public class LoveAdapter extends MultipleItemRvAdapter<UserInfo, BaseViewHolder> {

    Context context;

    /**
     * The context is assigned before finishInitialize, which runs registerItemProvider, where
     * every provider is built with it.
     */
    public LoveAdapter(List<UserInfo> data, Context context) {
        super(data);
        this.context = context;
        finishInitialize();
    }

    /**
     * View type codes from getViewType; each equals the album size it stands for, except one,
     * which covers every size outside 2 to 8.
     */
    public static final int one = 1;
    public static final int two = 2;
    public static final int three = 3;
    public static final int four = 4;
    public static final int five = 5;
    public static final int six = 6;
    public static final int seven = 7;
    public static final int eight = 8;

    /**
     * An album list of 3 entries returns three (3); one of 0, 1 or 9 entries falls through to one.
     * getAlbumlist() must return a non-null list, because size() is called on it with no check.
     */
    @Override
    protected int getViewType(UserInfo info) {
            if (info.getAlbumlist().size()==4){
                return four;
            }else if (info.getAlbumlist().size()==3){
                return three;
            }else if (info.getAlbumlist().size()==2){
                return two;
            }else if (info.getAlbumlist().size()==5){
                return five;
            }else if (info.getAlbumlist().size()==6){
                return six;
            }else if (info.getAlbumlist().size()==7){
                return seven;
            }else if (info.getAlbumlist().size()==8){
                return eight;
            }

        return one;
    }

    @Override
    public void registerItemProvider() {
        // Eight providers here, matching the eight codes getViewType can return.
        mProviderDelegate.registerProvider(new LoveItemProvider(context));
        mProviderDelegate.registerProvider(new LoveItemTwoProvider(context));
        mProviderDelegate.registerProvider(new LoveItemThreeProvider(context));
        mProviderDelegate.registerProvider(new LoveItemFourProvider(context));
        mProviderDelegate.registerProvider(new LoveItemFiveProvider(context));
        mProviderDelegate.registerProvider(new LoveItemSixProvider(context));
        mProviderDelegate.registerProvider(new LoveItemSevenProvider(context));
        mProviderDelegate.registerProvider(new LoveItemEightProvider(context));
    }
}
