/*
 * Binds MineIntroFragment's intro text and label view from the inflated layout, throwing if either
 * id is missing or has the wrong type; unbind() nulls both fields and may be called only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.LabelsView;

public class MineIntroFragment_ViewBinding implements Unbinder {
  private MineIntroFragment target;

  public MineIntroFragment_ViewBinding(MineIntroFragment target, View source) {
    this.target = target;

    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.lv_type = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lv_type'", LabelsView.class);
  }

  @Override
  public void unbind() {
    MineIntroFragment target = this.target;
    // target doubles as the cleared flag, so a repeated unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_intro = null;
    target.lv_type = null;
  }
}
