/*
 * Collects a report reason and sends it to PostReportPresenter together with the reporter's uid
 * and the target uid. initView wires the back and submit buttons. On submit, the text is trimmed
 * and rejected when empty; otherwise a BaseRequest is built and passed to report. onSuccess closes
 * the activity, while onError does nothing, so after a failure the screen stays open for another
 * try.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.PostReportPresenter;
import com.im.zhsy.presenter.view.PostReportView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

/**
 * 举报 the job or talent poster whose uid is the "uid" argument. The logged-in user writes the
 * reason; the screen closes once the report is stored.
 */
public class PostReportAddFragment extends NewBaseFragment<PostReportPresenter> implements PostReportView {
    private EditText et_content;

    @Override
    protected PostReportPresenter createPresenter() {
        return new PostReportPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_report_add;
    }

    @Override
    protected void initView(View view) {
        et_content = (EditText) view.findViewById(R.id.et_content);
        view.findViewById(R.id.tv_back).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_submit) {
            // Because of the trim, input made only of whitespace counts as empty and is rejected
            // with a toast.
            String content = et_content.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                BaseTools.showToast("请填写举报原因");
                return;
            }
            BaseRequest request = new BaseRequest();
            // Reads the logged-in user's uid directly, so this screen expects a user to be logged
            // in and getUserInfo to be non-null.
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            request.setTarget_uid(getArguments().getString("uid"));
            request.setContent(content);
            mPresenter.report(request);
        }
    }

    @Override
    public void onSuccess(ApiBaseInfo info, String msg) {
        getActivity().finish();
    }

    @Override
    public void onError() {

    }
}
