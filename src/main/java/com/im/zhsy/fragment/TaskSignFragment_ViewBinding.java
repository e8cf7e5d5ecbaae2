/*
 * Looks up each view the TaskSignFragment needs in the given root view, stores them in the
 * fragment's fields, and routes clicks on the back text view to the fragment's onClick. The
 * constructor must run on the UI thread once the layout is inflated, and every lookup throws if
 * its id is missing or the view has another type. unbind reverses all of this: it clears each
 * field and detaches the click listener. It may run only once, since a second call finds no target
 * and throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.item.WithdrawalHeadItem;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class TaskSignFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TaskSignFragment target;

  /**
   * The back view, kept only so unbind can remove the click listener set on it.
   */
  private View view7f09042b;

  @UiThread
  public TaskSignFragment_ViewBinding(final TaskSignFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view
    // has another class, so every field is non-null once construction ends.
    target.wh_item = Utils.findRequiredViewAsType(source, R.id.wh_item, "field 'wh_item'", WithdrawalHeadItem.class);
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", PowerfulRecyclerView.class);
    // The back view is fetched untyped first because it gets both a typed field and a click
    // listener. The description names both, so a missing-view error points at the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f09042b = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast repeated
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", ContentTextView.class);
    target.tv_today_money = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tv_today_money'", ContentTextView.class);
    target.tv_one_money = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tv_one_money'", ContentTextView.class);
    target.tv_two_money = Utils.findRequiredViewAsType(source, R.id.tv_two_money, "field 'tv_two_money'", ContentTextView.class);
    target.tv_three_money = Utils.findRequiredViewAsType(source, R.id.tv_three_money, "field 'tv_three_money'", ContentTextView.class);
    target.tv_four_money = Utils.findRequiredViewAsType(source, R.id.tv_four_money, "field 'tv_four_money'", ContentTextView.class);
    target.tv_five_money = Utils.findRequiredViewAsType(source, R.id.tv_five_money, "field 'tv_five_money'", ContentTextView.class);
    target.tv_sex_money = Utils.findRequiredViewAsType(source, R.id.tv_sex_money, "field 'tv_sex_money'", ContentTextView.class);
    target.tv_seveen_money = Utils.findRequiredViewAsType(source, R.id.tv_seveen_money, "field 'tv_seveen_money'", ContentTextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", ContentTextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", ContentTextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", ContentTextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", ContentTextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", ContentTextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", ContentTextView.class);
    target.tv_seveen = Utils.findRequiredViewAsType(source, R.id.tv_seveen, "field 'tv_seveen'", ContentTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be nulled
    // below.
    TaskSignFragment target = this.target;
    // A second call to unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wh_item = null;
    target.rv_dynamic = null;
    target.tv_back = null;
    target.tv_day = null;
    target.tv_today_money = null;
    target.tv_one_money = null;
    target.tv_two_money = null;
    target.tv_three_money = null;
    target.tv_four_money = null;
    target.tv_five_money = null;
    target.tv_sex_money = null;
    target.tv_seveen_money = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.tv_sex = null;
    target.tv_seveen = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the back
    // view no longer keeps the fragment reachable.
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
  }
}
