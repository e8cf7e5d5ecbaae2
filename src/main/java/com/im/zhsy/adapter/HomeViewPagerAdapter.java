/*
 * Serves a list of prebuilt Views as ViewPager pages. The View at each position is added to the
 * container when the page is created, removed when it is destroyed, and also serves as the page
 * key.
 */
package com.im.zhsy.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 首页轮播图片适配器
 */

public class HomeViewPagerAdapter extends PagerAdapter {
   
    private List<View> viewLists;
    
    public HomeViewPagerAdapter(List<View> lists) {
        this.viewLists = lists;
    }
    
    @Override
            public int getCount() {
        // A null list gives zero pages instead of an exception.
        return viewLists != null ? viewLists.size() : 0;
    }
    
    @Override
            public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }
    
    @Override
            public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }
  
}
