/*
 * Reuses its parent's news list but supplies a HomeInformationHeadItem header, set with check 1
 * and told to load its topic data.
 */
package com.im.zhsy.fragment;

import com.im.zhsy.item.BaseCustomLayout;
import com.im.zhsy.item.HomeInformationHeadItem;

public class HomeColumnNewsFragment extends NewHomeNewsFragment {

    @Override
    public BaseCustomLayout addheadView() {
        HomeInformationHeadItem headView = new HomeInformationHeadItem(getContext());
        headView.setCheck(1);
        headView.getTopicData();
        return headView;
    }
}
