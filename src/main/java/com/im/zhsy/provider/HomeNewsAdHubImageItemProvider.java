/*
 * Binds an advertisement row that embeds a ready-made ad View carried by the item, placing it
 * inside the row's FrameLayout each time the row is bound.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.NewsContent;
import com.umeng.analytics.MobclickAgent;

public class HomeNewsAdHubImageItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    Context context;

    public HomeNewsAdHubImageItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.AD_HUT;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_adhub;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            // Logs an ad-shown event on every bind, so a row scrolled back into view is counted
            // again.
            MobclickAgent.onEvent(context, "click_list_ad_show");
            FrameLayout layout_ad = helper.getView(R.id.fl_ad);
            // Clears the view left in the container by the row's previous binding.
            layout_ad.removeAllViews();
            View adView = (View) data.getAdHutView();
            // A View can have only one parent, and addView throws if it already has one, so the ad
            // view is first detached from whatever row showed it before.
            if (adView != null && adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // A null ad view reaches addView unchanged; any exception it raises is caught and
            // ignored below.
            layout_ad.addView(adView);

        } catch (Exception e) {

        }
    }
}
