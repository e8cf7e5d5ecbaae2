/*
 * Shows one job post owned by the user and lets them take it offline, put it back online, or open
 * it for editing. getInstance stores the post id in the arguments, and loadData passes it to the
 * presenter. The presenter's onSuccess callback fills the text views and caches the post in data.
 * Tapping the status button shows a confirm dialog and sends the opposite status.
 * onUpdateStatusSuccess then flips the cached status and the labels to match, without reloading
 * the post.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.presenter.PostDetailPresenter;
import com.im.zhsy.presenter.view.PostDetailView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.TimeUtil;

public class PostJobMineDetailFragment extends NewBaseFragment<PostDetailPresenter> implements PostDetailView {
    /**
     * Puts the post id into the arguments under "id", the key loadData reads back. Creating the
     * fragment this way means getArguments is set when loading starts.
     */
    public static PostJobMineDetailFragment getInstance(String id) {
        PostJobMineDetailFragment fragment = new PostJobMineDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_personnum)
    TextView tv_personnum;
    @BindView(R.id.tv_workplace)
    TextView tv_workplace;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected PostDetailPresenter createPresenter() {
        return new PostDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Requests the post detail; the result comes back through onSuccess or onError.
        mPresenter.getDetail(getArguments().getString("id"));
    }

    /**
     * Holds the last loaded post. The click handlers ignore taps until it is set, and the status
     * callback relies on onSuccess having run first.
     */
    private PostInfo data;

    @Override
    public void onSuccess(PostInfo result, String msg) {
        data = result;
        tv_name.setText(result.getJob().getName());
        tv_salary.setText(result.getSalary());
        tv_condition.setText(result.getAge());
        // The condition line starts with age, then adds education and experience, each after a
        // comma, and the value "不限" is replaced by a labelled phrase. For example, age "20-30",
        // education "本科" and experience "不限" give "20-30,本科,经验不限".
        if (result.getEducation().equals("不限")) {
            tv_condition.append(",学历不限");
        } else {
            tv_condition.append("," + result.getEducation());
        }
        if (result.getExperience().equals("不限")) {
            tv_condition.append(",经验不限");
        } else {
            tv_condition.append("," + result.getExperience());
        }
        tv_company.setText("(" + result.getCompany().getName() + ")");
        tv_des.setText(result.getPost_des());
        tv_personnum.setText("在招" + result.getPersonnum() + "人");
        // addtime is a numeric string parsed to long before TimeUtil formats it, and a non-numeric
        // value throws NumberFormatException.
        tv_time.setText("职务" + TimeUtil.getTime(Long.valueOf(result.getAddtime())) + "发布");
        tv_workplace.setText(result.getArea().getName() + result.getWorkplace());
        // Only statuses 1 and 2 set the labels; any other value leaves whatever the layout shows.
        if (result.getStatus() == 1) {
            tv_status.setText("正在热招");
            tv_down.setText("下线");
        } else if (result.getStatus() == 2) {
            tv_status.setText("已下线");
            tv_down.setText("上线");
        }
        // Concatenating with "" converts the read count to text for setText.
        tv_read.setText(result.getRead() + "");
    }

    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo result, String msg) {
        // Toggles the cached status locally instead of reloading the post: 1 becomes 2, and any
        // other value becomes 1. The labels are then redrawn from the new value, so data must
        // already be set by onSuccess.
        if (data.getStatus() == 1) {
            data.setStatus(2);
        } else {
            data.setStatus(1);
        }
        if (data.getStatus() == 1) {
            tv_status.setText("正在热招");
            tv_down.setText("下线");
        } else if (data.getStatus() == 2) {
            tv_status.setText("已下线");
            tv_down.setText("上线");
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(), -1);
    }

    /**
     * Back works at any time, but down and edit are ignored until onSuccess has set data.
     */
    @OnClick({R.id.tv_back, R.id.tv_down, R.id.tv_edit})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (data == null) {
            return;
        } else if (v.getId() == R.id.tv_down) {
            // For a post with status 1, the dialog asks to take it offline and sends "2". For
            // status 2, it asks to bring the post online and sends "1". Both requests carry the
            // post id.
            if (data.getStatus() == 1) {
                ShowDialog.instance.showNormalDialog(getContext(), data.getJob().getName(), "确定下线该职位吗？", "取消", "确定", new ShowDialog.DialogListener() {
                    @Override
                    public void onSubmitClick(Object AlertDialogs) {
                        BaseRequest request = new BaseRequest();
                        request.setStatus("2");
                        request.setId(data.getId());
                        // A successful update arrives in onUpdateStatusSuccess, which toggles the
                        // labels.
                        mPresenter.postUpdateStatus(request);
                    }

                    @Override
                    public void onCancleClick(Object AlertDialogs) {

                    }
                });
            } else if (data.getStatus() == 2) {
                ShowDialog.instance.showNormalDialog(getContext(), data.getJob().getName(), "确定上线该职位吗？", "取消", "确定", new ShowDialog.DialogListener() {
                    @Override
                    public void onSubmitClick(Object AlertDialogs) {
                        BaseRequest request = new BaseRequest();
                        request.setStatus("1");
                        request.setId(data.getId());
                        mPresenter.postUpdateStatus(request);
                    }

                    @Override
                    public void onCancleClick(Object AlertDialogs) {

                    }
                });
            }
        } else if (v.getId() == R.id.tv_edit) {
            // Opens PostAddFragment in the shared activity and passes this post's id under "id".
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            SharedFragmentActivity.startFragmentActivity(getContext(), PostAddFragment.class, bundle);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_job_mine_detail;
    }

    /**
     * Callbacks of PostDetailView that this screen does not use are left empty.
     */
    @Override
    public void onPostMineDetail(ApiPostCompanyInfo result, String msg) {

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo result, String msg) {

    }

    @Override
    public void onRecordAddSuccess(ApiBaseInfo result, String msg) {

    }
}
