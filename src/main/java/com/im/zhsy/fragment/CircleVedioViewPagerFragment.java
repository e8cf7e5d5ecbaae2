/*
 * Shows a swipeable pager of video pages, one CircleVedioPlayFragment per CircleInfo in the
 * serialized "data" argument, opened at that argument's position. Each page is built with a "play"
 * flag that is true only for the starting position, plus an action carrying the item's id. A
 * page-change listener then stops playback on the page left and starts it on the page reached,
 * using lastpos to remember which page was playing.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.R;
import com.im.zhsy.adapter.HomePagerAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiNewsContentPositionListInfo;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.view.CustomViewPager;

import java.util.List;

public class CircleVedioViewPagerFragment extends NewBaseFragment {

    private CustomViewPager pager;

    List<CircleInfo> list;
    HomePagerAdapter homePagerAdapter;
    /**
     * Index of the page whose video was last started; -1 means none yet, so the first selection
     * has nothing to stop.
     */
    private int lastpos=-1;

    @Override
    protected void initView(View v) {
        // The "data" argument is required; without it the cast yields null and the next line
        // fails.
        ApiNewsContentPositionListInfo serializable = (ApiNewsContentPositionListInfo) getArguments().getSerializable("data");
        list=serializable.getCircleInfoList();
        pager = (CustomViewPager) v.findViewById(R.id.pager);

        homePagerAdapter = new HomePagerAdapter(getActivity(), pager, getChildFragmentManager());

        for (int i = 0; i < list.size(); i++) {
            Bundle bundle=new Bundle();
            // Only the starting page is told to play on creation; the others wait for a page
            // selection.
            if (i==serializable.getPos()){
                bundle.putBoolean("play",true);
            }else {
                bundle.putBoolean("play",false);
            }
            ActionInfo action = new ActionInfo();
            action.setContentid(list.get(i).getId());
            action.setActiontype(ActionInfo.动态详情);
            bundle.putSerializable("action", action);
           CircleVedioPlayFragment fragment=new CircleVedioPlayFragment();
           fragment.setArguments(bundle);
            homePagerAdapter.addTab(list.get(i).getTitle(),
                    fragment);


        }
        pager.setAdapter(homePagerAdapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (lastpos>=0){
                    // The cast holds because the loop above adds only CircleVedioPlayFragment
                    // tabs, in list order, so tab index equals page position. Example: swiping
                    // from page 2 to 3 stops tab 2, starts tab 3 and sets lastpos to 3.
                    CircleVedioPlayFragment circleVedioPlayFragment = (CircleVedioPlayFragment) homePagerAdapter.getTableList().get(lastpos).getFragment();
                    circleVedioPlayFragment.vedioPlay(false);
                }
                CircleVedioPlayFragment   nowcircleVedioPlayFragment = (CircleVedioPlayFragment) homePagerAdapter.getTableList().get(position).getFragment();
                nowcircleVedioPlayFragment.vedioPlay(true);
                lastpos=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        pager.setCurrentItem(serializable.getPos());

    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_vediopager;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        BaseTools.showToast(""+isVisibleToUser);

    };

    @Override
    public void onClick(View v) {

    }
}
