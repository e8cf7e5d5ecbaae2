/*
 * Binds NewLocalLifeFragment's ll_root and rv_life fields to the views with those ids in the given
 * root view, and clears them in unbind. A lookup throws if the view is missing or has another
 * type. unbind works once: a second call finds target null and throws IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class NewLocalLifeFragment_ViewBinding implements Unbinder {
  private NewLocalLifeFragment target;

  @UiThread
  public NewLocalLifeFragment_ViewBinding(NewLocalLifeFragment target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rv_life = Utils.findRequiredViewAsType(source, R.id.rv_life, "field 'rv_life'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewLocalLifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.ll_root = null;
    target.rv_life = null;
  }
}
