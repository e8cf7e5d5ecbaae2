/*
 * Host screen for NewsManListFragment, shown in fl_main and filtered by a community id ("cid") and
 * by the type taken from the "action" argument. If that action carries a contentid, the community
 * picker is switched off and the list stays fixed to that id. Otherwise, tapping tv_circle opens
 * LocalCircleSelectListFragment, and the picked community comes back as a NewsManSearchEvent that
 * reloads the list and relabels the picker. The fragment is registered with EventBus from onCreate
 * to onDestroy, and a NewsManEvent closes the host activity. search() also records each query in a
 * cached search history.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.NewsManEvent;
import com.im.zhsy.event.NewsManSearchEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.SearchHistory;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewsManFragment extends NewBaseFragment {

    private ImageView iv_back;
    private FrameLayout fl_main;
    private TextView tv_circle;
    /**
     * May be null. When present, its type is passed to every child list this fragment creates.
     */
    private ActionInfo action;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_newsman;
    }

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(),Color.BLACK);
        // getArguments() is used without a check, so this fragment must be started with an
        // arguments Bundle.
        action = (ActionInfo) getArguments().getSerializable("action");

        tv_circle = view.findViewById(R.id.tv_circle);
        tv_circle.setOnClickListener(this);
        fl_main = view.findViewById(R.id.fl_main);
        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        // A contentid locks the screen to one community: the picker cannot be clicked, its
        // compound drawables are removed and it shows the action's type name.
        if(action!=null&&!StringUtils.isEmpty(action.getContentid())){
            tv_circle.setEnabled(false);
            tv_circle.setCompoundDrawablesRelative(null,null,null,null);
            tv_circle.setText(action.getActiontypename());
            setHomeSearchContentFragment(action.getContentid());

        }else{

            // No locked community, so the list loads unfiltered with an empty cid.
            setHomeSearchContentFragment("");
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    public void search(String content) {
        if(StringUtils.isEmpty(content)){
            BaseTools.showToast("搜索内容不能为空");
            return;
        }
         // The visible list is swapped first, and the query is then recorded in the history.
         setHomeSearchContentFragment(content);
        SearchHistory cacheData = null;
        // The history object is cached under the simple class name and is created fresh when the
        // cache has none.
        if(AppInfo.getInstance().getCacheData(SearchHistory.class.getSimpleName())==null){
            cacheData = new SearchHistory();
        }else{
            cacheData = (SearchHistory) AppInfo.getInstance().getCacheData(SearchHistory.class.getSimpleName());
        }
        if(cacheData.getList()==null){
            cacheData.setList(new ArrayList<>());
        }

        // Removing an existing copy before inserting at index 0 keeps the newest query first and
        // avoids duplicates. For example, ["a","b"] becomes ["b","a"] after a search for "b".
        if(cacheData.getList().contains(content)){
            cacheData.getList().remove(content);
        }
        cacheData.getList().add(0,content);
        AppInfo.getInstance().saveCacheData(cacheData);
    }




    /**
     * 搜索给定的content的结果
     * @param s
     */
    public void setHomeSearchContentFragment(String s) {
        try {
            FragmentManager supportFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            NewsManListFragment fragment = new NewsManListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cid", s);
            // With no action argument, the child receives a null type.
            bundle.putString("type", action == null ? null : action.getType());
            fragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }else if(v.getId() == R.id.tv_circle){
            Bundle bundle = new Bundle();

            // The picker reports its choice back through NewsManSearchEvent, handled in
            // onEventMainThread below.
            bundle.putInt("type", 1);

            SharedFragmentActivity.startFragmentActivity(getContext(),LocalCircleSelectListFragment.class,bundle);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because registration covers onCreate to onDestroy, events are delivered for the
        // fragment's whole life, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsManSearchEvent event) {
        try {
            // Null data means all communities, so the filter is cleared and the label reset.
            // Exceptions, for example when the view is gone, are printed and ignored.
            if(event.getData()==null){
                setHomeSearchContentFragment("");
                tv_circle.setText("全部小区");
            }else{
                setHomeSearchContentFragment(event.getData().getId());
                tv_circle.setText(event.getData().getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any NewsManEvent closes the host activity, whatever the event contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsManEvent event) {
        try {
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
