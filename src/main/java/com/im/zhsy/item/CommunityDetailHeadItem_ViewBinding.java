/*
 * ButterKnife view binding for CommunityDetailHeadItem. The constructor looks up each bound id in
 * the source view, checks its type and assigns the matching field on the target; unbind nulls
 * those fields and drops the target. Each instance can be unbound only once.
 */
package com.im.zhsy.item;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;

public class CommunityDetailHeadItem_ViewBinding implements Unbinder {
    private CommunityDetailHeadItem target;

    public CommunityDetailHeadItem_ViewBinding(CommunityDetailHeadItem target) {
        // The one-argument form searches the target view itself for its child views.
        this(target, target);
    }

    public CommunityDetailHeadItem_ViewBinding(CommunityDetailHeadItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is missing or the view has the wrong type.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
        target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", ContentTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
        target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CommunityDetailHeadItem target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the item drop its references to the child views.
        target.webview = null;
        target.tv_title = null;
        target.tv_read = null;
        target.tv_reply = null;
        target.tv_source = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_author = null;
        target.iv_user = null;
        target.fl_ad = null;
    }
}
