/*
 * Generated ButterKnife binding that wires each view field of HomeNewsVillageDetailHeadItem to a
 * view in its inflated layout, and clears them again on unbind. ButterKnife.bind(this, this) in
 * the item's onFinishAddView locates this class and builds it with the item as both target and
 * view source.
 */
package com.im.zhsy.item;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;

public class HomeNewsVillageDetailHeadItem_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and then used as the marker that the bindings are already cleared.
     */
    private HomeNewsVillageDetailHeadItem target;

    /**
     * Uses the item itself as the view tree to search.
     */
    public HomeNewsVillageDetailHeadItem_ViewBinding(HomeNewsVillageDetailHeadItem target) {
        this(target, target);
    }

    public HomeNewsVillageDetailHeadItem_ViewBinding(HomeNewsVillageDetailHeadItem target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type. A layout change therefore surfaces at bind time rather than
        // later as a null view.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
        target.ld_leader = Utils.findRequiredViewAsType(source, R.id.ld_leader, "field 'ld_leader'", LeaderItem.class);
        target.rt_news = Utils.findRequiredViewAsType(source, R.id.rt_news, "field 'rt_news'", RecommentItem.class);
        target.rt_report = Utils.findRequiredViewAsType(source, R.id.rt_report, "field 'rt_report'", ReporterItem.class);
        target.iv_speak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'iv_speak'", ImageView.class);
        target.nr_news = Utils.findRequiredViewAsType(source, R.id.nr_news, "field 'nr_news'", NewsRecommentHeaderItem.class);
        target.ll_envelopes = Utils.findRequiredViewAsType(source, R.id.ll_envelopes, "field 'll_envelopes'", LinearLayout.class);
        target.tv_envelopes_title = Utils.findRequiredViewAsType(source, R.id.tv_envelopes_title, "field 'tv_envelopes_title'", ContentTextView.class);
        target.tv_envelopes_des = Utils.findRequiredViewAsType(source, R.id.tv_envelopes_des, "field 'tv_envelopes_des'", ContentTextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);

    }

    @Override
    public void unbind() {
        HomeNewsVillageDetailHeadItem target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be collected while the item object lives on; the
        // item's view methods cannot be used after this.
        target.webview = null;

        target.tv_title = null;
        target.tv_time = null;
        target.tv_count = null;
        target.tv_source = null;
        target.fl_ad = null;
        target.ld_leader = null;
        target.rt_news = null;
        target.rt_report = null;
        target.iv_speak = null;
        target.nr_news = null;
        target.ll_envelopes = null;
        target.tv_envelopes_title = null;
        target.tv_envelopes_des = null;
        target.tv_comment = null;
    }
}
