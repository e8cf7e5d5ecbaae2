/*
 * Builds a two-tab pager of PersonFragment lists for the logged-in user, choosing the tab pair
 * from the "type" argument "0", "1" or "2". In each pair, the first tab passes the user's uid as
 * uid and the second passes it as fuid, and both forward the same type. No presenter is created
 * and loadData does nothing, because each tab fetches its own data. The back image closes the
 * hosting activity.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonLoveFragment extends NewBaseFragment {


    @BindView(R.id.pager)
    CustomViewPager pager;

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Stays empty for a type other than "0", "1" or "2", which leaves the pager with no pages.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_person_love;
    }

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getActivity(),"click_new_circle");
        // getArguments must be set; a missing "type" key falls back to "0", which selects the
        // first pair.
        if(getArguments().getString("type","0").equals("0")){
            tableHomeList.add(new TableHome(PersonFragment.getInstance(AppInfo.getInstance().getUserInfo().getUid(),"","0"), "我关注的"));
            tableHomeList.add(new TableHome(PersonFragment.getInstance("",AppInfo.getInstance().getUserInfo().getUid(),"0"), "关注我的"));
        }else if(getArguments().getString("type","0").equals("1")){
            tableHomeList.add(new TableHome(PersonFragment.getInstance(AppInfo.getInstance().getUserInfo().getUid(),"","1"), "喜欢列表"));
            tableHomeList.add(new TableHome(PersonFragment.getInstance("",AppInfo.getInstance().getUserInfo().getUid(),"1"), "被喜欢列表"));
        }else if(getArguments().getString("type","0").equals("2")){
            tableHomeList.add(new TableHome(PersonFragment.getInstance(AppInfo.getInstance().getUserInfo().getUid(),"","2"), "我访问的"));
            tableHomeList.add(new TableHome(PersonFragment.getInstance("",AppInfo.getInstance().getUserInfo().getUid(),"2"), "访问我的"));
        }
        // Child fragment manager, because the tab fragments are nested inside this fragment.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_back){
            getActivity().finish();
        }
    }
}
