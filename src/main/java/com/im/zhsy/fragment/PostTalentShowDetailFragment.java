/*
 * Shows another user's resume read-only. initView takes the ActionInfo from the "action" argument
 * and hides the edit controls of the shared layout. loadData asks PostDetailPresenter for the
 * talent detail of the action's content id, and onTalentDetailSuccess fills the views. The request
 * carries the viewer's uid only when someone is logged in. Of the PostDetailView callbacks, only
 * the talent-detail one does anything here.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.item.PostWorkItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.PostWokInfo;
import com.im.zhsy.presenter.PostDetailPresenter;
import com.im.zhsy.presenter.view.PostDetailView;
import com.im.zhsy.util.StringUtils;

/**
 * 简历详情: the read-only resume of the talent whose uid is the action's content id, with its
 * work entries. It shares the resume editor's layout, with the edit buttons hidden.
 */
public class PostTalentShowDetailFragment extends NewBaseFragment<PostDetailPresenter> implements PostDetailView {
    SimpleDraweeView iv_user;
    TextView tv_name, tv_des, tv_job, tv_salary, tv_area, tv_introduction;
    LinearLayout ll_work;
    /**
     * Set from the arguments in initView; its content id decides whose resume is shown.
     */
    ActionInfo actionInfo;

    @Override
    protected PostDetailPresenter createPresenter() {
        return new PostDetailPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_talent_update;
    }

    @Override
    protected void initView(View view) {
        // loadData reads this object's content id, so the "action" argument is required.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        ((TextView) view.findViewById(R.id.tv_title)).setText("简历详情");
        view.findViewById(R.id.tv_back).setOnClickListener(this);
        // tv_show, tv_introduction_edit and tv_work_add get no click listeners here, and hiding
        // them keeps the shared layout read-only.
        view.findViewById(R.id.tv_show).setVisibility(View.GONE);
        view.findViewById(R.id.tv_introduction_edit).setVisibility(View.GONE);
        view.findViewById(R.id.tv_work_add).setVisibility(View.GONE);
        iv_user = view.findViewById(R.id.iv_user);
        tv_name = view.findViewById(R.id.tv_name);
        tv_des = view.findViewById(R.id.tv_des);
        tv_job = view.findViewById(R.id.tv_job);
        tv_salary = view.findViewById(R.id.tv_salary);
        tv_area = view.findViewById(R.id.tv_area);
        tv_introduction = view.findViewById(R.id.tv_introduction);
        ll_work = view.findViewById(R.id.ll_work);
    }

    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        // A guest viewer sends no uid, only the target_uid.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        request.setTarget_uid(actionInfo.getContentid());
        // The reply arrives in onTalentDetailSuccess. Because onError is empty, a failed load
        // leaves the views blank.
        mPresenter.getTalentDetail(request);
    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo info, String msg) {
        iv_user.setImageURI(Uri.parse(info.getUser().getHeadpic()));
        tv_name.setText(info.getUser().getNickname());
        // For example "男·28·3年工作经验".
        tv_des.setText(info.getUser().getSex() == 1 ? "男" : "女");
        tv_des.append("·" + StringUtils.getAge(info.getUser().getBirthday()));
        tv_des.append("·" + info.getExperience() + "工作经验");
        // Joins the job names with commas, e.g. names A and B give "A,B". An empty list leaves
        // tv_job as the layout set it.
        for (int i = 0; i < info.getJoblist().size(); i++) {
            if (i == 0) {
                tv_job.setText(info.getJoblist().get(i).getName());
            } else {
                tv_job.append("," + info.getJoblist().get(i).getName());
            }
        }
        tv_salary.setText(info.getSalary());
        // A missing area shows an empty string instead of leaving the previous text in place.
        tv_area.setText(info.getArea() == null ? "" : info.getArea().getName());
        tv_introduction.setText(info.getIntroduction());
        // Clearing first stops rows from piling up if the detail reply arrives more than once.
        ll_work.removeAllViews();
        if (info.getWorklist() != null) {
            for (PostWokInfo work : info.getWorklist()) {
                // Each work entry gets its own PostWorkItem row, added in list order.
                PostWorkItem item = new PostWorkItem(getContext());
                // Read-only rows do not open the work editor.
                item.setUpdate(false);
                item.onReceiveData(work, getContext());
                ll_work.addView(item);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back is the only control this screen wires to a click listener.
        if (view.getId() == R.id.tv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onSuccess(PostInfo info, String msg) {

    }

    @Override
    public void onPostMineDetail(ApiPostCompanyInfo info, String msg) {

    }

    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo info, String msg) {

    }

    @Override
    public void onRecordAddSuccess(ApiBaseInfo info, String msg) {

    }

    @Override
    public void onError() {

    }
}
