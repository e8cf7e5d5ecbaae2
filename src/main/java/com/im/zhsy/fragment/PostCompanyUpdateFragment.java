/*
 * Lets the user change the company linked to their post. Typing in et_job sends name searches
 * through PostAddPresenter, and the results fill rv_job. Tapping a result sets companyInfo and
 * keyword, so the text change that follows starts no new search. Submit either binds the picked
 * company's id to the user or, when no company is picked, offers a dialog that opens
 * PostCompanyAddFragment with the typed name. Presenter callbacks post a SexEvent or show a toast,
 * then finish the activity; any SexEvent received while registered also finishes it.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.PostCompanySearchAdapter;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CompanyInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.presenter.PostAddPresenter;
import com.im.zhsy.presenter.view.PostAddView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职务-公司修改
 */
public class PostCompanyUpdateFragment extends NewBaseFragment<PostAddPresenter> implements PostAddView {

    EditText et_job;
    RecyclerView rv_job;
    List<CompanyInfo> list=new ArrayList<>();
    PostCompanySearchAdapter adapter;
    /**
     * Selected company, or null when the text matches no picked entry; submit uses null to choose
     * between creating a company and binding an existing one.
     */
    CompanyInfo companyInfo;
    /**
     * The starting or last picked company name. Typing text equal to it starts no search.
     */
    private String keyword="";
    @Override
    protected PostAddPresenter createPresenter() {
        return new PostAddPresenter(this);
    }

    @Override
    public void onAddSuccess(ApiBaseInfo data, String msg) {
        BaseTools.showToast(data.getRetinfo());
        getActivity().finish();
    }

    @Override
    public void onPostSuccess(PostInfo info, String msg) {

    }

    @Override
    public void onJobSuccess(PostJobInfo jobInfo, String msg) {
        // Bundle.getInt returns 0 when "pos" is absent, so the event then carries position 0.
        EventBus.getDefault().post(new SexEvent(jobInfo,getArguments().getInt("pos")));
        getActivity().finish();
    }

    @Override
    public void onCompanySuccess(CompanyInfo info, String msg) {
        EventBus.getDefault().post(new SexEvent(info,SexEvent.职务_公司));
        getActivity().finish();
    }
    @Override
    public void onConditionSuccess(PostConditionInfo data, String msg) {

    }

    @Override
    public void onJobSearchListSuccess(List<PostJobInfo> list, String msg) {

    }

    /**
     * Each result set builds a fresh adapter over the shared list, passing it the text in the
     * field at that moment.
     */
    @Override
    public void onCompanyListSuccess(List<CompanyInfo> infos, String msg) {
        // An edit away from the picked name clears the selection in onTextChanged; a search that
        // returns nothing clears it too.
        if (infos.size()==0){
            companyInfo=null;
        }
        list.clear();
        list.addAll(infos);
        adapter=new PostCompanySearchAdapter(list,getContext(),et_job.getText().toString());
        rv_job.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,int position) {
                // keyword must be set before setText: setText fires onTextChanged, which then sees
                // text equal to keyword and skips the search, and still sees text equal to
                // companyInfo's name, so the selection survives.
                companyInfo=list.get(position);
                keyword=companyInfo.getName();
                et_job.setText(companyInfo.getName());
                // Emptying the shared list and notifying hides the suggestions once a company is
                // chosen.
                list.clear();
                PostCompanyUpdateFragment.this.adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onError() {

    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_company_updata;
    }
    @Override
    protected void loadData() {

    }
    @Override
    protected void initView(View view) {
        // Arguments must be present or this call fails; a "data" company starts as the selection.
        companyInfo= (CompanyInfo) getArguments().getSerializable("data");
        if (companyInfo!=null){
            // The listener is added after this setText, so no search fires here; keyword still
            // stops a search if the user later types the name back exactly.
            keyword=companyInfo.getName();
            et_job.setText(companyInfo.getName());
        }
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_job.setLayoutManager(manager);
        et_job.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, with "ABC" picked, typing "ABCD" drops the selection, so submit
                // will offer to create "ABCD" unless a result is tapped.
                if (companyInfo!=null && !et_job.getText().toString().equals(companyInfo.getName())){
                    companyInfo=null;
                }
                // Every change searches unless the text equals keyword; with no starting company
                // keyword is "", so clearing the field starts no search.
                if (!keyword.equals(et_job.getText().toString())){
                    BaseRequest baseRequest=new BaseRequest();
                    baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
                    baseRequest.setName(et_job.getText().toString());
                    mPresenter.getCompanyList(baseRequest);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    @Override
    public void onClick(View view){
        if (view.getId()==R.id.tv_submit){
            submit();
        }else if (view.getId()==R.id.tv_back){
            getActivity().finish();
        }
    }
    public void submit(){
        // Empty text shows a prompt and sends nothing.
        if (StringUtils.isEmpty(et_job.getText().toString())){
            BaseTools.showToast("请输入相关信息");
        }else{
            if (companyInfo==null){
                // Confirming passes the typed name to the add screen, and this activity stays
                // open.
                ShowDialog.instance.showNormalDialog(getActivity(), et_job.getText().toString(),"是否立即创建和认证该公司?", "取消", "立即创建", new ShowDialog.DialogListener() {
                    @Override
                    public void onSubmitClick(Object data) {
                        Bundle bundle=new Bundle();
                        bundle.putString("name",et_job.getText().toString());
                        SharedFragmentActivity.startFragmentActivity(getContext(), PostCompanyAddFragment.class,bundle);
                    }

                    @Override
                    public void onCancleClick(Object data) {

                    }
                });
            }else{
                // Only a company picked from the list or passed in reaches this bind request.
                BaseRequest baseRequest=new BaseRequest();
                baseRequest.setCompany_id(companyInfo.getId());
                baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
                mPresenter.companyBindUser(baseRequest);
            }

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistering in onDestroy, so events reach the
        // fragment only during that span.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        // Any SexEvent ends this screen, including the one onCompanySuccess posts itself.
        getActivity().finish();
    }
}
