/*
 * Shows a user's introduction text and tag labels for the uid passed in through getInstance.
 * initView copies the uid from the arguments into a reusable request, loadData sends it to
 * UserDetailPresenter, and onSuccess fills the views from the returned user data. The other
 * callbacks of the view interface are left empty here.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.im.zhsy.R;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.UserDetailPresenter;
import com.im.zhsy.presenter.view.UserDetailView;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.LabelsView;

public class MineIntroFragment extends NewBaseFragment<UserDetailPresenter> implements UserDetailView {
    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.lv_type)
    LabelsView lv_type;



    BaseRequest request = new BaseRequest();

    /**
     * The uid travels in the fragment's arguments bundle under "uid", which initView reads back.
     */
    public static MineIntroFragment getInstance(String uid) {
        MineIntroFragment fragment = new MineIntroFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getDetail(request);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(ApiUserInfo data, String message) {
        // An empty intro leaves whatever tv_intro already shows rather than clearing it.
        if (!StringUtils.isEmpty(data.getData().getIntro())) {
            tv_intro.setText(data.getData().getIntro());
        }
        // The label view is shown only for a non-empty tag list; a null or empty list hides it
        // with GONE so it takes no space.
        if (data.getData().getTags() != null && data.getData().getTags().size() > 0) {
            lv_type.setVisibility(View.VISIBLE);
            lv_type.setLabels(data.getData().getTags());
        } else {
            lv_type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUploadSuccess(ApiUploadInfo data, String message) {

    }

    @Override
    protected void initView(View rootView) {
        // Falls back to an empty uid when the "uid" key is missing; the arguments bundle itself is
        // expected to exist, as getInstance sets it.
        request.setUid(getArguments().getString("uid", ""));
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_mine_detail_intro;
    }

    @Override
    public void onFollowSuccess(ApiBaseInfo data, String message) {

    }

    @Override
    public void onLoveSuccess(ApiBaseInfo data, String message) {

    }
}
