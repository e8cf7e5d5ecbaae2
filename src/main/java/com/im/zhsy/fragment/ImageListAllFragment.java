/*
 * Shows a picker for device images or videos in a three-column grid, one folder at a time, with an
 * optional camera tile and single or multiple selection. initView reads the arguments, refills the
 * shared ImagePickStore with the incoming selection and starts ImageDataSource, whose onImageLoad
 * callback fills the grid with the first folder. Selection lives in the store; a result leaves as
 * a ListImageItemEvent on EventBus, and this fragment's own handler for that event finishes the
 * activity. The camera path runs takePhoto, the permission check, the camera with request code
 * 1001, onActivityResult and then onTakePhoto. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.im.zhsy.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.ImageFolderAdapter;
import com.im.zhsy.adapter.ImageListAdapter;
import com.im.zhsy.common.image.ImageDataSource;
import com.im.zhsy.common.image.ImageFolder;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePickStore;
import com.im.zhsy.common.image.Utils;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.PhotoEvent;
import com.im.zhsy.event.TakePhotoEvent;
import com.im.zhsy.popwindow.FolderPopUpWindow;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageListAllFragment extends NewBaseFragment implements ImageDataSource.OnImageLoadListener {
    @BindView(R.id.rl_empty)
    public RelativeLayout rl_empty;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.bt_pre)
    public Button bt_pre;
    @BindView(R.id.bt_all)
    public Button bt_all;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    private FolderPopUpWindow mFolderPopupWindow;
    /**
     * Set by takePhoto and read again when the camera or permission result arrives, so both ends
     * use the same file path.
     */
    private String takePhotoOutputPath;
    ImageListAdapter adapter;
    /**
     * Backing list shared with the grid adapter; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    List<ImageItem> list = new ArrayList<>();
    private ImageFolderAdapter mImageFolderAdapter;
    /**
     * Stays null until onImageLoad runs, which the bt_all branch checks for.
     */
    private List<ImageFolder> mImageFolders;
    private ImagePickStore store;
    public static final int REQUEST_PERMISSION_CAMERA = 2;
    /**
     * When true, an ImageItem with no path is put first in the grid to act as the camera tile.
     */
    private boolean showCamera = false;
    ArrayList<ImageItem> selectList = new ArrayList<>();
    /**
     * A limit of 1 means single pick: the bottom bar and submit button are hidden and a PhotoEvent
     * returns the result at once.
     */
    private int limit = 1;
    @Override
    protected void loadData() {

    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // The isImage flag picks the title here and the media kind passed to loadImage below.
        tv_title.setText(getArguments().getBoolean("isImage") ? "选择图片" : "选择视频");
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        showCamera = getArguments().getBoolean("showCamera", false);
        limit = getArguments().getInt("limit", 1);
        selectList = (ArrayList<ImageItem>) (ArrayList) getArguments().getCharSequenceArrayList("imageList");
        // Any other limit, for example 9, shows the bottom bar with the preview, folder and submit
        // controls.
        if (limit == 1) {
            rl_bottom.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.VISIBLE);
        }
        store = ImagePickStore.getInstance();
        // The store is cleared before the passed-in selection is added, so nothing from an earlier
        // pick carries into this session.
        store.clearSelectedImages();
        store.addSelectedImageAll(selectList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        // The adapter gets the same list instance, so later clear and addAll calls show up after
        // each notify.
        adapter = new ImageListAdapter(list, limit, 0, getContext());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the camera tile has an empty path; taps on real images are not handled by
                // this listener.
                if (StringUtils.isEmpty(list.get(position).path)) {
                    takePhoto();
                }
            }
        });
        loadImage(getArguments().getBoolean("isImage"));
        // Starts with no folders; the bt_all branch loads them into it with refreshData before
        // showing the popup.
        mImageFolderAdapter = new ImageFolderAdapter(getActivity(), null);
    }

    public void takePhoto() {
        // The output path is made before the permission check so it is ready when
        // onRequestPermissionsResult launches the camera.
        takePhotoOutputPath = Utils.genTakePhotoOutputPath();
        // From Android M on, the camera permission is a runtime permission; older releases launch
        // the camera directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = checkPermission(Manifest.permission.CAMERA);
            if (!hasPermission) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            } else {
                Utils.takePhoto(getActivity(), takePhotoOutputPath, 1001);
            }
        } else {
            Utils.takePhoto(getActivity(), takePhotoOutputPath, 1001);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_imagelist_recycleview;
    }
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.bt_all, R.id.bt_pre})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_submit) {
            // Submitting with nothing selected shows a toast and posts no event.
            if (store.getSelectImageCount() == 0) {
                BaseTools.showToast("请选择图片");
            } else {
                EventBus.getDefault().post(new ListImageItemEvent(store.getSelectedImages()));
            }
        } else if (v.getId() == R.id.bt_all) {
            // Before the media load finishes there are no folders, so the button only logs.
            if (mImageFolders == null) {
                Log.i("ImageGridActivity", "您的手机没有图片");
                return;
            }
            createPopupFolderList();
            mImageFolderAdapter.refreshData(mImageFolders);
            if (mFolderPopupWindow.isShowing()) {
                mFolderPopupWindow.dismiss();
            } else {
                mFolderPopupWindow.showAtLocation(rl_bottom, Gravity.NO_GRAVITY, 0, 0);
                int index = mImageFolderAdapter.getSelectIndex();
                // Index 0 stays 0 and any other index steps back one, so a selected index of 3
                // makes the popup select row 2.
                index = index == 0 ? index : index - 1;
                mFolderPopupWindow.setSelection(index);
            }
        } else if (v.getId() == R.id.bt_pre) {
            if (store.getSelectImageCount() == 0) {
                BaseTools.showToast("请选择图片");
            } else {
                Bundle bundle = new Bundle();
                // The preview opens at the first selected item and gets the whole selection as a
                // serializable extra.
                bundle.putInt("selected_image_position", 0);
                bundle.putSerializable("extra_image_items", store.getSelectedImages());
                SharedFragmentActivity.startFragmentActivity(getActivity(), ImagePhotoPreviewFragment.class, bundle);
            }
        }
    }

    private void createPopupFolderList() {
        mFolderPopupWindow = new FolderPopUpWindow(getActivity(), mImageFolderAdapter);
        mFolderPopupWindow.setOnItemClickListener(new FolderPopUpWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen folder index goes to both the adapter and the store before the grid
                // is refilled.
                mImageFolderAdapter.setSelectIndex(position);
                store.setCurrentImageFolderPosition(position);
                mFolderPopupWindow.dismiss();
                ImageFolder imageFolder = (ImageFolder) parent.getAdapter().getItem(position);
                if (null != imageFolder) {
                    // The grid is replaced with only the folder's images, so no camera tile is
                    // added on a folder switch, and the button shows the folder name.
                    list.clear();
                    list.addAll(imageFolder.images);
                    adapter.notifyDataSetChanged();
                    bt_all.setText(imageFolder.name);
                }
            }
        });
        // The margin equals the bottom bar's height, which is known only once that bar has been
        // laid out.
        mFolderPopupWindow.setMargin(rl_bottom.getHeight());
    }

    public void updatePickStatus() {
        if (store.getSelectImageCount() > 0) {
            // With a selection, the label is formatted from the count and the limit, for example 2
            // and 9; with none, the plain completion text is shown.
            tv_submit.setText(getString(R.string.select_complete, store.getSelectImageCount(), limit));
        } else {
            tv_submit.setText(getString(R.string.complete));
        }
        bt_pre.setText(getResources().getString(R.string.preview_count, store.getSelectImageCount()));
    }

    public void loadImage(boolean isImage) {
        // The fragment passes itself as the listener, so the results come back through
        // onImageLoad.
        new ImageDataSource(getActivity(), null, isImage, this);
    }

    @Override
    public void onImageLoad(List<ImageFolder> imageFolders) {
        this.mImageFolders = imageFolders;
        store.setImageFolders(imageFolders);
        // No folders means no media, so the empty view replaces the grid and every control in the
        // bottom bar.
        if (imageFolders.size() == 0) {
            rl_empty.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            mRvNews.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        } else {
            list.clear();
            // With the camera tile on and a first folder of 10 images, the grid holds 11 items and
            // position 0 opens the camera.
            if (showCamera)
                list.add(new ImageItem());
            list.addAll(imageFolders.get(0).images);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume redraws both lists and the button labels from the store's current selection.
        adapter.notifyDataSetChanged();
        mImageFolderAdapter.notifyDataSetChanged();
        updatePickStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The store is released when the fragment is destroyed, and the EventBus unregister
        // matches the register in onCreate.
        store.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoEvent event) {
        // In single-pick mode a PhotoEvent returns the selection right away, and the
        // ListImageItemEvent handler below then closes the screen.
        if (limit == 1) {
            EventBus.getDefault().post(new ListImageItemEvent(store.getSelectedImages()));
        } else {
            tv_submit.setText("完成(" + store.getSelectImageCount() + "/9)");
            updatePickStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        // Every ListImageItemEvent closes the activity, including the ones this fragment posts
        // itself.
        getActivity().finish();
    }

    private void onTakePhoto() {
        // The media scanner is told about the new file before the photo becomes the only selected
        // item and is posted as the result.
        Utils.notifyToScanMedia(getActivity(), takePhotoOutputPath);
        ImageItem item = new ImageItem();
        item.path = takePhotoOutputPath;
        item.mimeType = "jpg";
        store.clearSelectedImages();
        store.addSelectedImageItem(0, item, true);
        EventBus.getDefault().post(new ListImageItemEvent(store.getSelectedImages()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with code 1001 reaches onTakePhoto; code 1003 is taken with no
        // action, and every other case goes to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    break;
                case 1001:

                    onTakePhoto();

                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled; a grant launches the camera with the path saved
        // earlier by takePhoto.
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // an empty result means the request was cancelled
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.takePhoto(getActivity(), takePhotoOutputPath, 1001);
            } else {
                BaseTools.showToast("权限被禁止，无法打开相机");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakePhotoEvent event) {
        // Another component can start the same camera flow by posting this event.
        takePhoto();
    }

}
