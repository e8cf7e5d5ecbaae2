/*
 * Lets the user pick job titles from a two-level list and hands the choice back as a SexEvent of
 * type SexEvent.职务_职务 on EventBus. The PostJobCondition in the arguments supplies num and the
 * starting selection: with num 1 the first tap posts that job and closes the page, while a larger
 * num lets the user toggle up to num jobs and then press submit. loadData asks the presenter for
 * conditions, and onConditionSuccess fills the left category list and shows the first category's
 * jobs on the right. selectJobList is handed to both the selection grid adapter and the job
 * adapter, and each change to it is followed by notifyDataSetChanged and a counter update. Jobs
 * chosen on the search page come back as PostJobSearchEvent and pass the same duplicate check and
 * num cap.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.PostJobAdapter;
import com.im.zhsy.adapter.PostJobBaseLeftAdapter;
import com.im.zhsy.adapter.PostJobSelectAdapter;
import com.im.zhsy.event.PostJobSearchEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostJobBaseInfo;
import com.im.zhsy.model.PostJobCondition;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.presenter.PostAddPresenter;
import com.im.zhsy.presenter.view.PostAddView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//新增/编辑职务
public class PostJobAddFragment extends NewBaseFragment<PostAddPresenter> implements PostAddView {


    @BindView(R.id.rv_select)
    PowerfulRecyclerView rv_select;
    @BindView(R.id.rv_left)
    PowerfulRecyclerView rv_left;
    @BindView(R.id.rv_right)
    PowerfulRecyclerView rv_right;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Shows the chosen jobs in the four-column grid at the top; it is refreshed after every add or
     * remove on selectJobList.
     */
    PostJobSelectAdapter postJobSelectAdapter;
    /**
     * Read from the "data" argument in initView; supplies num and the starting selection.
     */
    PostJobCondition postJobCondition;
    PostJobAdapter adapter;
    PostJobBaseLeftAdapter formPlateLeftAdapter;
    /**
     * Upper bound on selectJobList's size; 1 means single-pick mode, with no select bar and no
     * submit button.
     */
    private int num;

    private List<PostJobInfo> selectJobList = new ArrayList<>();//已选择的职务
    /**
     * Categories for the left list; empty until onConditionSuccess adds the server's job_list.
     */
    private List<PostJobBaseInfo> postJobBaseInfoList = new ArrayList<>();
    /**
     * Jobs shown on the right; a click position from the job adapter is looked up here, so it must
     * hold the same items the adapter shows.
     */
    private List<PostJobInfo> postJobInfoList = new ArrayList<>();

    @Override
    protected PostAddPresenter createPresenter() {
        return new PostAddPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_job_add;
    }

    @Override
    protected void initView(View mContentView) {
        // initView needs a PostJobCondition under "data" in the arguments; num and the job list
        // are read straight from it.
        postJobCondition = (PostJobCondition) getArguments().getSerializable("data");
        num = postJobCondition.getNum();
        // The selection starts as the list passed in, so jobs chosen earlier already count toward
        // num.
        this.selectJobList = postJobCondition.getJoblist();
        //num大于1为多选,显示已选栏和提交按钮;否则为单选
        if (num > 1){
            // With 2 of 5 chosen, the counter reads 已选择2/5个; the same text is rebuilt after each
            // change.
            tv_num.setText("已选择"+selectJobList.size()+"/"+num+"个");
            rl_select.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.VISIBLE);
        }else {
            rl_select.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_select.setLayoutManager(gridLayoutManager);
        postJobSelectAdapter = new PostJobSelectAdapter(selectJobList,getContext());
        rv_select.setAdapter(postJobSelectAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_left.setLayoutManager(layoutManager);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(),2);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rv_right.setLayoutManager(layoutManager1);
        // Both lists start empty here; they are filled once the condition request returns.
        formPlateLeftAdapter = new PostJobBaseLeftAdapter(postJobBaseInfoList,0,getContext());
        rv_left.setAdapter(formPlateLeftAdapter);
        // The job adapter receives selectJobList as well as the jobs.
        adapter = new PostJobAdapter(postJobInfoList,selectJobList,getContext());
        rv_right.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Taken before any dialog opens, so the dialog callback edits the same object that
                // was tapped.
                final PostJobInfo postJobInfo =  postJobInfoList.get(position);
                if (num == 1){
                    // An item named 其他 takes its name from an input dialog before it is used;
                    // cancelling changes nothing.
                    if (adapter.getDatas().get(position).getName().equals("其他")){
                        ShowDialog.instance.showInputDialog(getContext(), "", new ShowDialog.DialogListener() {
                            @Override
                            public void onSubmitClick(Object data) {
                                // The typed text replaces the tapped item's name, so the job
                                // posted carries the custom title.
                                postJobInfo.setName((String)data);
                                // Single-pick mode replaces any earlier selection with just this
                                // job, posts it and closes the page.
                                selectJobList.clear();
                                selectJobList.add(postJobInfo);
                                EventBus.getDefault().post(new SexEvent(selectJobList,SexEvent.职务_职务));
                                getActivity().finish();
                            }
                            @Override
                            public void onCancleClick(Object data) {

                            }
                        });
                    }else {
                        selectJobList.clear();
                        selectJobList.add(postJobInfo);
                        EventBus.getDefault().post(new SexEvent(selectJobList,SexEvent.职务_职务));
                        getActivity().finish();
                    }
                }else {
                    // An unchecked item is added if allowed; a checked item is removed.
                    if (adapter.getDatas().get(position).isIscheck() == false) {
                        // A job is added only if the list does not already contain it and holds
                        // fewer than num entries. Both checks rely on PostJobInfo equality.
                        if ((!selectJobList.contains(adapter.getDatas().get(position)))&&selectJobList.size() < num) {
                            // For 其他, marking and adding happen only inside the dialog's submit
                            // callback, after the name is set.
                            if (adapter.getDatas().get(position).getName().equals("其他")){
                                ShowDialog.instance.showInputDialog(getContext(), "", new ShowDialog.DialogListener() {
                                    @Override
                                    public void onSubmitClick(Object data) {
                                        postJobInfo.setName((String)data);
                                        adapter.getDatas().get(position).setIscheck(true);
                                        adapter.notifyDataSetChanged();
                                        selectJobList.add(postJobInfo);
                                        postJobSelectAdapter.notifyDataSetChanged();
                                        tv_num.setText("已选择"+selectJobList.size()+"/"+num+"个");
                                    }
                                    @Override
                                    public void onCancleClick(Object data) {

                                    }
                                });
                            }else {
                                adapter.getDatas().get(position).setIscheck(true);
                                adapter.notifyDataSetChanged();
                                selectJobList.add(postJobInfo);
                                postJobSelectAdapter.notifyDataSetChanged();
                                tv_num.setText("已选择"+selectJobList.size()+"/"+num+"个");
                            }
                        }else {
                            // Shown both when the job is already listed and when num jobs are
                            // already chosen.
                            BaseTools.showToast("最多只能选"+num+"个");
                        }
                    }else {
                        // The item is unchecked only if the list holds it; otherwise the tap does
                        // nothing.
                        if (selectJobList.contains(adapter.getDatas().get(position))) {
                            adapter.getDatas().get(position).setIscheck(false);
                            adapter.notifyDataSetChanged();
                            selectJobList.remove(adapter.getDatas().get(position));
                            postJobSelectAdapter.notifyDataSetChanged();
                            tv_num.setText("已选择"+selectJobList.size()+"/"+num+"个");
                        }
                    }
                }


            }
        });
        // A tapped category replaces the right grid's jobs with its own list; a category with a
        // null list leaves the grid unchanged.
        formPlateLeftAdapter.setOnItemClick(new PostJobBaseLeftAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                if (data.getJob_list().get(position).getList()!=null){
                    // postJobInfoList is pointed at the new category's list so later job clicks
                    // index into it.
                    postJobInfoList = data.getJob_list().get(position).getList();
                    adapter.addAll(data.getJob_list().get(position).getList());
                }
            }
        });
    }


    /**
     * The last condition response, kept so the category click listener can reach each category's
     * jobs.
     */
    private PostConditionInfo data;

    @Override
    public void onConditionSuccess(PostConditionInfo data, String msg) {
        this.data = data;
        formPlateLeftAdapter.addAll(data.getJob_list());
        formPlateLeftAdapter.notifyDataSetChanged();
        // The first category's jobs are shown by default by appending them to the list the job
        // adapter was built with.
        postJobInfoList.addAll(data.getJob_list().get(0).getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        BaseRequest baseRequest = new BaseRequest();
        // uid is set only for a logged-in user; otherwise the request goes without it.
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getCondition(baseRequest);
    }


    @Override
    @OnClick({R.id.tv_back,R.id.tv_submit,R.id.tv_search})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_back) {
            getActivity().finish();
            //提交
        } else if (i == R.id.tv_submit) {
            // Submit needs at least one job; the whole selection is posted and the page closes.
            if (selectJobList.size() > 0){
                EventBus.getDefault().post(new SexEvent(selectJobList,SexEvent.职务_职务));
                getActivity().finish();
            }else {
                BaseTools.showToast("至少选择一个");
            }
            //搜索
        } else if(i == R.id.tv_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            SharedFragmentActivity.startFragmentActivity(getContext(), PostSearchFragment.class, bundle);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so search results are received for
        // as long as the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it edits the selection and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostJobSearchEvent postJobSearchEvent){

        // A searched job follows the same duplicate check and num-entry cap. On success it is
        // appended, the whole list is posted and the page closes at once.
        if ((!selectJobList.contains(postJobSearchEvent.getPostJobInfo())) && selectJobList.size() < num){
            selectJobList.add(postJobSearchEvent.getPostJobInfo());
            EventBus.getDefault().post(new SexEvent(selectJobList, SexEvent.职务_职务));
            getActivity().finish();
        }else {
            BaseTools.showToast("最多只能选"+num+"个");
        }
    }




    @Override
    public void onJobSuccess(PostJobInfo data, String msg) {

        // Posts the returned job with the int argument "pos" as the event's second value, then
        // closes.
        EventBus.getDefault().post(new SexEvent(data,getArguments().getInt("pos")));
        getActivity().finish();
    }

    @Override
    public void onJobSearchListSuccess(List<PostJobInfo> data, String msg) {

    }

    @Override
    public void onAddSuccess(ApiBaseInfo data, String msg) {
        // Shows the server's retinfo text before closing.
        BaseTools.showToast(data.getRetinfo());
        getActivity().finish();
    }

    @Override
    public void onCompanySuccess(PostCompanyInfo data, String msg) {

    }

    @Override
    public void onCompanyListSuccess(List<PostCompanyInfo> data, String msg) {

    }

    @Override
    public void onPostSuccess(PostInfo data, String msg) {

    }



    @Override
    public void onError() {

    }
}
