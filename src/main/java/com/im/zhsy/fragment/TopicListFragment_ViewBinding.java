/*
 * Connects TopicListFragment's annotated fields to views in the inflated layout and routes taps on
 * the title to its onClick. The constructor looks up each view by id and fails if one is missing
 * or of the wrong type. unbind later clears those references and removes the listener.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class TopicListFragment_ViewBinding implements Unbinder {
  private TopicListFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the title view.
   */
  private View view7f0908c3;

  @UiThread
  public TopicListFragment_ViewBinding(final TopicListFragment target, View source) {
    this.target = target;

    View view;
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    // The title view is looked up once and serves as both the field value and the click target.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view7f0908c3 = view;
    // The debouncing listener ignores taps that arrive in quick succession before passing the view
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.mRvNews = null;
    target.tv_title = null;

    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
  }
}
