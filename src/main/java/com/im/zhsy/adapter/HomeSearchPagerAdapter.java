/*
 * Pages a fixed list of Fragments in a ViewPager. Each fragment is added to the FragmentManager
 * the first time its page is needed, and its root view is then attached as the page.
 * instantiateItem returns that view as the page key, isViewFromObject matches pages on the same
 * view, and destroyItem only detaches the view, leaving the fragment added.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class HomeSearchPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final ViewPager mViewPager;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public HomeSearchPagerAdapter(FragmentActivity activity, ViewPager pager, FragmentManager fragmentManager, ArrayList<Fragment> fragments) {

        mContext = activity;

        mViewPager = pager;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        // The constructor sets itself as the pager's adapter, so building the adapter is enough to
        // wire up the pager.
        mViewPager.setAdapter(this);
    }


    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(fragments.get(position).getView());
    }

    public Object instantiateItem(ViewGroup container, int position) {

        Fragment f = this.fragments.get(position);

        // executePendingTransactions runs the add at once, so the add has taken place before
        // getView is read below; a fragment that is already added skips the transaction.
        if (!f.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(f, f.getClass().getSimpleName());
            ft.commit();

            fragmentManager.executePendingTransactions();
        }


        // A view that is still attached to a parent from an earlier instantiation is not added a
        // second time.
        if (f.getView().getParent() == null) {
            container.addView(f.getView());
        }

        return f.getView();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
