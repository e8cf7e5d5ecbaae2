/*
 * Pairs a Fragment with its title string, both set by the constructor; unlike most model classes
 * here it does not extend BaseInfo.
 */
package com.im.zhsy.model;

import androidx.fragment.app.Fragment;

public class TableHome {

    private Fragment fragment;
    private String title;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TableHome(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
