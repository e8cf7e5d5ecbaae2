/*
 * Edits the resume of the user given by the "uid" argument. Two replies feed it: loadData requests
 * the picker options (kept in data), and every onResume requests the resume again (kept in
 * postTalentInfo) and redraws all views. The job, salary, area and introduction pickers report
 * back as SexEvent on EventBus. Each accepted event updates postTalentInfo, redraws those four
 * fields and sends the whole resume to PostTalentAddPresenter.add. Basic info and work entries are
 * edited in other screens and show up after the next onResume.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.PostTalentAddEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.item.PostWorkItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.AreaInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostJobCondition;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.PostWokInfo;
import com.im.zhsy.presenter.PostTalentAddPresenter;
import com.im.zhsy.presenter.view.PostTalentAddView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.SelectNormalDialog;
import com.im.zhsy.util.SelectNormalTwoDialog;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's own resume (argument "uid"). Basic info and work entries open their editors; job,
 * salary, area and introduction are picked here and saved at once with the rest of the resume.
 * The resume is reloaded whenever the screen comes back, so edits made elsewhere show up.
 */
public class PostTalentUpdateFragment extends NewBaseFragment<PostTalentAddPresenter> implements PostTalentAddView {
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.ll_work)
    LinearLayout ll_work;

    /**
     * The resume as last loaded, and the picker options; both are null until their replies arrive.
     */
    PostTalentInfo postTalentInfo;
    PostConditionInfo data;

    @Override
    protected PostTalentAddPresenter createPresenter() {
        return new PostTalentAddPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_talent_update;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy. While registered, SexEvents from any
        // picker reach onEventMainThread, including pickers this screen did not open.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        // Only the options are requested here; the resume request sits in onResume so that it
        // repeats every time the screen comes back.
        mPresenter.getCondition(new BaseRequest());
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseRequest request = new BaseRequest();
        // The same uid goes into both uid and target_uid, because the viewer and the resume owner
        // are the same user.
        request.setUid(getArguments().getString("uid"));
        request.setTarget_uid(getArguments().getString("uid"));
        mPresenter.getTalentDetail(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo info, String msg) {
        postTalentInfo = info;
        iv_user.setImageURI(Uri.parse(info.getUser().getHeadpic()));
        tv_name.setText(info.getUser().getNickname());
        // For example "男·28·3年工作经验".
        tv_des.setText(info.getUser().getSex() == 1 ? "男" : "女");
        tv_des.append("·" + StringUtils.getAge(info.getUser().getBirthday()));
        tv_des.append("·" + info.getExperience() + "工作经验");
        tv_job.setText(jobNames(info.getJoblist()));
        tv_salary.setText(info.getSalary());
        tv_area.setText(info.getArea() == null ? "" : info.getArea().getName());
        tv_introduction.setText(info.getIntroduction());
        // Clearing first keeps the work rows from doubling on each onResume reload.
        ll_work.removeAllViews();
        if (info.getWorklist() != null) {
            for (PostWokInfo work : info.getWorklist()) {
                PostWorkItem item = new PostWorkItem(getContext());
                item.onReceiveData(work, getContext());
                ll_work.addView(item);
            }
        }
    }

    /**
     * Builds a comma-separated list with no leading comma: the separator is added only once the
     * builder holds text, e.g. A, B, C gives "A,B,C". An empty list gives "".
     */
    private static String jobNames(List<PostJobInfo> jobs) {
        StringBuilder names = new StringBuilder();
        for (PostJobInfo job : jobs) {
            names.append(names.length() == 0 ? "" : ",").append(job.getName());
        }
        return names.toString();
    }

    @Override
    public void onConditionSuccess(PostConditionInfo data, String msg) {
        // Kept for the salary and area pickers, and for mapping a picked area name back to its
        // AreaInfo.
        this.data = data;
    }

    @Override
    public void onAddSuccess(ApiBaseInfo info, String msg) {
        // Tells other screens that the resume was saved; this screen posts the event but does not
        // subscribe to it.
        EventBus.getDefault().post(new PostTalentAddEvent());
    }

    @Override
    public void onUserSuccess(ApiUserInfo info, String msg) {

    }

    @Override
    public void onTalentWorkSuccess(PostWokInfo info, String msg) {

    }

    @Override
    public void onError() {

    }

    /**
     * ButterKnife routes clicks on these ids here. tv_job, tv_salary, tv_area and
     * tv_introduction_edit act only once both replies have arrived.
     */
    @OnClick({R.id.tv_back, R.id.tv_name, R.id.tv_job, R.id.tv_salary, R.id.tv_area,
            R.id.tv_introduction_edit, R.id.tv_work_add, R.id.tv_show})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_name) {
            SharedFragmentActivity.startFragmentActivity(getContext(), PostTalentFoundationAddFragment.class, null);
        } else if (view.getId() == R.id.tv_work_add) {
            SharedFragmentActivity.startFragmentActivity(getContext(), PostTalentWorkAddFragment.class, new Bundle());
        } else if (view.getId() == R.id.tv_show) {
            // Opens the 简历详情 action through JumpFragmentUtil, using this uid as its content id.
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setActiontype(ActionInfo.简历详情);
            actionInfo.setContentid(getArguments().getString("uid"));
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        } else if (postTalentInfo == null || data == null) {
            // The pickers below need both the resume and the options.
        } else if (view.getId() == R.id.tv_job) {
            Bundle bundle = new Bundle();
            // A new ArrayList wraps the current jobs, so adding or removing entries in the picker
            // leaves postTalentInfo's list unchanged until a SexEvent brings back the new one.
            bundle.putSerializable("data", new PostJobCondition(new ArrayList<>(postTalentInfo.getJoblist()), SexEvent.职务_职务, 5));
            SharedFragmentActivity.startFragmentActivity(getContext(), PostJobAddFragment.class, bundle);
        } else if (view.getId() == R.id.tv_salary) {
            String[] ss = data.getSalary().toArray(new String[data.getSalary().size()]);
            new SelectNormalTwoDialog(getContext(), SexEvent.职务_薪资, ss, R.style.dialog_center).show();
        } else if (view.getId() == R.id.tv_area) {
            // Only area names are shown. onEventMainThread maps the chosen name back to its
            // AreaInfo, so if two areas share a name, the first one wins.
            String[] ss = new String[data.getArea_list().size()];
            for (int i = 0; i < ss.length; i++) {
                ss[i] = data.getArea_list().get(i).getName();
            }
            new SelectNormalDialog(getContext(), SexEvent.职务_地点, ss, R.style.dialog_center).show();
        } else if (view.getId() == R.id.tv_introduction_edit) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", SexEvent.职务_自我介绍);
            // Passes the current introduction under "des" along with the type 职务_自我介绍, which is
            // the type the handler below matches.
            bundle.putString("des", postTalentInfo.getIntroduction());
            SharedFragmentActivity.startFragmentActivity(getActivity(), UpdateUserDesFragment.class, bundle);
        }
    }

    /**
     * A picked value replaces its field in the loaded resume, which is then saved whole.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent sexEvent) {
        // A pick that arrives before the resume has loaded is dropped, since there is nothing yet
        // to update or save.
        if (postTalentInfo == null) {
            return;
        }
        if (sexEvent.getType() == SexEvent.职务_薪资) {
            postTalentInfo.setSalary(sexEvent.getData());
        } else if (sexEvent.getType() == SexEvent.职务_地点) {
            // If no area name matches, the area stays as it was, but the resume is still saved.
            for (AreaInfo areaInfo : data.getArea_list()) {
                if (areaInfo.getName().equals(sexEvent.getData())) {
                    postTalentInfo.setArea(areaInfo);
                    break;
                }
            }
        } else if (sexEvent.getType() == SexEvent.职务_职务) {
            postTalentInfo.setJoblist(sexEvent.getJoblist());
        } else if (sexEvent.getType() == SexEvent.职务_自我介绍) {
            postTalentInfo.setIntroduction(sexEvent.getData());
        } else {
            // Other SexEvent types are ignored here, so nothing is redrawn or saved.
            return;
        }
        // All four picked fields are redrawn whichever one changed, which keeps the views in step
        // with postTalentInfo.
        tv_salary.setText(postTalentInfo.getSalary());
        tv_area.setText(postTalentInfo.getArea() == null ? "" : postTalentInfo.getArea().getName());
        tv_job.setText(jobNames(postTalentInfo.getJoblist()));
        tv_introduction.setText(postTalentInfo.getIntroduction());
        // The whole resume is sent, not just the changed field, and the jobs go as a JSON array
        // built by Gson from the job list.
        BaseRequest request = new BaseRequest();
        request.setId(postTalentInfo.getId());
        request.setUid(getArguments().getString("uid"));
        request.setJobs(new Gson().toJson(postTalentInfo.getJoblist()));
        request.setSalary(postTalentInfo.getSalary());
        request.setEducation(postTalentInfo.getEducation());
        request.setExperience(postTalentInfo.getExperience());
        if (postTalentInfo.getArea() != null) {
            request.setArea_code(postTalentInfo.getArea().getCode());
        }
        request.setIntroduction(postTalentInfo.getIntroduction());
        // The reply arrives in onAddSuccess or onError. onError is empty, so after a failed save
        // the new value stays on screen until the next onResume reload.
        mPresenter.add(request);
    }
}
