/*
 * Edits the logged-in user's basic job-seeker details: avatar, nickname, sex, birthday, education
 * and experience. loadData fetches the education and experience option lists and the user's own
 * talent record through the presenter, whose callbacks fill the labels and keep data and
 * postTalentInfo. Each tap opens a picker (image picker, name screen, list or date dialog), and
 * the choice comes back as an EventBus event handled on the main thread, which updates the label
 * and saves it. Avatar, nickname, sex and birthday go through commit to the user profile, while
 * education and experience go through submit to the presenter's add call on the talent record. The
 * fragment is on the bus from onCreate to onDestroy.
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
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.AreaInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.PostWokInfo;
import com.im.zhsy.presenter.PostTalentAddPresenter;
import com.im.zhsy.presenter.view.PostTalentAddView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.SelectNormalDialog;
import com.im.zhsy.util.SelectTimeDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostTalentFoundationAddFragment extends NewBaseFragment<PostTalentAddPresenter> implements PostTalentAddView {
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_experience)
    TextView tv_experience;

    /**
     * Set by onTalentDetailSuccess; submit returns early while it is null, so education and
     * experience picks are not saved before it arrives.
     */
    PostTalentInfo postTalentInfo;
    AreaInfo areaInfo;
    /**
     * Option lists from onConditionSuccess; the education and experience taps do nothing until it
     * is set.
     */
    PostConditionInfo data;

    @Override
    protected PostTalentAddPresenter createPresenter() {
        return new PostTalentAddPresenter(this);
    }

    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getCondition(request);
        // The talent record is looked up with the user's own uid as target_uid, so only logged-in
        // users get the labels filled.
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request1 = new BaseRequest();
            request1.setTarget_uid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getTalentDetail(request1);
        }
    }

    @Override
    public void onUserSuccess(ApiUserInfo apiUserInfo, String msg) {

    }

    @Override
    public void onAddSuccess(ApiBaseInfo apiBaseInfo, String msg) {
        // Shows the server message and closes the screen, so a save routed here also ends the
        // form.
        BaseTools.showToast(apiBaseInfo.getRetinfo());
        getActivity().finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo postTalentInfo, String msg) {
        this.postTalentInfo = postTalentInfo;
        areaInfo = postTalentInfo.getArea();
        iv_user.setImageURI(Uri.parse(postTalentInfo.getUser().getHeadpic()));
        tv_nickname.setText(postTalentInfo.getUser().getNickname());
        tv_phone.setText(postTalentInfo.getUser().getMobile());
        // Sex 1 shows as 男 and any other value as 女.
        tv_sex.setText(postTalentInfo.getUser().getSex() == 1 ? "男" : "女");
        tv_birthday.setText(postTalentInfo.getUser().getBirthday());
        tv_education.setText(postTalentInfo.getEducation());
        tv_experience.setText(postTalentInfo.getExperience());
    }

    @Override
    public void onTalentWorkSuccess(PostWokInfo postWokInfo, String msg) {

    }

    @Override
    public void onConditionSuccess(PostConditionInfo data, String msg) {
        this.data = data;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.tv_nickname, R.id.tv_sex, R.id.tv_birthday, R.id.tv_education, R.id.tv_experience,R.id.iv_user})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_user) {
            // The tag marks that the next ListImageItemEvent belongs to this avatar pick; image
            // results arriving without it are ignored.
            iv_user.setTag("upload");
            // Single-image pick with the camera option hidden.
            ImagePicker.picker().showCamera(false).enableMultiMode(1).buildPickIntent(getActivity());
        }  else if (view.getId() == R.id.tv_nickname) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", SexEvent.昵称);
            SharedFragmentActivity.startFragmentActivity(getActivity(), UpdateUserNameFragment.class, bundle);
        } else if (view.getId() == R.id.tv_sex) {
            // Sex choices are the fixed sex_data pair; the pick returns as a SexEvent of type 性别.
            new SelectNormalDialog(getContext(), SexEvent.性别, sex_data, R.style.dialog_center).show();
        } else if (view.getId() == R.id.tv_birthday) {
            // The date dialog is built once and reused, so it is seeded with the birthday text
            // only on the first tap.
            if (selectTimeDialog == null) {
                selectTimeDialog = new SelectTimeDialog(getContext(), SexEvent.出生年月, tv_birthday.getText().toString(), R.style.dialog_center);
            }
            selectTimeDialog.show();
        } else if (view.getId() == R.id.tv_education && data != null) {
            String[] data1 = data.getEducation().toArray(new String[data.getEducation().size()]);
            new SelectNormalDialog(getContext(), SexEvent.职务_学历, data1, R.style.dialog_center).show();
        } else if (view.getId() == R.id.tv_experience && data != null) {
            String[] data1 = data.getExperience().toArray(new String[data.getExperience().size()]);
            new SelectNormalDialog(getContext(), SexEvent.职务_经验, data1, R.style.dialog_center).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; picker results reach this fragment only between the
        // two.
        EventBus.getDefault().register(this);
    }

    private SelectTimeDialog selectTimeDialog;
    private String[] sex_data = new String[]{"男", "女"};

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        // Nickname, sex and birthday belong to the user profile and go through commit; experience
        // and education belong to the talent record and go through submit.
        if (event.getType() == SexEvent.昵称) {
            BaseRequest request = new BaseRequest();
            tv_nickname.setText(event.getData());
            request.setNickname(tv_nickname.getText().toString());
            commit(request);
        } else if (event.getType() == SexEvent.性别) {
            BaseRequest request = new BaseRequest();
            if (event.getData().equals("男")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
            // Sex is sent as "1" for 男 and "0" for 女.
            request.setSex(tv_sex.getText().toString().equals("男") ? "1" : "0");
            commit(request);
        } else if (event.getType() == SexEvent.出生年月) {
            BaseRequest request = new BaseRequest();
            tv_birthday.setText(event.getData());
            // The birthday is sent as the integer TimeUtil.TimeToInt gives for the picked text,
            // made a string by concatenation.
            request.setBirthday(TimeUtil.TimeToInt(tv_birthday.getText().toString()) + "");
            commit(request);
        } else if (event.getType() == SexEvent.职务_经验) {
            tv_experience.setText(event.getData());
            BaseRequest request = new BaseRequest();
            request.setExperience(event.getData());
            submit(request);
        } else if (event.getType() == SexEvent.职务_学历) {
            tv_education.setText(event.getData());
            BaseRequest request = new BaseRequest();
            request.setEducation(event.getData());
            submit(request);
        }
    }

    // Saves a field of the talent record
    public void submit(BaseRequest request) {
        // Without a talent record there is no id to update, so the choice stays only on screen.
        if (postTalentInfo == null) {
            return;
        }
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setId(postTalentInfo.getId());
        mPresenter.add(request);
    }

    // Saves a field of the user profile and stores the updated user locally
    public void commit(BaseRequest request) {
        // uid and bbstoken together identify the session for the profile update.
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
        HttpSender.getInstance(getContext()).post("https://api.example/index.php?s=/Api/Loginv3/modifyothv3", ApiUserInfo.class, request, new CMJsonCallback<ApiUserInfo>() {
            @Override
            public void onSuccess(ApiUserInfo apiUserInfo) {
                if (apiUserInfo.getCode() == 200) {
                    // The current bbssid and bbstoken are copied onto the returned user before
                    // saving, so replacing the stored user keeps the session values.
                    apiUserInfo.getData().setBbssid(AppInfo.getInstance().getUserInfo().getBbssid());
                    apiUserInfo.getData().setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
                    AppInfo.getInstance().saveUserInfo(apiUserInfo.getData());
                    // The avatar refreshes only when the reply carries a non-empty headpic, so
                    // nickname, sex and birthday saves leave it unchanged.
                    if (!StringUtils.isEmpty(apiUserInfo.getData().getHeadpic())) {
                        iv_user.setImageURI(Uri.parse(apiUserInfo.getData().getHeadpic()));
                    }
                    // UserEvent tells other subscribers that the stored user changed.
                    EventBus.getDefault().post(new UserEvent());
                } else {
                    BaseTools.showToast(apiUserInfo.getRetinfo());
                }
            }

            @Override
            public void onError(String s) {
                dismissDialog();
                BaseTools.showToast(s);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        // Only the first picked image is used; clearing the tag first stops a later image event
        // from uploading again.
        if ("upload".equals(iv_user.getTag())) {
            iv_user.setTag(null);
            uploadImage(event.getList().get(0).path);
        }
    }

    /**
     * Last uploaded avatar URL, written when an upload succeeds.
     */
    private String headPic;

    public void uploadImage(String url) {
        showDialog("图片上传中");
        BaseRequest request = new BaseRequest();
        Map<String, File> params = new HashMap<>();
        params.put((int) ((Math.random() * 9 + 1) * 10000) + "android.jpg", new File(url.replace("file://", "")));
        HttpSender.getInstance(getContext()).postFile("https://api.example/index.php?s=/Api/Public/uploadfile", ApiUploadInfo.class, request, params, new CMJsonCallback<ApiUploadInfo>() {
            @Override
            public void onSuccess(ApiUploadInfo apiUploadInfo) {
                dismissDialog();
                if (apiUploadInfo.getCode() == 200) {
                    // The first thumb URL becomes the new headpic and is saved through commit,
                    // whose success also shows it in iv_user.
                    headPic = apiUploadInfo.getData().getThumb().get(0).getUrl();
                    BaseRequest request = new BaseRequest();
                    request.setHeadpic(headPic);
                    commit(request);
                } else {
                    BaseTools.showToast("上传失败,请重新上传");
                }
            }

            @Override
            public void onError(String s) {
                dismissDialog();
                BaseTools.showToast("上传失败,请重新上传");
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_talent_foundation_add;
    }
}
