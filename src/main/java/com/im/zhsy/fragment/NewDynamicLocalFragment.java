/*
 * Local tab of the circle feed, built on NewCircleDynamicFragment. When the list of followed
 * communities arrives, it shows a title bar with the first community and sets the empty-view text
 * and button depending on whether the user follows any. It also creates a drop-down popup of those
 * communities once and refreshes it on later updates. Choosing a popup entry with an empty id
 * opens the all-circles screen, and any other entry opens that circle's details. A
 * DynamicDeleteEvent opens a confirmation dialog. If the server call succeeds, the fragment posts
 * CircleLocalFollowEvent and removes that community from the list shown in the popup.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.CircleLocalFollowEvent;
import com.im.zhsy.event.DynamicDeleteEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.popwindow.CirclePopWindow;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地
 */
public class NewDynamicLocalFragment extends NewCircleDynamicFragment {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Latest list from onCircleListSuccess, shared with the popup and shortened by updataCircle.
     */
    List<LocalCommunityInfo> list;
    /**
     * Stays null until the first list arrives, so tapping the title before then does nothing.
     */
    CirclePopWindow popWindow;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycleview_dynamic_local;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);


    }

    @OnClick({R.id.rl_title})
    public void onClick(View v) {
        // The parent handles its own clicks first, then this class handles rl_title.
        super.onClick(v);
        if(v.getId()==R.id.rl_title ){
            if(popWindow!=null){
                // Refreshes the popup with the current list and sizes it to the title bar's width
                // before showing it below the bar.
                popWindow.update(list);
                popWindow.setWidth(rl_title.getWidth());
                popWindow.showAsDropDown(rl_title);
            }


        }
    }
    @Override
    public void onCircleListSuccess(List<LocalCommunityInfo> data, String msg) {
        super.onCircleListSuccess(data, msg);
        //本地圈子有更新
        list = data;
        // With at least one community, the title reads "title | content" from the first entry. For
        // example, "A" and "B" give "A | B".
        if(list.size()>0){
            rl_title.setVisibility(View.VISIBLE);
            tv_title.setText(list.get(0).getTitle()+" | "+list.get(0).getContent());
            // The adapter's empty view is reused. Its texts and button listener are overwritten on
            // every update, so only the latest branch's action stays attached.
            TextView emptyText = adapter.getEmptyView().findViewById(R.id.tv_empty);
            TextView addButton = adapter.getEmptyView().findViewById(R.id.tv_add);
            emptyText.setText("暂无数据");
            addButton.setText("去发布");
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Publishing requires login. Otherwise the login flow starts.
                    if(AppInfo.getInstance().isLogin()){
                        SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, null);
                    }else{
                        LoginUtil.instance.login(getContext());
                    }
                }
            });
        }else{
            rl_title.setVisibility(View.GONE);
            TextView emptyText = adapter.getEmptyView().findViewById(R.id.tv_empty);
            TextView addButton = adapter.getEmptyView().findViewById(R.id.tv_add) ;
            emptyText.setText("没有关注的小区哦");
            addButton.setText("去关注");
            rl_title.setVisibility(View.GONE);
            // With no followed community, the button leads to the all-circles list, after a login
            // check.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AppInfo.getInstance().isLogin()){
                        ActionInfo action = new ActionInfo();
                        action.setActiontype(ActionInfo.所有圈子);
                        JumpFragmentUtil.instance.startActivity(getContext(),action);
                    }else{
                        LoginUtil.instance.login(getContext());
                    }
                }
            });
        }
        // The popup is built once. Later lists are pushed into it through update.
        if(popWindow==null){
            popWindow = new CirclePopWindow(getActivity(), list, new CirclePopWindow.onItemClick<LocalCommunityInfo>() {
                @Override
                public void onItem(LocalCommunityInfo data) {
                    // An entry with an empty id stands for the all-circles screen and also calls
                    // dismissDialog. Any other entry opens the details of its circle.
                    if(StringUtils.isEmpty(data.getId())){
                        ActionInfo action = new ActionInfo();
                        action.setActiontype(ActionInfo.所有圈子);
                        JumpFragmentUtil.instance.startActivity(getContext(),action);
                        dismissDialog();
                    }else{
                        ActionInfo action = new ActionInfo();
                        action.setContentid(data.getId());
                        action.setActiontype(ActionInfo.圈子详情);
                        JumpFragmentUtil.instance.startActivity(getContext(),action);
                    }
                }
            });
        }else{
            popWindow.update(list);
        }
    }

    /**
     * Asks for confirmation before leaving the community. On confirm, the community id goes to
     * followCircle. On success, CircleLocalFollowEvent is posted, the entry is removed from the
     * shared list and the popup is refreshed. On failure, the server message is shown as a toast.
     */
    public void updataCircle(LocalCommunityInfo data) {
        if(AppInfo.getInstance().isLogin()){
            ShowDialog.instance.showNormalDialog(getActivity(),data.getTitle(),"是否取消加入当前小区？","取消","确定退出",new ShowDialog.DialogListener(){

                @Override
                public void onSubmitClick(Object o) {
                    HttpUtil.instance.followCircle(1, data.getId(), new HttpUtil.ResultInterface() {
                        @Override
                        public void success(BaseInfo info) {
                            EventBus.getDefault().post(new CircleLocalFollowEvent());
                            list.remove(data);
                            popWindow.update(list);
                        }

                        @Override
                        public void error(String errormsg) {
                            Toast.makeText(App.getInstance(), errormsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onCancleClick(Object o) {

                }
            } );

        }else{
            // If the user is not logged in, no dialog is shown and the login flow starts with the
            // application context.
            LoginUtil.instance.login(App.getInstance());
        }
    }


    /**
     * Handles a DynamicDeleteEvent on the main thread by turning its community into a leave
     * confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent event) {
        updataCircle(event.getData());
    }


}
