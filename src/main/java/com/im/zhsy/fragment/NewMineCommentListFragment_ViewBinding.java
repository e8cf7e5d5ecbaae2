/*
 * Connects a NewMineCommentListFragment to its inflated layout: the constructor looks up the
 * refresh layout, content frame, list and title by id, stores them in the fragment's fields and
 * sends title clicks to the fragment's onClick. unbind must be called once after that; it clears
 * every field and detaches the click listener.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class NewMineCommentListFragment_ViewBinding implements Unbinder {
  private NewMineCommentListFragment target;
  /**
   * Kept so unbind can remove the click listener from the title view after the fragment's own
   * field has been cleared.
   */
  private View viewTvTitle;

    public NewMineCommentListFragment_ViewBinding(NewMineCommentListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewMineCommentListFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.fl_content = null;
        target.mRvNews = null;
        target.tv_title = null;

        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
    }
}
