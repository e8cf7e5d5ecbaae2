/*
 * Picks one of twelve row layouts for each circle post and registers a matching provider for each,
 * all sharing context and showTopic. The type comes from the post's ad fields, its video field and
 * its thumbnail count, tested in a fixed order. finishInitialize runs after both fields are set so
 * the providers receive them.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.provider.CircleAdHubItemProvider;
import com.im.zhsy.provider.CircleAdItemProvider;
import com.im.zhsy.provider.CircleEightImageItemProvider;
import com.im.zhsy.provider.CircleFiveImageItemProvider;
import com.im.zhsy.provider.CircleFourImageItemProvider;
import com.im.zhsy.provider.CircleMoreImageItemProvider;
import com.im.zhsy.provider.CircleSevenImageItemProvider;
import com.im.zhsy.provider.CircleSixImageItemProvider;
import com.im.zhsy.provider.CircleTextItemProvider;
import com.im.zhsy.provider.CircleThreeImageItemProvider;
import com.im.zhsy.provider.CircleTwoImageItemProvider;
import com.im.zhsy.provider.CircleVedioItemProvider;
import com.im.zhsy.util.StringUtils;

import java.util.List;

public class NewCircleAdapter extends MultipleItemRvAdapter<CircleInfo, BaseViewHolder> {

    /**
     * Type ids for the providers; they are public and not final, so any code can reassign them.
     */
    public static int TEXT = 1;

    public static int MORE_IMAGE = 2;

    public static int VEDIO = 3;
    public static int AD = 0;
    public static int ADHUB = -1;
    public static int TWO = 4;
    public static int THREE = 5;
    public static int FOUR = 6;
    public static int FIVE = 7;
    public static int SIX = 8;
    public static int SEVEEN = 9;
    public static int EIGHT = 10;


    Context context;
    /**
     * Passed unchanged to every provider.
     */
    boolean showTopic;

    public NewCircleAdapter(List<CircleInfo> data, Context context, boolean showTopic) {
        super(data);
        this.context = context;
        this.showTopic = showTopic;
        finishInitialize();
    }

    @Override
    protected int getViewType(CircleInfo t) {

        // Order matters: an ad hub view wins over everything, then adv == 1, then a non-empty
        // video, and only then the thumbnail count.
        if (t.getAdHutView() != null)
            return ADHUB;
        if (t.getAdv() == 1)
            return AD;
        if (!StringUtils.isEmpty(t.getVideos()))
            return VEDIO;

        // An empty thumbnail list means a text-only post.
        if (t.getThumbs() != null && t.getThumbs().size() == 0) {
            return TEXT;
        }
        // One or nine thumbnails share the MORE_IMAGE layout.
        if (t.getThumbs() != null && (t.getThumbs().size() == 1 || t.getThumbs().size() == 9)) {
            return MORE_IMAGE;
        }
        // Counts of 2 to 8 each get their own type. Example: a post with no ad and no video and
        // three thumbnails returns THREE, which is 5.
        if (t.getThumbs() != null && t.getThumbs().size() == 2) {
            return TWO;
        }
        if (t.getThumbs() != null && t.getThumbs().size() == 3) {
            return THREE;
        }
        if (t.getThumbs() != null && t.getThumbs().size() == 4) {
            return FOUR;
        }
        if (t.getThumbs() != null && t.getThumbs().size() == 5) {
            return FIVE;
        }
        if (t.getThumbs() != null && t.getThumbs().size() == 6) {
            return SIX;
        }
        if (t.getThumbs() != null && t.getThumbs().size() == 7) {
            return SEVEEN;
        }
        if (t.getThumbs() != null && t.getThumbs().size() == 8) {
            return EIGHT;
        }
        // Reached when thumbs is null or holds more than nine items, such as ten.
        return MORE_IMAGE;
    }

    @Override
    public void registerItemProvider() {

        // Twelve providers are registered, one for each of the twelve type constants above.
        mProviderDelegate.registerProvider(new CircleTextItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleMoreImageItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleVedioItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleAdItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleTwoImageItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleThreeImageItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleFourImageItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleFiveImageItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleSixImageItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleSevenImageItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleEightImageItemProvider(context, showTopic));

        mProviderDelegate.registerProvider(new CircleAdHubItemProvider(context, showTopic));
    }


}
