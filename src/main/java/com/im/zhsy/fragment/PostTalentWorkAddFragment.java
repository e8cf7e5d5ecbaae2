/*
 * Screen for adding or editing one work-history entry: job, company, monthly salary, description
 * and time range. initView fills a 50-entry year list for the time-range picker. If the arguments
 * carry a PostWokInfo under "data", it also fills the form from that entry. The time range and job
 * come back over EventBus as SexEvent posts handled on the main thread, while the typed fields are
 * read straight from the EditTexts. submit() checks the fields, builds a BaseRequest and passes it
 * to the presenter's workadd; onAddSuccess closes the activity and posts PostTalentWorkAddEvent.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.PostTalentWorkAddEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostJobCondition;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.PostWokInfo;
import com.im.zhsy.presenter.PostTalentAddPresenter;
import com.im.zhsy.presenter.view.PostTalentAddView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.SelectNormalTwoDialog;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostTalentWorkAddFragment extends NewBaseFragment<PostTalentAddPresenter> implements PostTalentAddView {
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_salary)
    EditText et_salary;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Entry being edited, or null when adding; when it is set, its id is the only extra value
     * submit sends.
     */
    PostWokInfo postWokInfo;

    /**
     * Last job picked on the job screen; submit reads the job from tv_job's text, not from this
     * field.
     */
    PostJobInfo postJobInfo;

    @Override
    protected void loadData() {

    }

    @Override
    public void onUserSuccess(ApiUserInfo apiUserInfo, String str) {

    }

    @Override
    public void onConditionSuccess(PostConditionInfo info, String str) {

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo postTalentInfo, String str) {

    }

    @Override
    public void onTalentWorkSuccess(PostWokInfo postWokInfo, String str) {

    }

    /**
     * Finishes the host activity and then posts PostTalentWorkAddEvent, so any registered
     * subscriber learns that an entry was saved.
     */
    @Override
    public void onAddSuccess(ApiBaseInfo apiBaseInfo, String str) {
        getActivity().finish();
        EventBus.getDefault().post(new PostTalentWorkAddEvent());
    }

    @Override
    public void onError() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_talent_work_add;
    }

    @Override
    protected void initView(View view) {
        // Year options run from 50 years back up to last year. With current year Y, index 0 is
        // Y-50 and index 49 is Y-1, so Y itself is not offered. The int arithmetic runs before +
        // "" turns the result into text.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        for (int i = 0; i < this.year.length; i++) {
            this.year[i] = year - this.year.length + i + "";
        }

        // getArguments() must be non-null here; a bundle without "data" yields null and leaves the
        // form empty for a new entry.
        postWokInfo = ((PostWokInfo) (getArguments().getSerializable("data")));
        if (postWokInfo != null) {
            tv_job.setText(postWokInfo.getJob_name());
            et_company.setText(postWokInfo.getCompany_name());
            tv_time.setText(postWokInfo.getWorktime());
            et_salary.setText(postWokInfo.getSalary());
            et_des.setText(postWokInfo.getJob_des());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        // Only these two SexEvent types are handled; any other type posted on the bus is ignored
        // by this screen.
        if (event.getType() == SexEvent.工作_时间段) {
            tv_time.setText(event.getData());
        } else if (event.getType() == SexEvent.职务_职务) {
            // The joblist must hold at least one job, since get(0) is read unconditionally and
            // only that first job is used.
            postJobInfo = event.getJoblist().get(0);
            tv_job.setText(postJobInfo.getName());
        }
    }

    @Override
    protected PostTalentAddPresenter createPresenter() {
        return new PostTalentAddPresenter(this);
    }

    @Override
    @OnClick({R.id.tv_submit, R.id.tv_time, R.id.tv_job})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            submit();
        } else if (view.getId() == R.id.tv_time) {
            // Opens the picker dialog with the year list; the chosen range comes back as a
            // SexEvent of type 工作_时间段, handled in onEventMainThread.
            SelectNormalTwoDialog selectNormalTwoDialog = new SelectNormalTwoDialog(getContext(), SexEvent.工作_时间段, year, R.style.dialog_center);
            selectNormalTwoDialog.show();
        } else if (view.getId() == R.id.tv_job) {
            // Opens the job screen in a shared activity. Its PostJobCondition carries an empty
            // starting selection and the 职务_职务 type, which is the type onEventMainThread matches
            // when the choice is posted back.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", new PostJobCondition(new ArrayList<>(), SexEvent.职务_职务, 1));
            SharedFragmentActivity.startFragmentActivity(getContext(), PostJobAddFragment.class, bundle);
        }
    }

    private String[] year = new String[50];

    public void submit() {
        // The checks run in this order and stop at the first empty field with a toast, so one
        // message shows per tap and nothing is sent until all five fields are filled.
        BaseRequest userRequest = new BaseRequest();
        userRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        if (StringUtils.isEmpty(tv_job.getText().toString())) {
            BaseTools.showToast("请选择期望工作");
            return;
        }
        if (StringUtils.isEmpty(et_company.getText().toString())) {
            BaseTools.showToast("请输入公司名称");
            return;
        }
        if (StringUtils.isEmpty(et_salary.getText().toString())) {
            BaseTools.showToast("请填写月收入");
            return;
        }
        if (StringUtils.isEmpty(et_des.getText().toString())) {
            BaseTools.showToast("请填写工作内容");
            return;
        }
        if (StringUtils.isEmpty(tv_time.getText().toString())) {
            BaseTools.showToast("请填写工作时间段");
            return;
        }
        // The id is set only when editing, so a new entry goes out without one.
        if (postWokInfo!=null){
            userRequest.setId(postWokInfo.getId());
        }
        userRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        userRequest.setJob_name(tv_job.getText().toString());
        userRequest.setSalary(et_salary.getText().toString());
        userRequest.setCompany_name(et_company.getText().toString());
        userRequest.setWorktime(tv_time.getText().toString());
        userRequest.setJob_des(et_des.getText().toString());
        // The result comes back through onAddSuccess or onError; onError is empty, so after a
        // failure the form stays as typed.
        mPresenter.workadd(userRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the picker results handled in onEventMainThread
        // arrive only while this registration holds.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
