/*
 * Looks up the list fragment's recycler and content container by id in the given root, failing
 * with the field name if either is missing; unbind clears both references, and a second unbind
 * throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class MoneyEnvelopesItemListFragment_ViewBinding implements Unbinder {
  private MoneyEnvelopesItemListFragment target;

  public MoneyEnvelopesItemListFragment_ViewBinding(
      MoneyEnvelopesItemListFragment target,
      View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoneyEnvelopesItemListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment no longer holds views after its layout is gone.
    target.mRvNews = null;
    target.fl_content = null;
  }
}
