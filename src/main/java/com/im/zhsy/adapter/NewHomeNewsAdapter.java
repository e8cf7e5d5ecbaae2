/*
 * Shows a mixed NewsContent feed in up to 22 layouts. getViewType maps each item's displaytype to
 * a view type. The list-wide type string changes two cases: big single images on an "image" list
 * and big videos on a "video" list. registerItemProvider adds 22 providers, one for each layout,
 * all sharing the stored context. A displaytype with no case here is shown as plain text.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.provider.HomeJobCardItemProvider;
import com.im.zhsy.provider.HomeMediaAuthorCardItemProvider;
import com.im.zhsy.provider.HomeNewCommunityTextItemProvider;
import com.im.zhsy.provider.HomeNewsAdBigImageItemProvider;
import com.im.zhsy.provider.HomeNewsAdHubImageItemProvider;
import com.im.zhsy.provider.HomeNewsAdSmallImageItemProvider;
import com.im.zhsy.provider.HomeNewsBigImageItemProvider;
import com.im.zhsy.provider.HomeNewsCardItemProvider;
import com.im.zhsy.provider.HomeNewsDynamicItemProvider;
import com.im.zhsy.provider.HomeNewsDynamicVedioItemProvider;
import com.im.zhsy.provider.HomeNewsGovermentItemProvider;
import com.im.zhsy.provider.HomeNewsLiveItemProvider;
import com.im.zhsy.provider.HomeNewsOneImageItemProvider;
import com.im.zhsy.provider.HomeNewsPhotoItemProvider;
import com.im.zhsy.provider.HomeNewsSecondHouseCardItemProvider;
import com.im.zhsy.provider.HomeNewsSpecialCardItemProvider;
import com.im.zhsy.provider.HomeNewsTextItemProvider;
import com.im.zhsy.provider.HomeNewsThreeImageItemProvider;
import com.im.zhsy.provider.HomeNewsTopicCardItemProvider;
import com.im.zhsy.provider.HomeNewsVedioItemProvider;
import com.im.zhsy.provider.HomeNewsVedioPlayItemProvider;
import com.im.zhsy.provider.HomeVedioCardItemProvider;

import java.util.List;

public class NewHomeNewsAdapter extends MultipleItemRvAdapter<NewsContent, BaseViewHolder> {
    /**
     * Positive codes mostly equal the displaytype that selects them. VEDIO_BIG_PLAY (8) and
     * ONE_IMAGE_BIG_PHOTO (9) are reached only through the type string, not through displaytype 8
     * or 9.
     */
    public static final int TEXT = 1;
    public static final int ONE_IMAGE = 2;
    public static final int ONE_IMAGE_BIG = 3;
    public static final int THREE_IMAGE = 4;
    public static final int VEDIO_BIG = 5;
    public static final int LIVE_BIG = 6;
    public static final int COMMUNITY_TEXT = 7;
    public static final int VEDIO_BIG_PLAY = 8;
    public static final int ONE_IMAGE_BIG_PHOTO = 9;
    public static final int SPECIAL = 10;
    public static final int TOPIC = 11;
    public static final int AD_BIG_IMAGE = 12;
    public static final int AD_SMALL_IMAGE = 13;
    public static final int DYNAMIC = 14;
    public static final int DYNAMIC_VEDIO = 15;

    /**
     * These negative codes are also returned unchanged when displaytype holds the same value, e.g.
     * -7 gives AD_HUT.
     */
    public static final int AD_HUT = -7;
    public static final int SECOND_HOUSE = -1;
    public static final int SMALL_VEDIO = -5;
    public static final int MEDIA_AUTHOR = -6;
    public static final int SPECIAL_GOVERMENT = -2;
    public static final int NEWS_INFOMATION = -3;
    public static final int POST_JOB = -4;

    /**
     * The list kind read by getViewType. It must not be null when any item has displaytype 3 or 5,
     * since equals is called on it.
     */
    String type;

    Context context;


    public NewHomeNewsAdapter(List<NewsContent> data, Context context, String type) {
        super(data);
        this.context = context;
        this.type = type;

        // type and context are assigned before finishInitialize, because provider registration
        // uses context.
        finishInitialize();
    }

    @Override
    protected int getViewType(NewsContent item) {

        // Checks run in order and the first match returns. A displaytype matching none of them,
        // such as 8, 9 or 0, reaches the TEXT fallback.
        if (item.getDisplaytype() == 1) {
            return TEXT;
        } else if (item.getDisplaytype() == 2) {
            return ONE_IMAGE;
        } else if (item.getDisplaytype() == 3) {

            // Displaytype 3 on a list whose type is "image" gives 9; on any other list type it
            // gives 3.
            if (type.equals("image"))
                return ONE_IMAGE_BIG_PHOTO;
            else
                return ONE_IMAGE_BIG;
        } else if (item.getDisplaytype() == 4) {
            return THREE_IMAGE;
        } else if (item.getDisplaytype() == 5) {
            // Displaytype 5 on a "video" list gives 8, a playable big video; elsewhere it gives 5.
            if (type.equals("video"))
                return VEDIO_BIG_PLAY;
            else
                return VEDIO_BIG;
        } else if (item.getDisplaytype() == 6)
            return LIVE_BIG;
        else if (item.getDisplaytype() == 7)
            return COMMUNITY_TEXT;
        else if (item.getDisplaytype() == -1)
            return SECOND_HOUSE;
        else if (item.getDisplaytype() == -2)
            return SPECIAL_GOVERMENT;
        else if (item.getDisplaytype() == -3)
            return NEWS_INFOMATION;
        else if (item.getDisplaytype() == -4)
            return POST_JOB;
        else if (item.getDisplaytype() == 10)
            return SPECIAL;
        else if (item.getDisplaytype() == 11)
            return TOPIC;
        else if (item.getDisplaytype() == 12)
            return AD_BIG_IMAGE;
        else if (item.getDisplaytype() == 13)
            return AD_SMALL_IMAGE;
        else if (item.getDisplaytype() == AD_HUT)
            return AD_HUT;
        else if (item.getDisplaytype() == SMALL_VEDIO)
            return SMALL_VEDIO;
        else if (item.getDisplaytype() == MEDIA_AUTHOR)
            return MEDIA_AUTHOR;
        else if (item.getDisplaytype() == DYNAMIC)
            return DYNAMIC;
        else if (item.getDisplaytype() == DYNAMIC_VEDIO)
            return DYNAMIC_VEDIO;


        // Fallback for unknown display types, so any item still gets a registered layout (TEXT,
        // 1).
        return TEXT;
    }


    @Override
    public void registerItemProvider() {
        // Twenty-two providers, one per constant above. Each provider's reported view type must
        // match a value that getViewType returns.
        mProviderDelegate.registerProvider(new HomeNewsTextItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsOneImageItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsBigImageItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsAdBigImageItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsAdSmallImageItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsThreeImageItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsVedioItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsLiveItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsVedioPlayItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsPhotoItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsSecondHouseCardItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewCommunityTextItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsGovermentItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsCardItemProvider(context));
        mProviderDelegate.registerProvider(new HomeJobCardItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsSpecialCardItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsTopicCardItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsAdHubImageItemProvider(context));
        mProviderDelegate.registerProvider(new HomeVedioCardItemProvider(context));
        mProviderDelegate.registerProvider(new HomeMediaAuthorCardItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsDynamicItemProvider(context));
        mProviderDelegate.registerProvider(new HomeNewsDynamicVedioItemProvider(context));



    }

}
