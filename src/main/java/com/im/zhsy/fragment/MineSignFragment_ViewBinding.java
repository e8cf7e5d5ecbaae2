/*
 * Binds MineSignFragment's fields to views in the inflated layout and routes clicks on two of them
 * to the fragment's onClick. The constructor looks up each view by id under source, casts it to
 * the field's type and stores it on the fragment. It also keeps the two clickable views in its own
 * fields. unbind must run at most once after binding; it drops the fragment reference, nulls every
 * bound field and detaches both listeners, so the fragment no longer reaches the old view tree.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class MineSignFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released, so a second unbind
   * fails fast.
   */
  private MineSignFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back image, since the fragment's
   * own field is nulled before that step.
   */
  private View ivBackView;

  private View rlCashmoneyView;

  public MineSignFragment_ViewBinding(final MineSignFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout has no view with this id, ButterKnife throws an
    // IllegalStateException whose message includes this description, rather than leaving the field
    // null. castView then fails the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap does not
    // run onClick twice. The fragment tells the two clickable views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so a missing view or a view of
    // another class stops binding here with an exception.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", ContentTextView.class);
    target.tv_cashmoney = Utils.findRequiredViewAsType(source, R.id.tv_cashmoney, "field 'tv_cashmoney'", ContentTextView.class);
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", ContentTextView.class);
    // Same pattern as the back image: the raw view is kept for listener removal in unbind, and its
    // clicks go to the same onClick.
    view = Utils.findRequiredView(source, R.id.rl_cashmoney, "field 'rl_cashmoney' and method 'onClick'");
    target.rl_cashmoney = Utils.castView(view, R.id.rl_cashmoney, "field 'rl_cashmoney'", RelativeLayout.class);
    rlCashmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on there are only field assignments; these views get no listeners, so unbind only
    // has to null them.
    target.ll_todaymoney = Utils.findRequiredViewAsType(source, R.id.ll_todaymoney, "field 'll_todaymoney'", LinearLayout.class);
    target.ll_totalmoney = Utils.findRequiredViewAsType(source, R.id.ll_totalmoney, "field 'll_totalmoney'", LinearLayout.class);
    // The list field's name differs from its layout id, rv_news; the description string carries
    // the field name, so an error points at the right field.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    // Each label and amount pair, tv_one through tv_seveen with their _money views, is bound the
    // same way; all of them must exist in the layout or binding stops.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", ContentTextView.class);
    target.tv_one_money = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tv_one_money'", ContentTextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", ContentTextView.class);
    target.tv_two_money = Utils.findRequiredViewAsType(source, R.id.tv_two_money, "field 'tv_two_money'", ContentTextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", ContentTextView.class);
    target.tv_three_money = Utils.findRequiredViewAsType(source, R.id.tv_three_money, "field 'tv_three_money'", ContentTextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", ContentTextView.class);
    target.tv_four_money = Utils.findRequiredViewAsType(source, R.id.tv_four_money, "field 'tv_four_money'", ContentTextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", ContentTextView.class);
    target.tv_five_money = Utils.findRequiredViewAsType(source, R.id.tv_five_money, "field 'tv_five_money'", ContentTextView.class);
    target.tv_six = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tv_six'", ContentTextView.class);
    target.tv_six_money = Utils.findRequiredViewAsType(source, R.id.tv_six_money, "field 'tv_six_money'", ContentTextView.class);
    target.tv_seveen = Utils.findRequiredViewAsType(source, R.id.tv_seveen, "field 'tv_seveen'", ContentTextView.class);
    target.tv_seveen_money = Utils.findRequiredViewAsType(source, R.id.tv_seveen_money, "field 'tv_seveen_money'", ContentTextView.class);
    target.tv_totalday = Utils.findRequiredViewAsType(source, R.id.tv_totalday, "field 'tv_totalday'", ContentTextView.class);
    target.tv_today_money = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tv_today_money'", ContentTextView.class);
  }

  @Override
  public void unbind() {
    MineSignFragment target = this.target;
    // Calling unbind twice is treated as a caller error and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_money = null;
    target.tv_cashmoney = null;
    target.tv_totalmoney = null;
    target.rl_cashmoney = null;
    target.ll_todaymoney = null;
    target.ll_totalmoney = null;
    target.mRvNews = null;
    target.tv_one = null;
    target.tv_one_money = null;
    target.tv_two = null;
    target.tv_two_money = null;
    target.tv_three = null;
    target.tv_three_money = null;
    target.tv_four = null;
    target.tv_four_money = null;
    target.tv_five = null;
    target.tv_five_money = null;
    target.tv_six = null;
    target.tv_six_money = null;
    target.tv_seveen = null;
    target.tv_seveen_money = null;
    target.tv_totalday = null;
    target.tv_today_money = null;

    // Listener removal uses the views held here, because the listeners still capture the fragment
    // through their onClick call and would otherwise keep it reachable from the old views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCashmoneyView.setOnClickListener(null);
    rlCashmoneyView = null;
  }
}
