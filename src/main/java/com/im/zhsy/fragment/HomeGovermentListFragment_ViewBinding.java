/*
 * Connects the fragment's fields to views in the layout and sends clicks on the two radio buttons
 * and the search text to the fragment's one onClick handler. Each lookup is required, so a layout
 * missing any of these ids fails at bind time. The clickable views are also kept here so that
 * unbind can detach their listeners.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class HomeGovermentListFragment_ViewBinding implements Unbinder {
  private HomeGovermentListFragment target;

  /**
   * Held only so unbind can detach its click listener, like the two view fields below.
   */
  private View rbNewView;

  private View rbReplyView;

  private View tvSearchView;

  public HomeGovermentListFragment_ViewBinding(final HomeGovermentListFragment target,
      View source) {
    this.target = target;

    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
    View view;
    // One lookup serves both the field cast and the click listener, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.rb_new, "field 'rb_new' and method 'onClick'");
    target.rb_new = Utils.castView(view, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    rbNewView = view;
    // Debounced listener, so rapid repeat clicks are dropped before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reply, "field 'rb_reply' and method 'onClick'");
    target.rb_reply = Utils.castView(view, R.id.rb_reply, "field 'rb_reply'", RadioButton.class);
    rbReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGovermentListFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_main = null;
    target.rb_new = null;
    target.rb_reply = null;
    target.tv_search = null;

    // Removing the listeners drops the reference to the fragment that each anonymous listener
    // holds.
    rbNewView.setOnClickListener(null);
    rbNewView = null;
    rbReplyView.setOnClickListener(null);
    rbReplyView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
