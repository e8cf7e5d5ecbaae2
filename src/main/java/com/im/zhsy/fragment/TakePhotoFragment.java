/*
 * Hosts a camera view set to record video only. A captured photo or a recorded clip becomes an
 * ImageItem list, which is posted on the event bus before the host activity closes. The video
 * button opens the image picker instead. Camera preview follows the fragment lifecycle through
 * onResume and onPause. The fragment registers for list events in onCreate and unregisters in
 * onDestroy, and while registered any posted ListImageItemEvent also finishes the activity.
 */
package com.im.zhsy.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.im.zhsy.R;
import com.im.zhsy.common.image.Config;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePickStore;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.presenter.base.NewBasePresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakePhotoFragment extends NewBaseFragment {
  public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;     //只能拍照
  public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;    //只能录像
  public static final int BUTTON_STATE_BOTH = 0x103;             //两者都可以
  @BindView(R.id.cameraView)
  JCameraView cameraView;
  @BindView(R.id.tv_video)
  TextView tv_video;
  /**
   * Holds the items to post. A photo capture points this field at the list returned by the picker
   * store and appends to it, while a recording clears it so it holds only the clip.
   */
  List<ImageItem> list = new ArrayList<>();

  @Override
  protected int getContentResId() {
    return R.layout.fragment_takephoto;
  }

  @Override
  protected NewBasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void loadData() {

  }

  @Override
  @OnClick({R.id.tv_video})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_video:
        ImagePicker
                .picker()
                .showCamera(false)
                .isImage(false).enableMultiMode(1).buildPickIntent(getActivity());
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The null check skips the camera call when the view has not been bound.
    if (cameraView != null) {
      cameraView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (cameraView != null) {
      cameraView.onPause();
    }
  }

  @Override
  protected void initView(View v) {
    cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath());
    // The save directory is created before the camera is told to write videos there.
    File mFile = new File(Config.VIDEO_SAVE_DIR);
    if (!mFile.exists()) {
      mFile.mkdirs();
    }
    cameraView.setFeatures(BUTTON_STATE_ONLY_RECORDER);
    cameraView.setSaveVideoPath(Config.VIDEO_SAVE_DIR);
    cameraView.setJCameraLisenter(new JCameraListener() {
      @Override
      public void captureSuccess(Bitmap bitmap) {
        String path = saveBitmap(bitmap, Config.PHOTO_SAVE_DIR);
        Intent intent = new Intent();
        intent.putExtra("take_photo", true);
        intent.putExtra("path", path);
        ImageItem mItem = new ImageItem();
        mItem.path = path;
        mItem.mimeType = "jpg";
        // The new photo is appended to the store's current selection, so the posted list carries
        // the earlier picks plus this one.
        list = ImagePickStore.getInstance().getSelectedImages();
        list.add(mItem);
        EventBus.getDefault().post(new ListImageItemEvent(list));
        getActivity().finish();
      }

      @Override
      public void recordSuccess(String url, Bitmap firstFrame) {
        Intent intent = new Intent();
        intent.putExtra("take_photo", false);
        intent.putExtra("path", url);
        ImageItem mItem = new ImageItem();
        mItem.path = url;
        mItem.mimeType = "video/mp4";
        // A recording drops any earlier items, so the event carries only the single clip.
        list.clear();
        list.add(mItem);
        EventBus.getDefault().post(new ListImageItemEvent(list));
        getActivity().finish();
      }
    });
  }

  /**
   * Writes the bitmap as a full-quality PNG named from the thread's CPU time and replaces any file
   * with that name. Returns the absolute path, or an empty string when opening or writing the file
   * throws.
   */
  public String saveBitmap(Bitmap image, String url) {
    File file = new File(url, "wfc_" + SystemClock.currentThreadTimeMillis() + ".png");
    if (file.exists()) {
      file.delete();
    }
    try {
      FileOutputStream out = new FileOutputStream(file);
      image.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.flush();
      out.close();

      return file.getAbsolutePath();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }


  /**
   * Runs on the main thread for any ListImageItemEvent, including one this fragment posts itself,
   * and closes the host activity.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ListImageItemEvent event) {
    getActivity().finish();
  }
}
