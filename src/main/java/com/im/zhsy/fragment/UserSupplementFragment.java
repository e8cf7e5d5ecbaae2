/*
 * Collects an avatar, nickname, sex and birthday for the signed-in user and sends them as a
 * profile update. Tapping the avatar opens an image picker, and the result comes back as an
 * EventBus event. The file is then posted to the upload endpoint, and the returned URL is kept in
 * headPic and shown in iv_user. The birthday text is filled from a SelectTimeDialog result event.
 * submit checks that the avatar, nickname and birthday are present and hands a BaseRequest to the
 * presenter, whose onSuccess callback stores the returned user and closes the activity.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.ImageEvent;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.LoginUserPresenter;
import com.im.zhsy.presenter.view.LoginUserView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.SelectTimeDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSupplementFragment extends NewBaseFragment<LoginUserPresenter> implements LoginUserView {

    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_nick)
    EditText et_nick;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    /**
     * Created on the first birthday tap and reused, so later taps reopen the same dialog.
     */
    private SelectTimeDialog selectTimeDialog;
    /**
     * URL of the uploaded avatar, set only after an upload response with code 200; until then
     * submit refuses to send.
     */
    private String headPic;

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_user_supplement;
    }

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getActivity(), "click_UserSupplement_detail");
    }

    @Override
    protected void loadData() {

    }

    /**
     * The three checks run in order and stop at the first failure with a toast, so only one
     * problem is reported per tap.
     */
    public void submit() {
        if (StringUtils.isEmpty(headPic)) {
            BaseTools.showToast("请上传用户头像");
            return;
        }
        if (StringUtils.isEmpty(et_nick.getText().toString())) {
            BaseTools.showToast("请填写用户昵称");
            return;
        }
        if (StringUtils.isEmpty(tv_birthday.getText().toString())) {
            BaseTools.showToast("请选择出生年月");
            return;
        }
        MobclickAgent.onEvent(getActivity(), "click_UserSupplement_submit");
        // Needs a signed-in user: the uid and bbstoken are read from the stored UserInfo.
        UserInfo userInfo = AppInfo.getInstance().getUserInfo();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setHeadpic(headPic);
        baseRequest.setUid(userInfo.getUid());
        baseRequest.setNickname(et_nick.getText().toString());
        // Sex is sent as a string: "0" when the woman button is checked and "1" in every other
        // case, including when no button is checked.
        baseRequest.setSex(rb_woman.isChecked() ? "0" : "1");
        // The birthday text is passed to TimeUtil.TimeToInt, and appending it to an empty string
        // sends the result in decimal form.
        baseRequest.setBirthday(TimeUtil.TimeToInt(tv_birthday.getText().toString()) + "");
        baseRequest.setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
        // The answer comes back through onSuccess or onError on this fragment, which acts as the
        // presenter's LoginUserView.
        mPresenter.updateUser(baseRequest);
    }

    @Override
    @OnClick({R.id.tv_jump, R.id.tv_submit, R.id.tv_birthday, R.id.iv_user})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_jump) {
            // Skipping closes the whole host activity without saving anything.
            getActivity().finish();
        } else if (view.getId() == R.id.tv_submit) {
            submit();
        } else if (view.getId() == R.id.tv_birthday) {
            if (selectTimeDialog == null)
                selectTimeDialog = new SelectTimeDialog(getContext(), 11, "1990-10-01", R.style.dialog_center);
            selectTimeDialog.show();
        } else if (view.getId() == R.id.iv_user) {
            // Asks for one image with the camera offered; the choice comes back through an event
            // handler below, not as a return value.
            ImagePicker.picker().showCamera(true).isImage(true).enableMultiMode(1).buildPickIntent(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without this call the @Subscribe methods here are
        // never invoked.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        // 11 is the request type used by the birthday picker dialog
        if (event.getType() == 11) {
            tv_birthday.setText(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        // Only the first item's path is used, and no tag is checked, so any such event posted
        // while this fragment is registered starts an upload.
        uploadImage(event.getList().get(0).path);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        if (!StringUtils.isEmpty(event.getTag()) &&
                event.getTag().equals(UserSupplementFragment.class.getSimpleName())) {
            // Shows the local thumbnail at once; headPic stays unset until the upload answers.
            iv_user.setImageURI(Uri.parse(event.getList().get(0).getThumbPath()));
            uploadImage(event.getList().get(0).getThumbPath());
        }
    }

    @Override
    public void onSuccess(ApiUserInfo apiUserInfo, String message) {
        // Any code other than 200 shows the server's retinfo text and leaves the screen open.
        if (apiUserInfo.getCode() == 200) {
            // The session values are copied from the stored user into the response object, so
            // saving it keeps the current bbssid and bbstoken.
            apiUserInfo.getData().setBbssid(AppInfo.getInstance().getUserInfo().getBbssid());
            apiUserInfo.getData().setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
            AppInfo.getInstance().saveUserInfo(apiUserInfo.getData());
            // Tells other subscribers that the stored user changed, then closes the activity.
            EventBus.getDefault().post(new UserEvent());
            getActivity().finish();
        } else {
            BaseTools.showToast(apiUserInfo.getRetinfo());
        }
    }

    @Override
    public void onUploadSuccess(ApiUploadInfo apiUploadInfo, String message) {
        // Applies the same rule as the callback inside uploadImage to an upload result delivered
        // through the presenter.
        dismissDialog();
        if (apiUploadInfo.getCode() == 200) {
            headPic = apiUploadInfo.getData().getThumb().get(0).getUrl();
            iv_user.setImageURI(Uri.parse(headPic));
        } else {
            BaseTools.showToast("上传失败,请重新上传");
        }
    }

    @Override
    public void onError() {
        BaseTools.showToast("网络异常，请稍后重试");
    }

    @Override
    public void onSendcodeSuccess(ApiBaseInfo apiBaseInfo, String message) {

    }

    @Override
    public void onPassSuccess(ApiCodeInfo apiCodeInfo, String message) {

    }

    public void uploadImage(String path) {
        showDialog("图像上传中");
        BaseRequest baseRequest = new BaseRequest();
        HttpSender httpSender = HttpSender.getInstance(getContext());
        Map<String, File> map = new HashMap<>();
        map.put(((int) (((Math.random() * 9 + 1) * 10000))) + "android.jpg", new File(path.replace("file://", "")));
        httpSender.postFile("https://app.example/index.php?s=/Api/Public/uploadfile", ApiUploadInfo.class, baseRequest, map, new CMJsonCallback<ApiUploadInfo>() {
            @Override
            public void onSuccess(ApiUploadInfo data) {
                // The progress dialog opened at the start of uploadImage is closed on both
                // outcomes before anything else.
                dismissDialog();
                if (data.getCode() == 200) {
                    // Only the first thumbnail's URL is kept, and it replaces any earlier avatar
                    // URL.
                    headPic = data.getData().getThumb().get(0).getUrl();
                    iv_user.setImageURI(Uri.parse(headPic));
                } else {
                    BaseTools.showToast("上传失败,请重新上传");
                }
            }

            @Override
            public void onError(String string) {
                dismissDialog();
                BaseTools.showToast("上传失败,请重新上传");
            }
        });

    }


}
