/*
 * Binds the views of a SecondHouseDetailFragment layout to that fragment's fields, and routes taps
 * on four of them to the fragment's onClick. The constructor looks up each view by id in source
 * and fails at once when a required view is missing or has the wrong type. Each clickable view is
 * also kept in a private field so that unbind can later detach its listener. unbind clears the
 * fragment's fields and those listeners, and it may run only once per binding: a second call
 * throws because target is already null.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.loopview.AdLoopView;

public class SecondHouseDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value is how a later unbind call
   * knows the binding is already cleared.
   */
  private SecondHouseDetailFragment target;

  /**
   * Holds the tv_title view only so unbind can remove its click listener; view7f0901a0,
   * view7f0901f8 and view7f0908af do the same for iv_back, iv_share and tv_tel.
   */
  private View view7f0908c3;

  private View view7f0901a0;

  private View view7f0901f8;

  private View view7f0908af;

  /**
   * source must be a root that contains every id below. findRequiredViewAsType throws with the
   * quoted description if an id is absent or the view is not of the given class, so dropping one
   * of these ids from the layout breaks the fragment when it binds, not later with a null field.
   */
  public SecondHouseDetailFragment_ViewBinding(final SecondHouseDetailFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for the four views that need both a field and a listener: each is
    // found, cast into the field, remembered, then given its listener.
    View view;
    target.lv_house = Utils.findRequiredViewAsType(source, R.id.lv_house, "field 'lv_house'", AdLoopView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    // The description names both the field and the method, so a missing-view error also points at
    // the click binding.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view7f0908c3 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick with the tapped view, so the fragment
        // has to tell them apart by the view's id.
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
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_mprice = Utils.findRequiredViewAsType(source, R.id.tv_mprice, "field 'tv_mprice'", TextView.class);
    target.tv_build_time = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tv_build_time'", TextView.class);
    target.tv_hface = Utils.findRequiredViewAsType(source, R.id.tv_hface, "field 'tv_hface'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_hdec = Utils.findRequiredViewAsType(source, R.id.tv_hdec, "field 'tv_hdec'", TextView.class);
    target.tv_htype = Utils.findRequiredViewAsType(source, R.id.tv_htype, "field 'tv_htype'", TextView.class);
    target.tv_pro_type = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tv_pro_type'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_shoufu = Utils.findRequiredViewAsType(source, R.id.tv_shoufu, "field 'tv_shoufu'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_hxmd_text = Utils.findRequiredViewAsType(source, R.id.tv_hxmd_text, "field 'tv_hxmd_text'", TextView.class);
    target.tv_yzxt_text = Utils.findRequiredViewAsType(source, R.id.tv_yzxt_text, "field 'tv_yzxt_text'", TextView.class);
    target.tv_xqpt_text = Utils.findRequiredViewAsType(source, R.id.tv_xqpt_text, "field 'tv_xqpt_text'", TextView.class);
    target.tv_fwjs_text = Utils.findRequiredViewAsType(source, R.id.tv_fwjs_text, "field 'tv_fwjs_text'", TextView.class);
    // iv_user and iv_user_rz are bound as SimpleDraweeView, so the layout must declare them with
    // that class or the type check fails.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_contact_type = Utils.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tv_contact_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onClick'");
    target.tv_tel = Utils.castView(view, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view7f0908af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_rz = Utils.findRequiredViewAsType(source, R.id.rl_rz, "field 'rl_rz'", RelativeLayout.class);
    target.iv_user_rz = Utils.findRequiredViewAsType(source, R.id.iv_user_rz, "field 'iv_user_rz'", SimpleDraweeView.class);
    target.tv_user_rz = Utils.findRequiredViewAsType(source, R.id.tv_user_rz, "field 'tv_user_rz'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_contact_type_rz = Utils.findRequiredViewAsType(source, R.id.tv_contact_type_rz, "field 'tv_contact_type_rz'", TextView.class);
    // Only the four RecyclerViews are looked up here; nothing in this binding gives them adapters
    // or layout managers.
    target.rv_same_house = Utils.findRequiredViewAsType(source, R.id.rv_same_house, "field 'rv_same_house'", RecyclerView.class);
    target.rv_agent_house = Utils.findRequiredViewAsType(source, R.id.rv_agent_house, "field 'rv_agent_house'", RecyclerView.class);
    target.rv_same_house_other = Utils.findRequiredViewAsType(source, R.id.rv_same_house_other, "field 'rv_same_house_other'", RecyclerView.class);
    target.rv_love_house = Utils.findRequiredViewAsType(source, R.id.rv_love_house, "field 'rv_love_house'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first, so the field can be nulled before each view is cleared
    // through the local reference.
    SecondHouseDetailFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit null fields and listeners that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding on to a view hierarchy that is
    // being torn down.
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
    target.tv_pro_type = null;
    target.tv_location = null;
    target.tv_shoufu = null;
    target.tv_time = null;
    target.tv_hxmd_text = null;
    target.tv_yzxt_text = null;
    target.tv_xqpt_text = null;
    target.tv_fwjs_text = null;
    target.iv_user = null;
    target.tv_user = null;
    target.tv_contact_type = null;
    target.tv_tel = null;
    target.rl_rz = null;
    target.iv_user_rz = null;
    target.tv_user_rz = null;
    target.tv_phone = null;
    target.tv_contact_type_rz = null;
    target.rv_same_house = null;
    target.rv_agent_house = null;
    target.rv_same_house_other = null;
    target.rv_love_house = null;

    // Each listener captures target, so removing it from the stored view breaks the link from the
    // view back to the fragment; the field is then nulled.
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0908af.setOnClickListener(null);
    view7f0908af = null;
  }
}
