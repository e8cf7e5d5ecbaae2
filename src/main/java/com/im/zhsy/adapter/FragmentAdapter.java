/*
 * Pages through a list of TableHome entries. Each entry supplies both the page's fragment and its
 * tab title. Because it is a FragmentStatePagerAdapter, fragments of pages that move off screen
 * can be destroyed, with their state saved.
 */
package com.im.zhsy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.im.zhsy.model.TableHome;

import java.util.List;

/**
 * Tab pager: page i shows the fragment of tableList.get(i), and its tab shows that entry's title.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<TableHome> tableList;

    public FragmentAdapter(FragmentManager fm, List<TableHome> tableList) {
        super(fm);
        this.tableList = tableList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment stored in the entry, not a new one, so the same instance is handed
        // back whenever the pager rebuilds that page.
        return tableList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // The page count follows the list as it stands.
        return tableList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tableList.get(position).getTitle();
    }
}
