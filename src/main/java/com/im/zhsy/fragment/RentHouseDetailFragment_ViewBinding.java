/*
 * Connects RentHouseDetailFragment's view fields to an inflated layout and routes its clicks. The
 * constructor looks up each id in source, casts the view and assigns it to the fragment's field.
 * It gives the back, share and tel views a debouncing listener that forwards to the fragment's
 * onClick, and keeps those three views so unbind can detach the listeners later. unbind nulls
 * every field and listener and works only once per binding.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.loopview.AdLoopView;

public class RentHouseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RentHouseDetailFragment target;

  /**
   * This field and the next two hold the clickable views only so that unbind can clear their
   * listeners.
   */
  private View ivBackView;

  private View ivShareView;

  private View tvTelView;

  /**
   * Each required lookup throws if its id is missing from source or has the wrong type. The quoted
   * description names the field in that error, so source must be the fragment's inflated layout.
   */
  public RentHouseDetailFragment_ViewBinding(final RentHouseDetailFragment target, View source) {
    this.target = target;

    target.lv_house = Utils.findRequiredViewAsType(source, R.id.lv_house, "field 'lv_house'", AdLoopView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // Reused for the three clickable views, each of which is looked up, cast, remembered and given
    // a listener in turn.
    View view;
    // Looked up as a plain View first because the same object gets both the field assignment and
    // the click listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the fragment's onClick can tell the three views
        // apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_mprice = Utils.findRequiredViewAsType(source, R.id.tv_mprice, "field 'tv_mprice'", TextView.class);
    target.tv_build_time = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tv_build_time'", TextView.class);
    target.tv_hface = Utils.findRequiredViewAsType(source, R.id.tv_hface, "field 'tv_hface'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_hdec = Utils.findRequiredViewAsType(source, R.id.tv_hdec, "field 'tv_hdec'", TextView.class);
    target.tv_htype = Utils.findRequiredViewAsType(source, R.id.tv_htype, "field 'tv_htype'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_contact_type = Utils.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tv_contact_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onClick'");
    target.tv_tel = Utils.castView(view, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentHouseDetailFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old layout; fragment code that
    // reaches these fields after unbind sees null.
    target.lv_house = null;
    target.tv_name = null;
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.tv_title = null;
    target.app_bar = null;
    target.iv_back = null;
    target.iv_share = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.tv_area = null;
    target.tv_mprice = null;
    target.tv_build_time = null;
    target.tv_hface = null;
    target.tv_floor = null;
    target.tv_hdec = null;
    target.tv_htype = null;
    target.tv_location = null;
    target.tv_time = null;
    target.tv_des = null;
    target.iv_user = null;
    target.tv_user = null;
    target.tv_contact_type = null;
    target.tv_tel = null;

    // Removing the listeners stops the old views from calling back into the fragment after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
  }
}
