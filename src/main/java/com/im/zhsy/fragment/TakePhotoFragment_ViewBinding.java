/*
 * Binds the camera view and the video button of TakePhotoFragment, and sends button taps to its
 * onClick through a debouncing listener. The button view is remembered so unbind can detach its
 * listener after clearing both fields.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.im.zhsy.R;

public class TakePhotoFragment_ViewBinding implements Unbinder {
  private TakePhotoFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2131297083;

  public TakePhotoFragment_ViewBinding(final TakePhotoFragment target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", JCameraView.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoFragment target = this.target;
    // The first unbind cleared target, so a second call throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.tv_video = null;

    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
