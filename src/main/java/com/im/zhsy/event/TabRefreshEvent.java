/*
 * Built with the default constructor and then filled through setters. It holds a channel info, the
 * bottom-bar item and a home-tab flag.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.view.border.BottomBarItem;

/**
 * 点击底部栏刷新当前页
 */

public class TabRefreshEvent {
    private MainChainnelInfo chainnelInfo;
    private BottomBarItem bottomBarItem;
    private boolean homeTab;

    /**
     * Any field left unset before posting reads as null, or as false for homeTab.
     */
    public MainChainnelInfo getChainnelInfo() {
        return chainnelInfo;
    }

    public BottomBarItem getBottomBarItem() {
        return bottomBarItem;
    }

    public boolean isHomeTab() {
        return homeTab;
    }

    public void setChainnelInfo(MainChainnelInfo chainnelInfo) {
        this.chainnelInfo = chainnelInfo;
    }

    public void setBottomBarItem(BottomBarItem bottomBarItem) {
        this.bottomBarItem = bottomBarItem;
    }

    public void setHomeTab(boolean homeTab) {
        this.homeTab = homeTab;
    }
}
