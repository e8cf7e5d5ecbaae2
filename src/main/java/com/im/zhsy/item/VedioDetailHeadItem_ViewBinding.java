/*
 * Binds the views of a VedioDetailHeadItem. The constructor looks up each required child by id
 * under a root view and stores it in the item's fields. unbind clears those fields so the item
 * stops holding the views. The binding keeps its target only until unbind, which may run once.
 */
package com.im.zhsy.item;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;

public class VedioDetailHeadItem_ViewBinding implements Unbinder {
  private VedioDetailHeadItem target;

  /**
   * Uses the item itself as the root view that the child lookups search.
   */
  public VedioDetailHeadItem_ViewBinding(VedioDetailHeadItem target) {
    this(target, target);
  }

  public VedioDetailHeadItem_ViewBinding(VedioDetailHeadItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // layout must contain all eight views.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyJZVideoPlayerStandard.class);
    target.nr_news = Utils.findRequiredViewAsType(source, R.id.nr_news, "field 'nr_news'", NewsRecommentHeaderItem.class);
  }

  @Override
  public void unbind() {
    VedioDetailHeadItem target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_count = null;
    target.tv_source = null;
    target.fl_ad = null;
    target.player = null;
    target.nr_news = null;
  }
}
