/*
 * Binds a LoveUserInfoFragment's view fields to views found by resource id in the source
 * hierarchy, and routes clicks on five of them to the fragment's single onClick method. The
 * constructor looks up every required view and assigns it to the target. For the clickable ones,
 * it also keeps the View in a private field so unbind can later detach its listener. unbind works
 * only once: it clears the target's view fields and the listeners, then nulls its own references,
 * and a second call throws IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.loopview.AdLoopView;

public class LoveUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private LoveUserInfoFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the next four View fields serve the
   * same purpose for their views.
   */
  private View ivBackView;

  private View tvFollowView;

  private View tvLoveView;

  private View tvEditView;

  private View ivShareView;

  public LoveUserInfoFragment_ViewBinding(final LoveUserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.lv_banner = Utils.findRequiredViewAsType(source, R.id.lv_banner, "field 'lv_banner'", AdLoopView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    View view;
    // A clickable view is fetched once as a plain View and then cast for the field, so the same
    // object receives both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share target.onClick, so the fragment must tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_marriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tv_marriage'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_monologue = Utils.findRequiredViewAsType(source, R.id.tv_monologue, "field 'tv_monologue'", TextView.class);
    target.tv_other_age = Utils.findRequiredViewAsType(source, R.id.tv_other_age, "field 'tv_other_age'", TextView.class);
    target.tv_other_height = Utils.findRequiredViewAsType(source, R.id.tv_other_height, "field 'tv_other_height'", TextView.class);
    target.tv_other_education = Utils.findRequiredViewAsType(source, R.id.tv_other_education, "field 'tv_other_education'", TextView.class);
    target.tv_other_income = Utils.findRequiredViewAsType(source, R.id.tv_other_income, "field 'tv_other_income'", TextView.class);
    target.tv_other_monologue = Utils.findRequiredViewAsType(source, R.id.tv_other_monologue, "field 'tv_other_monologue'", TextView.class);
    // tv_follow, tv_love, tv_edit and later iv_share repeat the same find, cast, store and listen
    // steps as iv_back.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love, "field 'tv_love' and method 'onClick'");
    target.tv_love = Utils.castView(view, R.id.tv_love, "field 'tv_love'", TextView.class);
    tvLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoveUserInfoFragment target = this.target;
    // Guards against a double unbind; the target is read into a local first so the field can be
    // nulled before the views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after its layout is gone.
    target.lv_banner = null;
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.tv_title = null;
    target.app_bar = null;
    target.iv_back = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_marriage = null;
    target.tv_education = null;
    target.tv_income = null;
    target.tv_house = null;
    target.tv_car = null;
    target.tv_job = null;
    target.tv_monologue = null;
    target.tv_other_age = null;
    target.tv_other_height = null;
    target.tv_other_education = null;
    target.tv_other_income = null;
    target.tv_other_monologue = null;
    target.tv_follow = null;
    target.tv_love = null;
    target.tv_edit = null;
    target.ll_user = null;
    target.tv_des = null;
    target.iv_share = null;

    // The listeners are removed because each anonymous listener captures target, and leaving them
    // would keep the fragment reachable from its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvLoveView.setOnClickListener(null);
    tvLoveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
