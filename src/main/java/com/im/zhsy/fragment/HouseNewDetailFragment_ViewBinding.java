/*
 * Binds the fields of a HouseNewDetailFragment to views in its layout and sends taps on nine of
 * those views to the fragment's onClick. The constructor looks up each view by id and casts it to
 * the field's type. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses all of this: it clears every field and listener and drops
 * the fragment. The object is made once per fragment and its root view and may be unbound only
 * once; a second unbind throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.LabelsView;
import com.im.zhsy.view.loopview.AdLoopView;

public class HouseNewDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private HouseNewDetailFragment target;

  /**
   * This field and the eight below hold the clickable views, so unbind can detach their listeners
   * after the fragment fields are cleared.
   */
  private View view7f0908c3;

  private View view7f0901a0;

  private View view7f090200;

  private View view7f0901f8;

  private View view7f0908be;

  private View view7f090839;

  private View view7f090794;

  private View view7f0906ae;

  private View view7f090692;

  @UiThread
  public HouseNewDetailFragment_ViewBinding(final HouseNewDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, then kept
    // and given a listener.
    View view;
    // Fails with the given description if the id is absent from the layout or the view has the
    // wrong type.
    target.lv_house = Utils.findRequiredViewAsType(source, R.id.lv_house, "field 'lv_house'", AdLoopView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_kaipan = Utils.findRequiredViewAsType(source, R.id.tv_kaipan, "field 'tv_kaipan'", TextView.class);
    target.tv_renuan = Utils.findRequiredViewAsType(source, R.id.tv_renuan, "field 'tv_renuan'", TextView.class);
    target.lv_num = Utils.findRequiredViewAsType(source, R.id.lv_num, "field 'lv_num'", LabelsView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    // Unlike findRequiredViewAsType, this keeps the untyped view as well, so the same object can
    // be cast into the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view7f0908c3 = view;
    // The debouncing listener drops rapid repeated taps. Accepted taps all go to the fragment's
    // single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'iv_tel' and method 'onClick'");
    target.iv_tel = Utils.castView(view, R.id.iv_tel, "field 'iv_tel'", ImageView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view7f0908be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.rv_circle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rv_circle'", RecyclerView.class);
    target.rv_unittype = Utils.findRequiredViewAsType(source, R.id.rv_unittype, "field 'rv_unittype'", RecyclerView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_news_more, "field 'tv_news_more' and method 'onClick'");
    target.tv_news_more = Utils.castView(view, R.id.tv_news_more, "field 'tv_news_more'", TextView.class);
    view7f090839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle_more, "field 'tv_circle_more' and method 'onClick'");
    target.tv_circle_more = Utils.castView(view, R.id.tv_circle_more, "field 'tv_circle_more'", TextView.class);
    view7f090794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unittype, "field 'rl_unittype' and method 'onClick'");
    target.rl_unittype = Utils.castView(view, R.id.rl_unittype, "field 'rl_unittype'", RelativeLayout.class);
    view7f0906ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onClick'");
    target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNewDetailFragment target = this.target;
    // Calling unbind twice throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above already sees this binding as unbound.
    this.target = null;

    // Nulling the fields means the fragment no longer references these views once unbound.
    target.lv_house = null;
    target.tv_name = null;
    target.tv_kaipan = null;
    target.tv_renuan = null;
    target.lv_num = null;
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.tv_title = null;
    target.app_bar = null;
    target.iv_back = null;
    target.iv_tel = null;
    target.iv_share = null;
    target.tv_price = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_tel = null;
    target.rv_circle = null;
    target.rv_unittype = null;
    target.rv_photo = null;
    target.tv_news_more = null;
    target.tv_circle_more = null;
    target.rl_unittype = null;
    target.rl_photo = null;

    // Each listener refers to the fragment, so it is detached here before the stored view
    // reference is dropped.
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0908be.setOnClickListener(null);
    view7f0908be = null;
    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f090794.setOnClickListener(null);
    view7f090794 = null;
    view7f0906ae.setOnClickListener(null);
    view7f0906ae = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
  }
}
