/*
 * Wires the fragment's annotated fields to views found in the inflated layout, and routes clicks
 * on its four clickable views to the fragment's onClick. The constructor looks up each view by id,
 * failing if one is missing or of the wrong type, and keeps the clickable views in fields of their
 * own. unbind later clears every bound field on the fragment and removes those listeners. The
 * binding holds the fragment from construction until unbind, and unbind can run only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class MyIntegralFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyIntegralFragment target;

  /**
   * Holds the tv_integral view so unbind can still remove its listener after the fragment's field
   * is cleared; the next three fields do the same for tv_circle_add, tv_user_add and iv_back.
   */
  private View view7f0907fb;

  private View view7f090793;

  private View view7f0908df;

  private View view7f0901a0;

  public MyIntegralFragment_ViewBinding(final MyIntegralFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in source or the view is not a
    // TextView, and the message names the field.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    // Clickable views are looked up untyped first and then cast, so the same View object can be
    // assigned to the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tv_integral' and method 'onClick'");
    target.tv_integral = Utils.castView(view, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view7f0907fb = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier one is still being
    // handled, so a quick double tap reaches onClick once. Every listener forwards the clicked
    // view, and onClick tells the four apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_integral_today = Utils.findRequiredViewAsType(source, R.id.tv_integral_today, "field 'tv_integral_today'", TextView.class);
    target.tv_circle_today = Utils.findRequiredViewAsType(source, R.id.tv_circle_today, "field 'tv_circle_today'", TextView.class);
    target.tv_circle_today_reply = Utils.findRequiredViewAsType(source, R.id.tv_circle_today_reply, "field 'tv_circle_today_reply'", TextView.class);
    target.tv_circle_today_zan = Utils.findRequiredViewAsType(source, R.id.tv_circle_today_zan, "field 'tv_circle_today_zan'", TextView.class);
    target.tv_news_today = Utils.findRequiredViewAsType(source, R.id.tv_news_today, "field 'tv_news_today'", TextView.class);
    target.tv_user_today = Utils.findRequiredViewAsType(source, R.id.tv_user_today, "field 'tv_user_today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_circle_add, "field 'tv_circle_add' and method 'onClick'");
    target.tv_circle_add = Utils.castView(view, R.id.tv_circle_add, "field 'tv_circle_add'", TextView.class);
    view7f090793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_news_today_reply = Utils.findRequiredViewAsType(source, R.id.tv_news_today_reply, "field 'tv_news_today_reply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_add, "field 'tv_user_add' and method 'onClick'");
    target.tv_user_add = Utils.castView(view, R.id.tv_user_add, "field 'tv_user_add'", TextView.class);
    view7f0908df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pb_circle = Utils.findRequiredViewAsType(source, R.id.pb_circle, "field 'pb_circle'", ProgressBar.class);
    target.pb_circle_reply = Utils.findRequiredViewAsType(source, R.id.pb_circle_reply, "field 'pb_circle_reply'", ProgressBar.class);
    target.pb_circle_zan = Utils.findRequiredViewAsType(source, R.id.pb_circle_zan, "field 'pb_circle_zan'", ProgressBar.class);
    target.pb_news = Utils.findRequiredViewAsType(source, R.id.pb_news, "field 'pb_news'", ProgressBar.class);
    target.pb_news_reply = Utils.findRequiredViewAsType(source, R.id.pb_news_reply, "field 'pb_news_reply'", ProgressBar.class);
    target.pb_user = Utils.findRequiredViewAsType(source, R.id.pb_user, "field 'pb_user'", ProgressBar.class);
    // rl_title must be bound here, before the fragment's initView pads it.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegralFragment target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.tv_today = null;
    target.tv_integral = null;
    target.tv_integral_today = null;
    target.tv_circle_today = null;
    target.tv_circle_today_reply = null;
    target.tv_circle_today_zan = null;
    target.tv_news_today = null;
    target.tv_user_today = null;
    target.tv_circle_add = null;
    target.tv_news_today_reply = null;
    target.tv_user_add = null;
    target.pb_circle = null;
    target.pb_circle_reply = null;
    target.pb_circle_zan = null;
    target.pb_news = null;
    target.pb_news_reply = null;
    target.pb_user = null;
    target.rl_title = null;
    target.iv_back = null;

    // Listeners are removed through the saved views because the fragment's fields were just
    // nulled; this also drops the listeners' references to the fragment.
    view7f0907fb.setOnClickListener(null);
    view7f0907fb = null;
    view7f090793.setOnClickListener(null);
    view7f090793 = null;
    view7f0908df.setOnClickListener(null);
    view7f0908df = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
