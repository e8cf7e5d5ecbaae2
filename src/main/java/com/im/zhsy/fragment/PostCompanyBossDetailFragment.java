/*
 * Shows one employer's profile with their company details and job posts, and lets a visitor call
 * them, chat with them or report them. initView reads the "action" argument and sets up the job
 * list. loadData reads that argument's content id, so it depends on initView having run first, and
 * passes it to the presenter as the target uid. The presenter answers through onCompanySuccess,
 * which stores the result in data, fills the header views and appends the posts to the list the
 * adapter shows. Until that answer arrives, data is null and every button except back does
 * nothing.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.PostBossJobListAdapter;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.presenter.PostAddPresenter;
import com.im.zhsy.presenter.view.PostAddView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostCompanyBossDetailFragment extends NewBaseFragment<PostAddPresenter> implements PostAddView{
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_company_tel)
    TextView tv_company_tel;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.rv_job)
    PowerfulRecyclerView rv_job;
    /**
     * Holds the opening "action" argument; its content id names the employer whose profile is
     * loaded.
     */
    ActionInfo actionInfo;
    /**
     * The adapter keeps this same list object, so adding to it and then calling
     * notifyDataSetChanged is enough to refresh the rows; the item click handler also reads rows
     * from it by position.
     */
    List<PostInfo> list = new ArrayList<>();
    PostBossJobListAdapter adapter;
    /**
     * Null until onCompanySuccess runs; onClick checks it before any button that needs the phone
     * number or the user.
     */
    PostCompanyInfo data;
    @Override
    protected PostAddPresenter createPresenter() {
        return new PostAddPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_company_boss_detail;
    }

    @Override
    protected void initView(View view) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        // Only the trailing phrase sits inside a font tag, so only that part is coloured with
        // tv_2f77f1; Html.fromHtml turns the string into styled text.
        tv_notice.setText(Html.fromHtml("该老板承诺不收取任何费用，如有疑问请<font color='"+getResources().getColor(R.color.tv_2f77f1)+"'>举报</font>"));
        // Vertical scrolling is turned off on this manager, so the job list never scrolls by
        // itself and all of its rows are laid out in place.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_job.setLayoutManager(manager);
        adapter = new PostBossJobListAdapter(list,getActivity());
        rv_job.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isLogin is checked first, so getUserInfo is only called when someone is logged
                // in. If the logged-in uid equals the poster's uid (for example both "42"), the
                // user's own job opens the mine detail screen; otherwise the public job detail
                // opens.
                if(AppInfo.getInstance().isLogin()&&AppInfo.getInstance().getUserInfo().getUid().equals(list.get(position).getUser().getUid())){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",list.get(position).getId());
                    SharedFragmentActivity.startFragmentActivity(getContext(),PostJobMineDetailFragment.class,bundle);
                }else {
                    // This local actionInfo hides the field of the same name; the field holding
                    // the opening arguments is left unchanged.
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.职位详情);
                    actionInfo.setContentid(list.get(position).getId());
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        BaseRequest baseRequest = new BaseRequest();
        // The viewer's uid is sent only when someone is logged in, but target_uid is always set
        // from the opening action.
        if (AppInfo.getInstance().isLogin())
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        baseRequest.setTarget_uid(actionInfo.getContentid());
        mPresenter.getCompanyBossDetail(baseRequest);
    }

    @OnClick({R.id.tv_back,R.id.tv_tel,R.id.tv_chat,R.id.rl_notice})
    @Override
    public void onClick(View v) {
        // Back is checked before the null check on data, so the screen can be left even while the
        // profile is still loading.
        if (v.getId()==R.id.tv_back){
            getActivity().finish();
        }else if(data==null){
            return;
        }else if(v.getId()==R.id.tv_tel){
            // Pressing the submit button posts a MobleEvent carrying the company phone number on
            // the default EventBus; any subscriber to that event handles it, and cancel does
            // nothing.
            ShowDialog.instance.showNormalDialog(getContext(), "呼叫", "联系电话："+data.getTel(), "取消", "呼叫", new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object s) {
                    EventBus.getDefault().post(new MobleEvent(data.getTel()));
                }

                @Override
                public void onCancleClick(Object s) {

                }
            });
        }else if(v.getId()==R.id.tv_chat){
            // Chat needs a login and then isPostTalent; a logged-in user who fails the second
            // check only gets a toast, and a logged-out user is sent to login.
            if(AppInfo.getInstance().isLogin()){
                if (AppInfo.getInstance().isPostTalent()){
                    Bundle bundle = new Bundle();
                    // The chat uid is the employer's uid with "000" in front, so uid "42" becomes
                    // "00042", while the report screen receives the bare uid.
                    bundle.putString("uid","000"+data.getUser().getUid());
                    bundle.putString("name",data.getUser().getNickname());
                    bundle.putInt("type",1);
                    SharedFragmentActivity.startFragmentActivity(getContext(),ChatFragment.class,bundle);
                }else {
                    BaseTools.showToast("请先创建简历");
                }}
            else { LoginUtil.instance.login(getContext());}
        }else if(v.getId()==R.id.rl_notice){
            if(AppInfo.getInstance().isLogin()){
                Bundle bundle = new Bundle();
                // The report screen receives the uid without the "000" prefix that chat adds.
                bundle.putString("uid",data.getUser().getUid());
                SharedFragmentActivity.startFragmentActivity(getContext(),PostReportAddFragment.class,bundle);
            }else { LoginUtil.instance.login(getContext());}
        }
    }

    /**
     * Left empty, as are the other callbacks below, because this screen only asks the presenter
     * for one company.
     */
    @Override
    public void onCompanyListSuccess(List<PostCompanyInfo> list, String msg) {

    }

    @Override
    public void onCompanySuccess(PostCompanyInfo postCompanyInfo, String msg) {
        // Storing data is what lets the call, chat and report buttons start working.
        data = postCompanyInfo;
        iv_user.setImageURI(Uri.parse(postCompanyInfo.getUser().getHeadpic()));
        tv_name.setText(postCompanyInfo.getUsername()+"·"+postCompanyInfo.getJob());
        tv_company_name.setText(postCompanyInfo.getName());
        tv_company_address.setText(postCompanyInfo.getAddress());
        tv_company_tel.setText(postCompanyInfo.getTel());
        // The posts are appended without clearing the list first, so each success callback adds
        // its rows after any rows already shown.
        list.addAll(postCompanyInfo.getPostlist());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onJobSearchListSuccess(List<PostJobInfo> list, String msg) {

    }

    @Override
    public void onPostSuccess(PostInfo postInfo, String msg) {

    }

    @Override
    public void onJobSuccess(PostJobInfo postJobInfo, String msg) {

    }

    /**
     * Left empty, so a failed load keeps data null and the call, chat and report buttons stay
     * inactive.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onAddSuccess(ApiBaseInfo apiBaseInfo, String msg) {

    }

    @Override
    public void onConditionSuccess(PostConditionInfo postConditionInfo, String msg) {

    }
}
