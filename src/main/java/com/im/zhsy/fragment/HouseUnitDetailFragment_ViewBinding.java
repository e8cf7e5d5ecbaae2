/*
 * Wires the views of the house unit detail layout into the matching fields of a
 * HouseUnitDetailFragment and sends clicks on six of those views to the fragment's single onClick
 * method. The constructor looks up every view by id under the given source view. The clickable
 * views are also kept in fields of their own so their listeners can be removed later. unbind
 * undoes the work once: it drops the target, nulls every bound field on it and detaches the six
 * listeners. A second call throws, so each binding pairs one constructor call with at most one
 * unbind.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class HouseUnitDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays set until unbind, and null here means the
   * bindings were already cleared.
   */
  private HouseUnitDetailFragment target;

  /**
   * Each of the six View fields holds a clickable view so unbind can remove its listener; the
   * fragment's own fields are nulled separately.
   */
  private View view7f0801b3;

  private View view7f0802c8;

  private View view7f0801bc;

  private View view7f0801b4;

  private View view7f0802b8;

  private View view7f0802af;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding one with an
   * incompatible type, fails here rather than leaving a null field.
   */
  public HouseUnitDetailFragment_ViewBinding(final HouseUnitDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when the id is not found; castView then
    // checks the type against SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", SimpleDraweeView.class);
    view7f0801b3 = view;
    // The debouncing listener filters rapid repeat clicks and then calls doClick, which hands the
    // clicked view to the fragment so its onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast call and need no stored copy for
    // unbind.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_kaipan = Utils.findRequiredViewAsType(source, R.id.tv_kaipan, "field 'tv_kaipan'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'iv_tel' and method 'onClick'");
    target.iv_tel = Utils.castView(view, R.id.iv_tel, "field 'iv_tel'", ImageView.class);
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.rv_unittype = Utils.findRequiredViewAsType(source, R.id.rv_unittype, "field 'rv_unittype'", RecyclerView.class);
    target.tv_units_area = Utils.findRequiredViewAsType(source, R.id.tv_units_area, "field 'tv_units_area'", TextView.class);
    target.tv_roof = Utils.findRequiredViewAsType(source, R.id.tv_roof, "field 'tv_roof'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hname, "field 'tv_hname' and method 'onClick'");
    target.tv_hname = Utils.castView(view, R.id.tv_hname, "field 'tv_hname'", TextView.class);
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onClick'");
    target.tv_look = Utils.castView(view, R.id.tv_look, "field 'tv_look'", TextView.class);
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeated unbind hits
    // the null check and throws instead of clearing twice.
    HouseUnitDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen bound fields are nulled so the fragment keeps no references to views of the
    // released layout.
    target.iv_logo = null;
    target.tv_name = null;
    target.tv_kaipan = null;
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.tv_title = null;
    target.app_bar = null;
    target.iv_back = null;
    target.iv_tel = null;
    target.tv_price = null;
    target.tv_tel = null;
    target.rv_unittype = null;
    target.tv_units_area = null;
    target.tv_roof = null;
    target.tv_hname = null;
    target.tv_look = null;

    // Listeners are removed before the stored views are dropped, so a late click on a
    // still-attached view no longer reaches the fragment.
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
