/*
 * Shows one photo album as a swipeable pager with one PhotoDetailFragment per image. getInstance
 * stores the album id and key as arguments, initView copies them into a request with act
 * "album_list", and loadData hands that request to the presenter. When the presenter reports the
 * album's images through onGetNewsListSuccess, a child page is built per image thumb and the pager
 * gets a new MyPagerAdapter over the shared imageViewList. The request fields and the pager are
 * only set in initView, so initView has to run before the request is sent or its result arrives.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.im.zhsy.R;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.presenter.HousePhotoListPresenter;
import com.im.zhsy.presenter.view.HousePhotoListView;
import com.im.zhsy.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class HousePhotoDetailFragment extends NewBaseFragment<HousePhotoListPresenter> implements HousePhotoListView{

    private CustomViewPager pager;
    /**
     * Starts empty and is filled in initView; loadData sends it exactly as it stands then.
     */
    private BaseRequest request=new BaseRequest();
    /**
     * Holds the child pages in image order; the adapter both indexes into this list and takes its
     * count from it.
     */
    private List<NewBaseFragment>imageViewList=new ArrayList<>();

    /**
     * The "id" and "key" arguments become the request's hid and cate in initView.
     */
    public static HousePhotoDetailFragment getInstance(String id,String key) {
        HousePhotoDetailFragment fragment=new HousePhotoDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putString("key",key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HousePhotoListPresenter createPresenter() {
        return new HousePhotoListPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getList(request);
    }

    @Override
    public void onGetNewsListSuccess(List<HouseInfo.HouseImage> photoInfos, String object) {
        // Each image gets its own page, which receives only the thumb URL under "url"; for example
        // three images give three pages, and position 0 shows the first thumb.
        for (int i=0;i<photoInfos.size();i++){
            PhotoDetailFragment fragment=new PhotoDetailFragment();
            Bundle bundle=new Bundle();
            bundle.putString("url",photoInfos.get(i).getThumb());
            fragment.setArguments(bundle);
            imageViewList.add(fragment);
        }
        // The child fragment manager makes the pages children of this fragment, so they live
        // inside its lifecycle.
        pager.setAdapter( new MyPagerAdapter(getChildFragmentManager(),imageViewList));
    }

    @Override
    public void onError() {

    }
    /**
     * getItem reads the list passed in, while getCount reads the outer imageViewList; here both
     * are the same list object, so they stay in step.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;
        private List<NewBaseFragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, List<NewBaseFragment> fragmentList) {
            super(fm);
            this.fm = fm;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return imageViewList.size();
        }


    }

    /**
     * The arguments set by getInstance must be present here, since they are read straight into the
     * request.
     */
    @Override
    protected void initView(View v) {
        request.setAct("album_list");
        request.setCate(getArguments().getString("key"));
        request.setHid(getArguments().getString("id"));
        pager=v.findViewById(R.id.pager);
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_house_photo_detail;
    }

    @Override
    public void onClick(View view) {

    }
}
