/*
 * Supplies a ViewPager with one fragment per channel, drawing fragments and page titles from two
 * lists that share the same positions. The constructor and addFragment replace both lists
 * together, and remove drops one matched pair. After a change, notifyDataSetChanged makes the
 * pager rebuild its pages. A channel of type "city" shows the cached local city name as its title;
 * every other channel shows its own title.
 */
package com.im.zhsy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.im.zhsy.AppInfo;
import com.im.zhsy.model.ApiLocalCityInfo;
import com.im.zhsy.model.MainChainnelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment ViewPager
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<MainChainnelInfo> mChannels;
    private FragmentManager fragmentManager;

    public ChannelPagerAdapter(List<Fragment> mFragments, List<MainChainnelInfo> mChannels, FragmentManager fm) {
        super(fm);
        // A null list becomes an empty one, so getCount and getItem work before any data arrives.
        // The page count follows mFragments alone, so mChannels must hold at least as many entries
        // or getPageTitle runs past its end.
        this.mFragments = mFragments == null ? new ArrayList<Fragment>() : mFragments;
        this.mChannels = mChannels == null ? new ArrayList<MainChainnelInfo>() : mChannels;
        fragmentManager = fm;
    }

    public void addFragment(List<Fragment> fragments, List<MainChainnelInfo> channels) {
        this.mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.mChannels = channels == null ? new ArrayList<MainChainnelInfo>() : channels;
        notifyDataSetChanged();
    }

    /**
     * Each object is removed by equality from its own list. The two lists stay aligned only if
     * both objects sat at the same index.
     */
    public void remove(Fragment fragment, MainChainnelInfo channelInfo) {
        mChannels.remove(channelInfo);
        mFragments.remove(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * Pages move, come and go with the lists, so every page is placed again on each change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The cache entry is looked up under the simple class name. When nothing is cached, the
        // fixed label below is used. getType must not return null here.
        if (mChannels.get(position).getType().equals("city")) {
            ApiLocalCityInfo.LocalCityInfo cacheData = (ApiLocalCityInfo.LocalCityInfo) AppInfo.getInstance().
                    getCacheData(ApiLocalCityInfo.LocalCityInfo.class.getSimpleName());
            if (cacheData != null) {
                return cacheData.getName();
            }
            return "茅箭区";
        } else {
            return mChannels.get(position).getTitle();
        }
    }
}
