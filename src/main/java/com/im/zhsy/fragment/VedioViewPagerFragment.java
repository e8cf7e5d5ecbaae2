/*
 * Builds a swipeable pager of video detail pages from a list passed in the "data" argument and
 * opens it at that argument's start position. Only the start page is told to play when its view is
 * created; after that, each page change calls vedioPlay(false) on the last page and
 * vedioPlay(true) on the new one, with lastpos tracking which page was shown.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.R;
import com.im.zhsy.adapter.HomePagerAdapter;
import com.im.zhsy.model.ApiNewsContentPositionListInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;

import java.util.List;

public class VedioViewPagerFragment extends NewBaseFragment {
    private ViewPager pager;

    HomePagerAdapter homePagerAdapter;
    /**
     * -1 means no page has been recorded yet, so the first selection has no previous page to stop.
     */
    private int lastpos=-1;
    List<NewsContent> list;
    @Override
    public void onClick(View v) {

    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        ApiNewsContentPositionListInfo positionInfo = (ApiNewsContentPositionListInfo) getArguments().getSerializable("data");
        list = positionInfo.getList();
        pager = view.findViewById(R.id.pager);
        homePagerAdapter = new HomePagerAdapter(getActivity(), pager, getChildFragmentManager());
        // A null or empty list builds no pages and sets no adapter, leaving the pager empty.
        if (list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", list.get(i));
                // Only the start index gets play=true; every other page is created paused and
                // starts when it is selected.
                if (i ==positionInfo.getPos()){
                    bundle.putBoolean("play", true);
                }else {
                    bundle.putBoolean("play", false);
                }
                VedioVerticalScreenDetailFragment fragment = new VedioVerticalScreenDetailFragment();
                fragment.setArguments(bundle);
                homePagerAdapter.addTab(list.get(i).getTitle(),fragment);
            }
            pager.setAdapter(homePagerAdapter);
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    //position 当前选中Item
                    //lastpos 上一个item
                    if (lastpos>=0) {
                        // The cast holds because the loop above adds only
                        // VedioVerticalScreenDetailFragment tabs. Example: lastpos 2 and a swipe
                        // to 3 calls vedioPlay(false) on page 2 and vedioPlay(true) on page 3,
                        // then sets lastpos to 3.
                        VedioVerticalScreenDetailFragment fragment = (VedioVerticalScreenDetailFragment) homePagerAdapter.getTableList().get(lastpos).getFragment();
                        fragment.vedioPlay(false);
                    }
                    VedioVerticalScreenDetailFragment fragment = (VedioVerticalScreenDetailFragment) homePagerAdapter.getTableList().get(position).getFragment();
                    fragment.vedioPlay(true);
                    lastpos = position;
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            pager.setCurrentItem(positionInfo.getPos());
            // Record the shown page so the next selection stops it.
            lastpos = pager.getCurrentItem();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_vediopager;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BaseTools.showToast(isVisibleToUser+"");
    }
}
