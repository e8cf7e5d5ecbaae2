/*
 * Holds a single Fragment; it does not extend BaseInfo and has only the default constructor.
 */
package com.im.zhsy.model;

import androidx.fragment.app.Fragment;

public class ViewPagerTableInfo {

    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
