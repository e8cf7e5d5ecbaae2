/*
 * Runs the form for creating or editing a job post. On start it asks the presenter for option
 * lists and the company. When an "id" argument is present it also loads the existing post to
 * prefill the views. Pickers and child screens send choices back as SexEvent messages on the
 * EventBus, which onEventMainThread writes into the views and into the selected job, area and
 * workplace fields. submit checks the fields in a fixed order and stops at the first missing one
 * with a toast; otherwise it fills the shared request and sends it, and a successful save notifies
 * subscribers with PostMineAddEvent and closes the screen.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.PostMineAddEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.AreaInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostJobCondition;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.presenter.PostAddPresenter;
import com.im.zhsy.presenter.view.PostAddView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.SelectNormalDialog;
import com.im.zhsy.util.SelectNormalTwoDialog;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostAddFragment extends NewBaseFragment<PostAddPresenter> implements PostAddView {
    private int type;
    /**
     * Set only when the "id" argument is non-empty; submit then puts it on the request so it
     * carries the existing post's id.
     */
    private String id;
    /**
     * Option lists from getCondition. It stays null until onConditionSuccess, and until then
     * onClick ignores the pickers that read from it.
     */
    PostConditionInfo data;

    @Override
    protected PostAddPresenter createPresenter() {
        return new PostAddPresenter(this);
    }

    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.cb_check)
    AppCompatCheckBox cb_check;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_personnum)
    EditText et_personnum;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_add;
    }

    @Override
    protected void initView(View view) {
        // The "type" argument defaults to 0 when absent.
        type = getArguments().getInt("type", 0);
        // The request object lives as long as the fragment, so the version and uid set here are
        // still on it when submit runs.
        request.setVersion("2.0");
        // The uid and mobile are filled in only for a logged-in user; the phone field stays
        // editable either way.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            et_tel.setText(AppInfo.getInstance().getUserInfo().getMobile());
        }
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box puts a fixed salary text in place, which passes submit's salary
                // check without opening the salary picker. Unchecking clears it, so a salary must
                // then be picked.
                if (isChecked) {
                    tv_salary.setText("面议");
                } else {
                    tv_salary.setText("");
                }
            }
        });
    }

    @Override
    protected void loadData() {
        BaseRequest baseRequest = new BaseRequest();
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
            // Conditions are requested only when logged in. Otherwise data stays null and the
            // experience, education, salary, area and age pickers do nothing.
            mPresenter.getCondition(baseRequest);
        }
        // A non-empty "id" switches to edit mode: the id is kept for submit and the existing post
        // is fetched, then shown by onPostSuccess.
        if (getArguments() != null && !StringUtils.isEmpty(getArguments().getString("id"))) {
            id = getArguments().getString("id");
            mPresenter.getDetail(getArguments().getString("id"));
        }
    }

    @Override
    public void onCompanySuccess(PostCompanyInfo postCompanyInfo, String msg) {

    }

    @Override
    public void onCompanyListSuccess(List<PostCompanyInfo> list, String msg) {

    }

    @Override
    public void onAddSuccess(ApiBaseInfo apiBaseInfo, String msg) {
        // Posted so subscribers can react to the save. The toast shows the server's retinfo text,
        // then the hosting activity closes.
        EventBus.getDefault().post(new PostMineAddEvent());
        com.im.zhsy.util.BaseTools.showToast(apiBaseInfo.getRetinfo());
        getActivity().finish();
    }

    @Override
    public void onJobSuccess(PostJobInfo postJobInfo, String msg) {

    }

    @Override
    public void onJobSearchListSuccess(List<PostJobInfo> list, String msg) {

    }

    @Override
    public void onConditionSuccess(PostConditionInfo postConditionInfo, String msg) {
        data = postConditionInfo;
        // The company comes only from the condition response, so without it submit stops at the
        // company check.
        this.companyInfo = postConditionInfo.getCompany();
    }

    @Override
    public void onPostSuccess(PostInfo postInfo, String msg) {
        // Prefills both the visible text and the backing fields, so an unedited loaded post passes
        // submit's checks.
        tv_job.setText(postInfo.getJob().getName());
        tv_salary.setText(postInfo.getSalary());
        tv_education.setText(postInfo.getEducation());
        tv_experience.setText(postInfo.getExperience());
        tv_des.setText(postInfo.getPost_des());
        // The area is shown as its name followed directly by the workplace, e.g. name "A" and
        // workplace "B" show "AB"; onEventMainThread builds it the same way.
        tv_area.setText(postInfo.getArea().getName() + postInfo.getWorkplace());
        tv_age.setText(postInfo.getAge());
        et_personnum.setText(postInfo.getPersonnum());
        // Submit sends these fields for job, area, workplace and company, not the view text.
        postJobInfo = postInfo.getJob();
        areaInfo = postInfo.getArea();
        workplace = postInfo.getWorkplace();
        companyInfo = postInfo.getCompany();
    }

    @Override
    public void onError() {

    }


    /***
     * 点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.tv_submit, R.id.rl_experience, R.id.rl_education, R.id.rl_salary, R.id.rl_job, R.id.rl_des, R.id.rl_area, R.id.tv_age})
    public void onClick(View view) {
        // Submit is always handled. Before the conditions load, only the job and description
        // screens stay available, because they don't read data.
        if (view.getId() == R.id.tv_submit) {
            submit();
        } else if (data == null && view.getId() != R.id.rl_job && view.getId() != R.id.rl_des) {
            return;
        } else if (view.getId() == R.id.rl_experience) {
            // Each picker gets the matching list from data as an array plus a SexEvent type code;
            // onEventMainThread handles the choice under that code.
            String[] strings = data.getExperience().toArray(new String[data.getExperience().size()]);
            new SelectNormalDialog(getContext(), SexEvent.职务_经验, strings, R.style.dialog_center).show();
        } else if (view.getId() == R.id.rl_education) {
            String[] strings = data.getEducation().toArray(new String[data.getEducation().size()]);
            new SelectNormalDialog(getContext(), SexEvent.职务_学历, strings, R.style.dialog_center).show();
        } else if (view.getId() == R.id.rl_salary) {
            String[] strings = data.getSalary().toArray(new String[data.getSalary().size()]);
            new SelectNormalTwoDialog(getContext(), SexEvent.职务_薪资, strings, R.style.dialog_center).show();
        } else if (view.getId() == R.id.rl_job) {
            Bundle bundle = new Bundle();
            // The job screen starts with an empty selection list and the 职务_职务 code;
            // onEventMainThread takes the first job of the list it gets back.
            PostJobCondition postCondition = new PostJobCondition(new ArrayList<>(), SexEvent.职务_职务, 1);
            bundle.putSerializable("data", postCondition);
            SharedFragmentActivity.startFragmentActivity(getContext(), PostJobAddFragment.class, bundle);
        } else if (view.getId() == R.id.rl_des) {
            Bundle bundle = new Bundle();
            // The current description is passed in so it can be edited rather than typed again.
            bundle.putString("data", tv_des.getText().toString());
            bundle.putInt("pos", SexEvent.职务_描述);
            SharedFragmentActivity.startFragmentActivity(getContext(), PostDesAddFragment.class, bundle);
        } else if (view.getId() == R.id.rl_area) {
            Bundle bundle = new Bundle();
            // The whole condition object goes to PostAreaAddFragment, which picks an area from its
            // area list and posts back the area plus a workplace.
            bundle.putSerializable("data", data);
            SharedFragmentActivity.startFragmentActivity(getContext(), PostAreaAddFragment.class, bundle);
        } else if (view.getId() == R.id.tv_age) {
            String[] strings = data.getAge().toArray(new String[data.getAge().size()]);
            new SelectNormalTwoDialog(getContext(), SexEvent.职务_年龄, strings, R.style.dialog_center).show();
        }
    }


    /**
     * One request object is reused across submit attempts, so fields set by an earlier attempt
     * stay on it.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Selections are kept as objects because submit sends their ids and codes, not the display
     * text.
     */
    PostCompanyInfo companyInfo;
    PostJobInfo postJobInfo;
    AreaInfo areaInfo;
    /**
     * Free-text workplace from the area screen, sent separately from the area code.
     */
    String workplace;

    /**
     * 提交
     */
    public void submit() {
        // Submit fills the request set up in initView (version and uid), and the id is set only
        // when editing.
        if (!StringUtils.isEmpty(id)) {
            request.setId(id);
        }
        // The checks run in this order, and the first failure shows its toast and returns, so each
        // tap reports only one missing field.
        if (companyInfo == null) {
            BaseTools.showToast("请填写公司");
            return;
        }
        if (postJobInfo == null) {
            BaseTools.showToast("请填写职位");
            return;
        }
        if (StringUtils.isEmpty(tv_experience.getText().toString())) {
            BaseTools.showToast("请选择经验");
            return;
        }
        if (StringUtils.isEmpty(tv_education.getText().toString())) {
            BaseTools.showToast("请选择最低学历");
            return;
        }
        if (StringUtils.isEmpty(tv_salary.getText().toString())) {
            BaseTools.showToast("请选择薪资范围");
            return;
        }
        if (StringUtils.isEmpty(tv_des.getText().toString())) {
            BaseTools.showToast("请填写职位描述");
            return;
        }
        if (StringUtils.isEmpty(tv_age.getText().toString())) {
            BaseTools.showToast("请选择年龄");
            return;
        }
        if (StringUtils.isEmpty(et_tel.getText().toString())) {
            BaseTools.showToast("请填写联系电话");
            return;
        }
        if (StringUtils.isEmpty(et_personnum.getText().toString())) {
            BaseTools.showToast("请填写招聘人数");
            return;
        }
        if (areaInfo == null) {
            BaseTools.showToast("请填写工作地点");
            return;
        }
        if (StringUtils.isEmpty(et_tel.getText().toString())) {
            BaseTools.showToast("请填写联系方式");
            return;
        }
        // The job id and name both come from the selected job object. The uid is read again from
        // AppInfo here instead of relying on initView.
        request.setCompany_id(companyInfo.getId());
        request.setJob_id(postJobInfo.getId());
        request.setJob_name(postJobInfo.getName());
        request.setExperience(tv_experience.getText().toString());
        request.setEducation(tv_education.getText().toString());
        request.setSalary(tv_salary.getText().toString());
        request.setPost_des(tv_des.getText().toString());
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setArea_code(areaInfo.getCode());
        request.setTel(et_tel.getText().toString());
        request.setAge(tv_age.getText().toString());
        request.setPersonnum(et_personnum.getText().toString());
        request.setWorkplace(workplace);
        // The presenter reports the result through onAddSuccess.
        mPresenter.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so choices from dialogs and child
        // screens still reach this fragment while another activity is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because every branch writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        if (event.getType() == SexEvent.职务_经验) {
            tv_experience.setText(event.getData());
        } else if (event.getType() == SexEvent.职务_学历) {
            tv_education.setText(event.getData());
        } else if (event.getType() == SexEvent.职务_薪资) {
            tv_salary.setText(event.getData());
        } else if (event.getType() == SexEvent.职务_职务) {
            // Only the first job in the returned list is used.
            postJobInfo = event.getJoblist().get(0);
            tv_job.setText(postJobInfo.getName());
        } else if (event.getType() == SexEvent.职务_地点_地点) {
            // The area and the workplace are stored together and shown as the name followed by the
            // workplace, as in onPostSuccess.
            areaInfo = event.getAreaInfo();
            tv_area.setText(areaInfo.getName() + event.getWorkplace());
            workplace = event.getWorkplace();
        } else if (event.getType() == SexEvent.职务_描述) {
            tv_des.setText(event.getData());
        } else if (event.getType() == SexEvent.职务_年龄) {
            tv_age.setText(event.getData());
        }

    }
}
