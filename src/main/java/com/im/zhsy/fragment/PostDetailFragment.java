/*
 * Shows one job post loaded through PostDetailPresenter and handles what the viewer can do with
 * it: call, apply, collect, chat, report, or open the poster's page. initView reads the ActionInfo
 * argument, and loadData needs it because it requests the detail by that ActionInfo's content id.
 * onSuccess fills the views and stores the post in `data`, which every click branch except back
 * then reads. Apply and collect requests go back through the presenter. A successful application
 * arrives at onRecordAddSuccess, while the collect count is updated on the spot from the loaded
 * values.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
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
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.GoodView.GoodView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class PostDetailFragment extends NewBaseFragment<PostDetailPresenter> implements PostDetailView {
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_workplace)
    TextView tv_workplace;
    @BindView(R.id.tv_personnum)
    TextView tv_personnum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_collectcount)
    TextView tv_collectcount;
    @BindView(R.id.cb_collect)
    CheckBox cb_collect;
    /**
     * Created on the first collect click and reused for later ones; it shows the floating text
     * above the clicked view.
     */
    GoodView mGoodView;
    /**
     * Set in initView from the "action" argument; its content id is the post id that loadData
     * requests.
     */
    ActionInfo actionInfo;

    @Override
    protected PostDetailPresenter createPresenter() {
        return new PostDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // The loading state stays up until the presenter calls onSuccess, which shows the content,
        // or onError, which shows retry.
        mStateView.showLoading();
        mPresenter.getDetail(actionInfo.getContentid());
    }

    /**
     * Last loaded post; it stays null until onSuccess stores it, and the click handlers below read
     * it without a check.
     */
    private PostInfo data;
    /**
     * Checked together with the loaded is_record flag, so the apply dialog is not offered again
     * after this screen's own application succeeds.
     */
    private boolean recordAdded;

    @Override
    public void onSuccess(PostInfo data, String msg) {
        mStateView.showContent();
        // A post with status 2 is rejected before it is stored: a toast is shown and the hosting
        // activity is closed.
        if (data.getStatus() == 2) {
            BaseTools.showToast("该职位已经下线");
            getActivity().finish();
            return;
        }
        this.data = data;
        tv_name.setText(data.getJob().getName());
        tv_salary.setText(data.getSalary());
        tv_age.setText("年龄要求：" + data.getAge());
        tv_education.setText("学历要求：" + data.getEducation());
        tv_experience.setText("经验要求：" + data.getExperience());
        iv_user.setImageURI(Uri.parse(data.getUser().getHeadpic()));
        tv_user_name.setText(data.getCompany().getUsername() + "·" + data.getCompany().getJob());
        tv_company.setText(data.getCompany().getName());
        tv_des.setText(data.getPost_des());
        tv_personnum.setText("在招" + data.getPersonnum() + "人");
        // addtime must be a decimal number string, because Long.valueOf throws
        // NumberFormatException on anything else.
        tv_time.setText("职务" + TimeUtil.getTime(Long.valueOf(data.getAddtime())) + "发布");
        // Any is_record above zero counts as already applied, and the send button shows the
        // applied label.
        if (data.getIs_record() > 0)
            tv_send.setText("已投递");
        else
            tv_send.setText("投递简历");

        // The area name and the workplace are joined with no separator.
        tv_workplace.setText(data.getArea().getName() + data.getWorkplace());

        if (data.getIs_collect() == 1)
            cb_collect.setChecked(true);
        else
            cb_collect.setChecked(false);
        // A count of zero or less leaves the text as the layout set it, so no "0人收藏" is shown.
        if (data.getCollect_count() > 0) {
            tv_collectcount.setText(data.getCollect_count() + "人收藏");
        }
    }


    @Override
    public void onRecordAddSuccess(ApiBaseInfo baseInfo, String msg) {
        // `data.getIs_record()` keeps the value from the last load, so `recordAdded` marks the
        // application.
        recordAdded = true;
        tv_send.setText("已投递");
    }


    @Override
    public void onError() {
        // Replaces the loading view with the retry state; nothing else on the screen changes.
        mStateView.showRetry();
    }

    /**
     * This screen does not act on the status update, talent detail or own-post detail callbacks of
     * the view interface.
     */
    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo data, String msg) {

    }


    @Override
    public void onTalentDetailSuccess(PostTalentInfo data, String msg) {

    }

    @Override
    public void onPostMineDetail(ApiPostCompanyInfo data, String msg) {

    }


    @Override
    protected void initView(View view) {
        // The arguments must hold a Serializable ActionInfo under "action"; loadData later
        // dereferences it.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        MobclickAgent.onEvent(getActivity(), "click_detail_user");
        // The tv_2f77f1 color int is written into the font tag as decimal text.
        tv_notice.setText(Html.fromHtml("该老板承诺不收取任何费用，如有疑问请<font color='" + getResources().getColor(R.color.tv_2f77f1) + "'>举报</font>"));
    }


    /**
     * A single handler for seven views, chosen by view id; the view binding attaches it to each of
     * them.
     */
    @OnClick({R.id.tv_back, R.id.tv_tel, R.id.tv_send, R.id.rl_user, R.id.cb_collect, R.id.tv_chat, R.id.rl_notice})
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_tel) {
            // The number is read from `data` when the click happens, so this works only after a
            // successful load.
            ShowDialog.instance.showNormalDialog(getContext(), "呼叫", "联系电话：" + data.getTel(), "取消", "呼叫", new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object data) {
                    // The listener's `data` parameter shadows the field, hence the qualified
                    // PostDetailFragment.this.data; confirming only posts a MobleEvent with the
                    // number on the default EventBus.
                    EventBus.getDefault().post(new MobleEvent(PostDetailFragment.this.data.getTel()));

                }

                @Override
                public void onCancleClick(Object data) {

                }
            });
        } else if (view.getId() == R.id.tv_send) {
            // Applying needs a logged-in user whose isPostTalent check passes; otherwise the login
            // flow or a "create a resume first" toast is shown.
            if (AppInfo.getInstance().isLogin()) {
                if (AppInfo.getInstance().isPostTalent()) {
                    // If the post was loaded as applied, or was applied to on this screen, the
                    // click does nothing.
                    if (data.getIs_record() == 0 && !recordAdded)
                        ShowDialog.instance.showNormalDialog(getContext(), "投递简历", "确定投递该岗位？", "取消", "确定", new ShowDialog.DialogListener() {
                            @Override
                            public void onSubmitClick(Object data) {
                                // The request carries the viewer's uid, the poster's uid as target
                                // and the post id; the presenter reports success to
                                // onRecordAddSuccess.
                                BaseRequest baseRequest = new BaseRequest();
                                baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
                                baseRequest.setTarget_uid(PostDetailFragment.this.data.getUser().getUid());
                                baseRequest.setPost_id(PostDetailFragment.this.data.getId());
                                mPresenter.postRecordAdd(baseRequest);
                            }

                            @Override
                            public void onCancleClick(Object data) {

                            }
                        });
                } else
                    BaseTools.showToast("请先创建简历");

            } else
                LoginUtil.instance.login(getContext());
        } else if (view.getId() == R.id.rl_user) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", data.getUser().getUid());
            // The poster's uid becomes the content id of an ActionInfo with type 老板详情, which
            // JumpFragmentUtil opens; the bundle built above is not passed on.
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setContentid(data.getUser().getUid());
            actionInfo.setActiontype(ActionInfo.老板详情);
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        } else if (view.getId() == R.id.cb_collect) {
            MobclickAgent.onEvent(getActivity(), "click_detail_shoucang");
            if (AppInfo.getInstance().isLogin()) {
                BaseRequest baseRequest = new BaseRequest();
                baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
                baseRequest.setPost_id(data.getId());
                // The request is sent before the UI update and without waiting for its reply; a
                // CheckBox toggles before its click listener runs, so isChecked below is the new
                // state.
                mPresenter.postCollect(baseRequest);
                try {
                    if (cb_collect.isChecked()) {
                        if (mGoodView == null)
                            mGoodView = new GoodView(getContext());
                        mGoodView.setTextInfo("收藏成功", Color.parseColor("#f66467"), 12);
                        // The same GoodView instance is reused with new text and color for each
                        // toggle.
                        mGoodView.show(view);
                        // The count is the loaded value plus one unless the post was loaded as
                        // already collected. For example, 5 loaded shows "6人收藏"; `data` itself
                        // is not updated.
                        tv_collectcount.setText(data.getCollect_count() + (data.getIs_collect() == 1 ? 0 : 1) + "人收藏");
                    } else {
                        if (mGoodView == null)
                            mGoodView = new GoodView(getContext());
                        mGoodView.setTextInfo("取消收藏", Color.parseColor("#f66467"), 12);
                        mGoodView.show(view);
                        // The count is the loaded value less one if the post was loaded as
                        // collected. When it drops to zero or below, the text is cleared. For
                        // example, 1 loaded as collected shows "".
                        int count = data.getCollect_count() - (data.getIs_collect() == 1 ? 1 : 0);
                        if (count > 0) {
                            tv_collectcount.setText(count + "人收藏");
                        } else {
                            tv_collectcount.setText("");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_chat) {
            if (AppInfo.getInstance().isLogin()) {
                //聊天
                if (AppInfo.getInstance().isPostTalent()) {
                    Bundle bundle = new Bundle();
                    // The chat uid is the poster's uid with "000" in front; type 1 and the post id
                    // go along with it.
                    bundle.putString("uid", "000" + data.getUser().getUid());
                    bundle.putString("name", data.getUser().getNickname());
                    bundle.putInt("type", 1);
                    bundle.putString("post_id", data.getId());
                    SharedFragmentActivity.startFragmentActivity(getContext(), ChatFragment.class, bundle);
                } else {
                    BaseTools.showToast("请先创建简历");
                }
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.rl_notice) {
            // Reporting also needs login, and the report page gets the poster's uid.
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", data.getUser().getUid());
                SharedFragmentActivity.startFragmentActivity(getContext(), PostReportAddFragment.class, bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }
        }
    }


    @Override
    protected int getContentResId() {
        // Layout that the bound views and click ids above must exist in.
        return R.layout.fragment_post_detail;
    }
}
