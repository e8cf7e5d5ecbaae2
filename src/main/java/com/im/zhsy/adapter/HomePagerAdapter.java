package com.im.zhsy.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.model.ViewPagerTableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments added one by one with addTab before the adapter is set on the pager. Page i
 * shows the fragment of getTableList().get(i); the fragments stay alive while the pager lives.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final List<ViewPagerTableInfo> tableList = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public HomePagerAdapter(Activity activity, ViewPager pager, FragmentManager fm) {
        super(fm);
    }

    public void addTab(String title, Fragment fragment) {
        ViewPagerTableInfo info = new ViewPagerTableInfo();
        info.setFragment(fragment);
        tableList.add(info);
        titles.add(title);
        notifyDataSetChanged();
    }

    public List<ViewPagerTableInfo> getTableList() {
        return tableList;
    }

    @Override
    public Fragment getItem(int position) {
        return tableList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tableList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
