/*
 * Shows the signed-in user's profile and sends each edit to the server one field at a time.
 * initView puts the stored uid into the shared request, loadData passes it to UserDetailPresenter,
 * and onSuccess saves the returned profile to AppInfo before bindData copies it onto the views.
 * Row clicks open edit screens or pickers, and the SexEvent handler receives the chosen values.
 * For each one it writes the new text, builds a fresh request holding only that field and passes
 * it to commit. An avatar change runs from the picker to an image event, then to uploadImage, then
 * to commit with the uploaded URL.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.ImageEvent;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.UserDetailPresenter;
import com.im.zhsy.presenter.view.UserDetailView;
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

public class UserInfoFragment extends NewBaseFragment<UserDetailPresenter> implements UserDetailView {

    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * The last profile that bindData read from AppInfo; no other method in this class reads it.
     */
    private UserInfo userInfo;

    /**
     * Options for the sex picker. The SexEvent handler compares the chosen text with the first
     * entry and treats anything else as the second.
     */
    private String[] sex_data = new String[]{"男", "女"};
    /**
     * Used only for the detail load. It gets the uid once in initView, while each update builds
     * its own BaseRequest.
     */
    private BaseRequest request = new BaseRequest();
    /**
     * Created on the first birthday click and then reused, so later opens keep the birthday text
     * it was built with.
     */
    private SelectTimeDialog selectTimeDialog;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_userinfo;
    }

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Sends the shared request, so initView must already have set its uid.
        mPresenter.getDetail(request);
    }

    @Override
    protected void initView(View rootView) {
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
    }

    @Override
    @OnClick({R.id.rl_nickname, R.id.rl_des, R.id.rl_sex, R.id.rl_birthday, R.id.iv_back, R.id.iv_user})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_nickname) {
            Bundle bundle = new Bundle();
            // The type constant passed here is the one the SexEvent handler below branches on.
            bundle.putInt("type", SexEvent.昵称);
            SharedFragmentActivity.startFragmentActivity(getActivity(), UpdateUserNameFragment.class, bundle);
        } else if (view.getId() == R.id.rl_sex) {
            SelectNormalDialog dialog = new SelectNormalDialog(getContext(), SexEvent.性别, sex_data, R.style.dialog_center);
            dialog.show();
        } else if (view.getId() == R.id.rl_des) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", SexEvent.个性签名);
            // The current signature goes to the edit screen under "des", which the nickname row
            // does not do.
            bundle.putString("des", tv_des.getText().toString());
            SharedFragmentActivity.startFragmentActivity(getActivity(), UpdateUserDesFragment.class, bundle);
        } else if (view.getId() == R.id.rl_birthday) {
            if (selectTimeDialog == null)
                selectTimeDialog = new SelectTimeDialog(getContext(), SexEvent.出生年月, tv_birthday.getText().toString(), R.style.dialog_center);
            selectTimeDialog.show();
        } else if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.iv_user) {
            // Marks that a pick started from this click, so only the next ListImageItemEvent
            // triggers an upload.
            iv_user.setTag("upload");
            ImagePicker.picker()
                    .showCamera(true)
                    .enableMultiMode(1)
                    .buildPickIntent(getActivity());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so this must not be repeated elsewhere.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        // A UserEvent posted after a profile save refreshes the views from AppInfo. If the user is
        // not logged in, the host activity closes instead.
        if (AppInfo.getInstance().isLogin()) {
            bindData();
        } else {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        // Each branch writes the view first and then reads the value back from it, so the request
        // carries exactly what is displayed.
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
            // The server gets "1" for the first sex_data entry and "0" otherwise; bindData maps
            // the value back with getSex() == 1.
            request.setSex(tv_sex.getText().toString().equals("男") ? "1" : "0");
            commit(request);
        } else if (event.getType() == SexEvent.个性签名) {
            BaseRequest request = new BaseRequest();
            tv_des.setText(event.getData());
            request.setSignature(tv_des.getText().toString());
            commit(request);
        } else if (event.getType() == SexEvent.出生年月) {
            BaseRequest request = new BaseRequest();
            tv_birthday.setText(event.getData());
            // TimeToInt converts the displayed date text, and appending "" turns the number into
            // the string the request takes.
            request.setBirthday(TimeUtil.TimeToInt(tv_birthday.getText().toString()) + "");
            commit(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        // Clearing the tag first means a second event cannot start another upload. Only the first
        // list item is used.
        if ("upload".equals(iv_user.getTag())) {
            iv_user.setTag(null);
            uploadImage(event.getList().get(0).path);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        // Accepts only image events tagged with this class's simple name. It uploads the thumbnail
        // path of the first item and leaves the avatar tag alone.
        if (!StringUtils.isEmpty(event.getTag()) && event.getTag().equals(UserInfoFragment.class.getSimpleName())) {
            uploadImage(event.getList().get(0).getThumbPath());
        }
    }

    @Override
    public void onSuccess(ApiUserInfo response, String retInfo) {
        if (response.getCode() == 200) {
            // Copies the stored bbssid and bbstoken into the fresh profile before it replaces the
            // stored one, so commit can still read the token afterwards.
            response.getData().setBbssid(AppInfo.getInstance().getUserInfo().getBbssid());
            response.getData().setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
            AppInfo.getInstance().saveUserInfo(response.getData());
            bindData();
        }
    }

    public void bindData() {
        // Reads from AppInfo rather than from a response, so it works both after a load and after
        // a UserEvent refresh. Empty text fields leave the views as they are, and any sex value
        // other than 1 shows the second option.
        userInfo = AppInfo.getInstance().getUserInfo();
        headPic = userInfo.getHeadpic();
        if (!StringUtils.isEmpty(userInfo.getUsername()))
            tv_username.setText(userInfo.getUsername());
        if (!StringUtils.isEmpty(userInfo.getMobile()))
            tv_phone.setText(userInfo.getMobile());
        if (!StringUtils.isEmpty(userInfo.getNickname()))
            tv_nickname.setText(userInfo.getNickname());
        if (userInfo.getSex() == 1) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        if (!StringUtils.isEmpty(userInfo.getBirthday()))
            tv_birthday.setText(userInfo.getBirthday());
        if (!StringUtils.isEmpty(userInfo.getSignature()))
            tv_des.setText(userInfo.getSignature());
        // The avatar comes from the stored profile's headpic, not from a URL that was just
        // uploaded.
        iv_user.setImageURI(Uri.parse(userInfo.getHeadpic()));
    }

    /**
     * Each update request carries only the changed field plus uid and bbstoken. Both are read
     * from the stored profile, so commit does not depend on bindData having run.
     */
    public void commit(BaseRequest request) {
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
        mPresenter.updateUser(request);
    }

    public void uploadImage(String path) {
        showDialog("图片上传中");
        BaseRequest request = new BaseRequest();
        Map<String, File> fileParams = new HashMap<>();
        // Math.random() lies in [0,1), so (r*9+1)*10000 lies in [10000,100000) and the int has
        // five digits. For r = 0.5 the value is 55000 and the name is "55000android.jpg", which
        // becomes the file's map key.
        int randNum = (int) ((Math.random() * 9 + 1) * 10000);
        String randomName = randNum + "android.jpg";//文件名
        fileParams.put(randomName, new File(path.replace("file://", "")));
        HttpSender.getInstance(getContext()).postFile("https://app.example/index.php?s=/Api/Public/uploadfile", ApiUploadInfo.class, request, fileParams, new
                CMJsonCallback<ApiUploadInfo>() {
                    @Override
                    public void onSuccess(ApiUploadInfo apiBaseInfo) {
                        // Closes the progress dialog that uploadImage opened, on both outcomes.
                        dismissDialog();
                        if (apiBaseInfo.getCode() == 200) {
                            // Only the first thumbnail URL is kept, and it is sent through commit
                            // as headpic. The avatar view itself is not updated here.
                            headPic = apiBaseInfo.getData().getThumb().get(0).getUrl();
                            BaseRequest req = new BaseRequest();
                            req.setHeadpic(headPic);
                            commit(req);
                        } else {
                            BaseTools.showToast("上传失败,请重新上传");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        dismissDialog();
                        BaseTools.showToast("上传失败,请重新上传");
                    }
                });
    }

    /**
     * Holds the avatar URL last set by bindData or by a successful upload; its only use is the
     * headpic request.
     */
    private String headPic;

    @Override
    public void onFollowSuccess(ApiBaseInfo response, String retInfo) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onUploadSuccess(ApiUploadInfo response, String retInfo) {

    }

    @Override
    public void onLoveSuccess(ApiBaseInfo response, String retInfo) {

    }
}
