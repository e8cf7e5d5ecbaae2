/*
 * Hosts a ready-made ad view held by the CircleInfo inside the row's frame, for the adapter's
 * ADHUB type. The provider draws nothing itself; it only moves the view into place.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleAdapter;
import com.im.zhsy.model.CircleInfo;

public class CircleAdHubItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {
    Context context;
    boolean showTopic;

    public CircleAdHubItemProvider(Context context, boolean showTopic) {
        this.context = context;
        this.showTopic = showTopic;
    }

    @Override
    public int viewType() {

        return NewCircleAdapter.ADHUB;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_adhub_item;
    }


    @Override
    public void convert(BaseViewHolder helper, CircleInfo data, int position) {

        try {
            FrameLayout fl = helper.getView(R.id.fl_ad);
            // Clearing first stops a recycled frame from holding the previous row's ad next to the
            // new one.
            fl.removeAllViews();
            // A view can have only one parent, so the ad view is detached from any earlier
            // frame before it is added here.
            View adView = (View) data.getAdHutView();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            fl.addView(adView);
        } catch (Exception e) {

        }


    }
}
