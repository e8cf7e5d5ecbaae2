/*
 * Full-screen preview of picked local images. A ViewPager shows each ImageItem passed in the
 * arguments, or the picker store's current folder items when none are passed, starting at a given
 * index. Swiping updates the "n of total" text on the back button. Submit posts the store's
 * selected images over EventBus and closes the activity; back only closes it. Each page is a
 * PhotoDraweeView that loads its file through Fresco.
 */
package com.im.zhsy.fragment;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.im.zhsy.R;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePickStore;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.PhotoDraweeView.PhotoDraweeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ImagePhotoPreviewFragment extends NewBaseFragment {

    protected View content;
    protected ImagePickStore store;
    protected ImagePageAdapter mAdapter;
    protected ViewPager mViewPager;
    protected ArrayList<ImageItem> selectedImages;
    TextView tv_submit;
    protected View topBar;
    private RelativeLayout rl_title;
    protected int pickLimit;
    protected int mCurrentPosition = 0;
    protected TextView tv_back;

    protected ArrayList<ImageItem> mImageItems;

    @Override
    protected void initView(View view) {
        // pickLimit defaults to 9 when the arguments omit it.
        pickLimit = getArguments().getInt("pickLimit", 9);
        DeviceInfoUtils.setStatusBar(getActivity(), 0xFF000000);
        store = ImagePickStore.getInstance();
        mCurrentPosition = getArguments().getInt("selected_image_position", 0);
        // A missing extra_image_items key yields null, so the pager falls back to the store's
        // current folder items.
        mImageItems = (ArrayList<ImageItem>) getArguments().getSerializable("extra_image_items");
        if (mImageItems == null) {
            mImageItems = store.getCurrentImageFolderItems();
        }
        selectedImages = store.getSelectedImages();
        rl_title=(RelativeLayout) view.findViewById(R.id.rl_title);
        content = view.findViewById(R.id.content);
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mAdapter = new ImagePageAdapter(getActivity(), mImageItems);
        mViewPager.setAdapter(mAdapter);
        // Keeps mCurrentPosition and the counter in step with swipes. Example: moving to index 4
        // of 12 images fills preview_image_count with 5 and 12.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                tv_back.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
        // false jumps straight to the start page, with no scroll animation.
        mViewPager.setCurrentItem(mCurrentPosition, false);

        // The counter is set here because setCurrentItem to a page that is already current, such
        // as index 0, does not call onPageSelected.
        tv_back.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        DeviceInfoUtils.setPaddingSmart(getContext(),rl_title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_submit) {
            // Sends the store's current selection rather than the previewed list.
            EventBus.getDefault().post(new ListImageItemEvent(store.getSelectedImages()));
            getActivity().finish();
        }
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_image_preview;
    }

    @Override
    protected void loadData() {

    }


    /**
     * Builds one plain view per page on demand, not a fragment. The pager adds each view through
     * instantiateItem and removes it through destroyItem when it leaves the kept range.
     */
    public class ImagePageAdapter extends PagerAdapter {
        private int screenWidth;
        private int screenHeight;

        private ArrayList<ImageItem> images = new ArrayList<>();
        private Activity mActivity;
        private ImagePicker imagePicker;

        public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images) {
            this.mActivity = activity;
            this.images = images;
            this.screenWidth = DeviceInfoUtils.getDensityWidth(getContext());
            this.screenHeight = DeviceInfoUtils.getDensityHeight(getContext());
        }

        /**
         * Replaces only the list. The pager shows it after notifyDataSetChanged, which with
         * POSITION_NONE rebuilds every page.
         */
        public void setData(ArrayList<ImageItem> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Each call creates a new view, so a view is never reused for another position.
            final PhotoDraweeView photoView = new PhotoDraweeView(mActivity);
            ImageItem item = images.get(position);
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setUri(Uri.parse("file://"+item.path));
            //如果是已经显示过的，先取出原来的显示
            controllerBuilder.setOldController(photoView.getController());

            // Once the final image is set, its width and height are passed to photoView.update. A
            // null ImageInfo leaves the view as it is.
            controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>(){
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);

                    if(imageInfo == null){
                        return;
                    }
                    photoView.update(imageInfo.getWidth(),imageInfo.getHeight());

                }

            });

            photoView.setController(controllerBuilder.build());

            view.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page stale on notifyDataSetChanged, so all of
            // them are destroyed and built again.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so a page matches by identity.
            return view == object;
        }
    }


}
