/*
 * Full-screen swipeable gallery. It takes a list of image URLs and a starting URL from the
 * arguments, builds one ImagePreviewFragment per URL, and pages through them with a counter such
 * as "3/5". The page listener keeps lastPosition in step with the visible page. The save button
 * uses lastPosition to pull that image out of Fresco's disk cache and write it to the gallery.
 * Back finishes the hosting activity.
 */
package com.im.zhsy.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.im.zhsy.R;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.BitmapUtil;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageListFragment extends NewBaseFragment {


    /**
     * Index of the starting page, found by matching the url argument against the list.
     */
    private int pos = 0;//当前子项
    private List<NewBaseFragment> imageViewList = new ArrayList<>();
    private RelativeLayout rl_root;
    private String url;
    private ImageView iv_back;
    /**
     * Index of the page now shown; onPageSelected sets it and the save button reads it.
     */
    protected int lastPosition;
    CustomViewPager viewPager;
    private TextView tv_num, tv_total, tv_save;
    private ArrayList<String> list;

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(), 0xFF000000);
        tv_save = (TextView) view.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        // "data" has no default, so a missing list reaches setViewPagerData as null and ends in
        // its catch.
        url = getArguments().getString("url", "");
        list = getArguments().getStringArrayList("data");
        viewPager = (com.im.zhsy.view.CustomViewPager) view.findViewById(R.id.viewpager);
        setViewPagerData();
    }

    /**
     * 动态设置viewpager 数据
     */
    private void setViewPagerData() {
        try {
            for (int i = 0; i < list.size(); i++) {
                // If the url appears more than once, the last match wins; if it is absent, pos
                // stays 0. Example: a list of 5 with the url at index 2 gives pos 2.
                if (url.equals(list.get(i))) pos = i;
                ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", list.get(i));
                imagePreviewFragment.setArguments(bundle);
                imageViewList.add(imagePreviewFragment);
            }
            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), imageViewList);
            viewPager.setAdapter(myPagerAdapter);
            // The listener is attached before setCurrentItem, so moving to pos can notify it and
            // set lastPosition to the starting page.
            viewPager.setOnPageChangeListener(new MyPageChanageListener());
            viewPager.setCurrentItem(pos);
            // With a single image the counter is hidden, though its text is still set below.
            if (list.size() == 1) {
                tv_num.setVisibility(View.GONE);
                tv_total.setVisibility(View.GONE);
            }
            // Continuing the example, tv_num shows "3/" and tv_total shows "5".
            tv_num.setText(pos + 1 + "/");
            tv_total.setText(list.size() + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_save) {
            try{
                ImagePipelineFactory factory = Fresco.getImagePipelineFactory();
                FileCache fileCache = factory.getMainFileCache();
                // Only images already in Fresco's main disk cache under their URL string can be
                // saved. A cache miss or a failed decode shows a failure toast.
                FileBinaryResource resource = (FileBinaryResource) fileCache.getResource(new SimpleCacheKey(list.get(lastPosition)));
                Bitmap bitmap = BitmapFactory.decodeFile(resource.getFile().getPath());
                if(bitmap!=null){
                    BitmapUtil.saveImageToGallery(getActivity(),bitmap);
                    BaseTools.showToast("图片保存成功");
                } else {
                    BaseTools.showToast("图片保存失败");
                }
            }catch (Exception e){
                e.printStackTrace();
                BaseTools.showToast("图片保存失败");
            }

        }
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_imagelist;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Hands the prebuilt fragments to the pager by index. FragmentPagerAdapter keeps each page
     * fragment in the child fragment manager once it is added, so pages are reattached rather than
     * rebuilt. getCount reads the outer imageViewList, the same list passed in as listfragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<NewBaseFragment> listfragment;

        public MyPagerAdapter(FragmentManager fm, List<NewBaseFragment> list) {
            super(fm);
            fragmetnmanager = fm;
            listfragment = list;
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return imageViewList.size();
        }
    }

    class MyPageChanageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selected positions already lie within the list, so the modulo leaves them as they
            // are. For 5 images, selecting page 3 shows "4/" and makes index 3 the image that save
            // reads.
            position = position % imageViewList.size();
            tv_num.setText(position + 1 + "/");
            lastPosition = position;
        }

    }

}
