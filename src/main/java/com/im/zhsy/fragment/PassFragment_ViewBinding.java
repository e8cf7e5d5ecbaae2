/*
 * Looks up the cb_check CheckBox and tv_xieyi TextView in PassFragment's root view and stores them
 * in its fields; unbind nulls both and drops the target. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class PassFragment_ViewBinding implements Unbinder {
  private PassFragment target;

  @UiThread
  public PassFragment_ViewBinding(PassFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
  }

  @Override
  public void unbind() {
    PassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_check = null;
    target.tv_xieyi = null;
  }
}
