/*
 * Shows one job seeker's profile and lets a logged-in employer call or chat with them. loadData
 * asks the presenter for the talent record keyed by the action's content id and, for logged-in
 * viewers, for the viewer's own company record. The presenter answers through the PostDetailView
 * callbacks, which store the two results in data and apiPostCompanyInfo. onClick reads both
 * fields, so the phone and chat buttons act only when a company record with status 1 is present;
 * otherwise they lead to login, the company form or a toast. loadData reads actionInfo, which
 * initView sets from the fragment arguments.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.presenter.PostDetailPresenter;
import com.im.zhsy.presenter.view.PostDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class PostTalentDetailFragment extends NewBaseFragment<PostDetailPresenter> implements PostDetailView {
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;

    /**
     * Read from the "action" argument in initView; its content id is sent as target_uid to pick
     * whose profile is shown.
     */
    ActionInfo actionInfo;
    /**
     * Last talent record from onTalentDetailSuccess; it is null until the first reply, and the
     * chat handler returns early while it is null.
     */
    private PostTalentInfo data;
    /**
     * Viewer's company record from onPostMineDetail; while it or its data is null, both contact
     * buttons open the company form instead.
     */
    private ApiPostCompanyInfo apiPostCompanyInfo;

    @Override
    protected PostDetailPresenter createPresenter() {
        return new PostDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        // Anonymous viewers send no uid, but the talent detail is still requested.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        request.setTarget_uid(actionInfo.getContentid());
        mPresenter.getTalentDetail(request);
        // Only a logged-in viewer has a company record to fetch; its reply is kept by
        // onPostMineDetail.
        if (AppInfo.getInstance().isLogin()) {
                BaseRequest request1 = new BaseRequest();
                request1.setUid(AppInfo.getInstance().getUserInfo().getUid());
                mPresenter.getPostMineDetail(request);

        }
    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo postTalentInfo, String msg) {
        data = postTalentInfo;
        iv_user.setImageURI(Uri.parse(postTalentInfo.getUser().getHeadpic()));
        tv_name.setText(postTalentInfo.getUser().getNickname());
        // Sex 1 shows as 男 and any other value as 女, so 0 and 2 both read 女.
        tv_des.setText(postTalentInfo.getUser().getSex() == 1 ? "男" : "女");
        // Age and experience are appended after the sex with middle dots, e.g. sex 1 and
        // experience "3年" give 男·<age>·3年工作经验.
        tv_des.append("·" + StringUtils.getAge(postTalentInfo.getUser().getBirthday()));
        tv_des.append("·" + postTalentInfo.getExperience() + "工作经验");
        // Joins job names with commas: index 0 replaces the old text and later ones append, so [A,
        // B, C] shows "A,B,C"; an empty list leaves tv_job unchanged.
        for (int i = 0; i < postTalentInfo.getJoblist().size(); i++) {
            if (i == 0) {
                tv_job.setText(postTalentInfo.getJoblist().get(i).getName());
            } else if (i < postTalentInfo.getJoblist().size()) {
                tv_job.append("," + postTalentInfo.getJoblist().get(i).getName());
            }
        }
        tv_salary.setText(postTalentInfo.getSalary());
        tv_area.setText(postTalentInfo.getArea().getName());
        tv_introduction.setText(postTalentInfo.getIntroduction());
        // The phone handler opens its dialog only while tv_tel holds exactly "拨打电话", so this label
        // and that check must change together.
        tv_chat.setText("在线沟通");
        tv_tel.setText("拨打电话");
    }

    @Override
    public void onError() {

    }

    @Override
    protected void initView(View view) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        // Records each opening of this screen as a "click_detail_user" analytics event.
        MobclickAgent.onEvent(getActivity(),"click_detail_user");
    }

    @OnClick({R.id.tv_back, R.id.tv_tel, R.id.tv_chat})
    @Override
    public void onClick(View view) {
        // Phone and chat use the same gate in order: login, then a company record, then status 1;
        // without a record, PostCompanyAddFragment opens with type 0 and a prompt toast.
        if (view.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_tel) {
            if (AppInfo.getInstance().isLogin()) {
                if (apiPostCompanyInfo != null && apiPostCompanyInfo.getData() != null) {
                    // status 1 means the company info has been approved
                    if (apiPostCompanyInfo.getData().getStatus() == 1) {
                        if (tv_tel.getText().equals("拨打电话")) {
                            // Confirming posts a MobleEvent carrying the mobile number; dialing is
                            // left to whichever EventBus subscriber handles that event.
                            ShowDialog.instance.showNormalDialog(getContext(), "呼叫", "联系电话：" + data.getUser().getMobile(), "取消", "呼叫", new ShowDialog.DialogListener() {
                                @Override
                                public void onSubmitClick(Object object) {
                                    EventBus.getDefault().post(new MobleEvent(data.getUser().getMobile()));
                                }

                                @Override
                                public void onCancleClick(Object object) {
                                }
                            });
                        }
                    } else {
                        BaseTools.showToast("你的企业信息还没审核通过，请等待！");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    SharedFragmentActivity.startFragmentActivity(getContext(), PostCompanyAddFragment.class, bundle);
                    BaseTools.showToast("您还没有补充企业相关信息请先补充你企业信息！");
                }
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_chat) {
            if (AppInfo.getInstance().isLogin()) {
                if (apiPostCompanyInfo != null && apiPostCompanyInfo.getData() != null) {
                    if (apiPostCompanyInfo.getData().getStatus() == 1) {
                        // The company checks can pass before the talent reply arrives, so the tap
                        // is ignored until data is set.
                        if (data == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The peer uid gets a "000" prefix by string concatenation, e.g. uid 42
                        // becomes "00042".
                        bundle.putString("uid", "000" + data.getUser().getUid());
                        bundle.putString("name", data.getUser().getNickname());
                        bundle.putInt("type", 2);
                        SharedFragmentActivity.startFragmentActivity(getContext(), ChatFragment.class, bundle);
                    } else {
                        BaseTools.showToast("你的企业信息还没审核通过，请等待！");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    SharedFragmentActivity.startFragmentActivity(getContext(), PostCompanyAddFragment.class, bundle);
                    BaseTools.showToast("您还没有补充企业相关信息请先补充你企业信息！");
                }
            } else {
                LoginUtil.instance.login(getContext());
            }
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_talent_detail;
    }

    @Override
    public void onSuccess(PostInfo postInfo, String msg) {

    }

    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo apiBaseInfo, String msg) {

    }

    @Override
    public void onRecordAddSuccess(ApiBaseInfo apiBaseInfo, String msg) {

    }

    @Override
    public void onPostMineDetail(ApiPostCompanyInfo apiPostCompanyInfo, String msg) {
        // Only stores the record; no view changes here, and the buttons read it on their next
        // click.
        this.apiPostCompanyInfo = apiPostCompanyInfo;
    }
}
