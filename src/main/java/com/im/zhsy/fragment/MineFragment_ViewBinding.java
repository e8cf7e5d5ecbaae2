/*
 * Binds the profile screen's views into MineFragment's fields and routes clicks on nineteen of
 * them to the fragment's single onClick(View) handler. The constructor looks up each view in the
 * inflated source tree, casts it to its field's type, keeps each clickable view in a private field
 * and attaches a debouncing listener to it. unbind() reverses this: it nulls the twenty-four
 * fragment fields, detaches each listener and drops the stored views. An instance is single-use,
 * because unbind() clears target and a second call throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference with one
 * unbind() call when the fragment's view is torn down.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as its "already cleared"
   * marker.
   */
  private MineFragment target;

  /**
   * Each ...ClickView field keeps the view that received a listener, so unbind() can detach it
   * after the fragment's own field for that view has been nulled; tvLookClickView is the only one
   * with no matching fragment field.
   */
  private View rlUserClickView;

  private View ivSettingClickView;

  private View ivBackClickView;

  private View tvSuggestClickView;

  private View tvPassClickView;

  private View tvHistoryClickView;

  private View tvCollectClickView;

  private View tvCircleClickView;

  private View tvFormClickView;

  private View tvReplyClickView;

  private View tvBrokeClickView;

  private View tvIntegralClickView;

  private View tvMyintegralClickView;

  private View tvInviteClickView;

  private View tvLifeClickView;

  private View rlMoneyClickView;

  private View rlLuckClickView;

  private View rlMineDynamicClickView;

  private View tvLookClickView;

  /**
   * Expects source to be already inflated; a missing id or a view of the wrong class makes the
   * ButterKnife lookup throw IllegalStateException naming the quoted field or method, so the
   * layout and these fields have to change together.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Views without a click handler are fetched and cast in one call; views that also take clicks
    // go through the two-step findRequiredView then castView pattern below.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    View view;
    // The view is found once and held in the local view, so the same object is cast into the
    // field, stored for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rl_user' and method 'onClick'");
    target.rl_user = Utils.castView(view, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
    rlUserClickView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run, so
    // a fast double tap reaches onClick once; the anonymous class holds target, which is why
    // unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through unchanged, so onClick has to tell the
        // nineteen sources apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar and the two text fields are display-only, so they get no listener and no stored
    // click view.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tv_suggest' and method 'onClick'");
    target.tv_suggest = Utils.castView(view, R.id.tv_suggest, "field 'tv_suggest'", TextView.class);
    tvSuggestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'onClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    tvPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'onClick'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
    tvHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    tvCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tv_circle' and method 'onClick'");
    target.tv_circle = Utils.castView(view, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    tvCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_form, "field 'tv_form' and method 'onClick'");
    target.tv_form = Utils.castView(view, R.id.tv_form, "field 'tv_form'", TextView.class);
    tvFormClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    tvReplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_broke, "field 'tv_broke' and method 'onClick'");
    target.tv_broke = Utils.castView(view, R.id.tv_broke, "field 'tv_broke'", TextView.class);
    tvBrokeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tv_integral' and method 'onClick'");
    target.tv_integral = Utils.castView(view, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    tvIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myintegral, "field 'tv_myintegral' and method 'onClick'");
    target.tv_myintegral = Utils.castView(view, R.id.tv_myintegral, "field 'tv_myintegral'", TextView.class);
    tvMyintegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    tvInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_life, "field 'tv_life' and method 'onClick'");
    target.tv_life = Utils.castView(view, R.id.tv_life, "field 'tv_life'", TextView.class);
    tvLifeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view sits between click bindings but is bound like the other display-only fields.
    target.sv_all = Utils.findRequiredViewAsType(source, R.id.sv_all, "field 'sv_all'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rl_money' and method 'onClick'");
    target.rl_money = Utils.castView(view, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
    rlMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luck, "field 'rl_luck' and method 'onClick'");
    target.rl_luck = Utils.castView(view, R.id.rl_luck, "field 'rl_luck'", RelativeLayout.class);
    rlLuckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_dynamic, "field 'rl_mine_dynamic' and method 'onClick'");
    target.rl_mine_dynamic = Utils.castView(view, R.id.rl_mine_dynamic, "field 'rl_mine_dynamic'", RelativeLayout.class);
    rlMineDynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_money only displays the amount; the click target for that row is rl_money above.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // tv_look is bound only for its click; the fragment has no field for it, so unbind() only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
    tvLookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Not idempotent: the first call reads and clears target before touching anything, so a second
   * call fails fast instead of nulling fields on a fragment that may have been bound again.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step throws, the binding is already marked
    // as spent.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself can stay alive.
    target.rl_title = null;
    target.rl_user = null;
    target.iv_setting = null;
    target.iv_back = null;
    target.iv_user = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_suggest = null;
    target.tv_pass = null;
    target.tv_history = null;
    target.tv_collect = null;
    target.tv_circle = null;
    target.tv_form = null;
    target.tv_reply = null;
    target.tv_broke = null;
    target.tv_integral = null;
    target.tv_myintegral = null;
    target.tv_invite = null;
    target.tv_life = null;
    target.sv_all = null;
    target.rl_money = null;
    target.rl_luck = null;
    target.rl_mine_dynamic = null;
    target.tv_money = null;

    // Listeners are detached through the stored views rather than the fragment fields, which are
    // already null at this point.
    rlUserClickView.setOnClickListener(null);
    rlUserClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSuggestClickView.setOnClickListener(null);
    tvSuggestClickView = null;
    tvPassClickView.setOnClickListener(null);
    tvPassClickView = null;
    tvHistoryClickView.setOnClickListener(null);
    tvHistoryClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvCircleClickView.setOnClickListener(null);
    tvCircleClickView = null;
    tvFormClickView.setOnClickListener(null);
    tvFormClickView = null;
    tvReplyClickView.setOnClickListener(null);
    tvReplyClickView = null;
    tvBrokeClickView.setOnClickListener(null);
    tvBrokeClickView = null;
    tvIntegralClickView.setOnClickListener(null);
    tvIntegralClickView = null;
    tvMyintegralClickView.setOnClickListener(null);
    tvMyintegralClickView = null;
    tvInviteClickView.setOnClickListener(null);
    tvInviteClickView = null;
    tvLifeClickView.setOnClickListener(null);
    tvLifeClickView = null;
    rlMoneyClickView.setOnClickListener(null);
    rlMoneyClickView = null;
    rlLuckClickView.setOnClickListener(null);
    rlLuckClickView = null;
    rlMineDynamicClickView.setOnClickListener(null);
    rlMineDynamicClickView = null;
    // The last pair releases tv_look, the only click view with no fragment field; after this the
    // binding holds no views and no fragment.
    tvLookClickView.setOnClickListener(null);
    tvLookClickView = null;
  }
}
