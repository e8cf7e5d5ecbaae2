/*
 * Binds ImageListAllFragment's views from an inflated layout, sends clicks on four of them to the
 * fragment's onClick, and undoes all of it in unbind. The constructor looks up each required view
 * and casts it into the matching target field. For each clickable view it also keeps the view in a
 * private field, so unbind can later detach its listener. unbind works only once: target is
 * cleared on the first call, so a second call throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class ImageListAllFragment_ViewBinding implements Unbinder {
  private ImageListAllFragment target;

  private View view2131231291;

  private View view2131229493;

  private View view2131230888;

  private View view2131230890;

  public ImageListAllFragment_ViewBinding(final ImageListAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its cast variants throw if source lacks the id or the view has another
    // type, so the layout must contain every id bound here.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131231291 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so
    // rapid taps reach target.onClick once. Each listener passes on the tapped view so onClick can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131229493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_all, "field 'bt_all' and method 'onClick'");
    target.bt_all = Utils.castView(view, R.id.bt_all, "field 'bt_all'", Button.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pre, "field 'bt_pre' and method 'onClick'");
    target.bt_pre = Utils.castView(view, R.id.bt_pre, "field 'bt_pre'", Button.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageListAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.mRvNews = null;
    target.tv_submit = null;
    target.iv_back = null;
    target.tv_title = null;
    target.bt_all = null;
    target.bt_pre = null;
    target.rl_bottom = null;
    target.rl_empty = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners, which capture target.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131229493.setOnClickListener(null);
    view2131229493 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
