/*
 * Drives a form where a logged-in user builds and posts a job-seeker profile. loadData asks the
 * presenter for selectable conditions and user details; the callbacks fill the header and store
 * the conditions in data, which four pickers need before they open. Dialogs and other screens
 * return choices as SexEvent posts, and the handler writes them into text views or the fields
 * jobList, areaInfo and introduction that submit validates and sends. Nickname, sex, birthday and
 * avatar changes go straight to the profile endpoint through commit; the avatar first passes
 * through uploadImage.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.PostTalentAddEvent;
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
import com.im.zhsy.model.PostJobCondition;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.PostWokInfo;
import com.im.zhsy.model.UploadInfo;
import com.im.zhsy.presenter.PostTalentAddPresenter;
import com.im.zhsy.presenter.view.PostTalentAddView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.SelectNormalDialog;
import com.im.zhsy.util.SelectNormalTwoDialog;
import com.im.zhsy.util.SelectTimeDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as an EventBus subscriber, so results arrive both as presenter
 * callbacks and as posted events.
 */
public class PostTalentAddFragment extends NewBaseFragment<PostTalentAddPresenter> implements PostTalentAddView {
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
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_area)
    TextView tv_area;
  @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    /**
     * Conditions from onConditionSuccess; null until that callback runs, and onClick ignores the
     * salary, area, education and experience pickers while it is null.
     */
    PostConditionInfo data;
    /**
     * Replaced wholesale by the job event, serialised by submit, and must be non-empty before
     * submit sends anything.
     */
    List<PostJobInfo> jobList = new ArrayList<>();
    @Override
    protected PostTalentAddPresenter createPresenter() {
        return new PostTalentAddPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_talent_add;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Both requests share one BaseRequest; the uid is set only when logged in, otherwise they go
     * without one.
     */
    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getCondition(request);
        mPresenter.getUserDetail(request);
    }

    /**
     * Each text field keeps its current text when the server value is empty. The nickname view is
     * set from username first and then from nickname, so a non-empty nickname wins. Any sex value
     * other than 1 shows the second option.
     */
    @Override
    public void onUserSuccess(ApiUserInfo data, String msg) {
        if (!StringUtils.isEmpty(data.getData().getUsername())) {
            tv_nickname.setText(data.getData().getUsername() );
        }
        if (!StringUtils.isEmpty(data.getData().getMobile())) {
            tv_phone.setText(data.getData().getMobile());
        }
        if (!StringUtils.isEmpty(data.getData().getNickname())) {
            tv_nickname.setText(data.getData().getNickname());
        }
        if(data.getData().getSex() ==1){
            tv_sex.setText("男");
        }else{
            tv_sex.setText("女");
        }
        if (!StringUtils.isEmpty(data.getData().getBirthday())) {
            tv_birthday.setText(data.getData().getBirthday());
        }
        iv_user.setImageURI(Uri.parse(data.getData().getHeadpic()));
    }

    /**
     * Closes this screen, posts PostTalentAddEvent to subscribers, then opens
     * PostTalentUpdateFragment with the current uid.
     */
    @Override
    public void onAddSuccess(ApiBaseInfo data, String msg) {
        getActivity().finish();
        EventBus.getDefault().post(new PostTalentAddEvent());
        Bundle bundle = new Bundle();
        bundle.putString("uid",AppInfo.getInstance().getUserInfo().getUid());

        SharedFragmentActivity.startFragmentActivity(getContext(), PostTalentUpdateFragment.class, bundle);
    }

    /**
     * Only stores the conditions; the pickers read them later.
     */
    @Override
    public void onConditionSuccess(PostConditionInfo data, String msg) {
        this.data = data;

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo data, String msg) {

    }

    @Override
    public void onTalentWorkSuccess(PostWokInfo data, String msg) {

    }

    /**
     * Creates the date dialog once, seeded with the birthday text at that moment; later opens
     * reuse it.
     */
    private void initDateDialog() {
        if (selectTimeDialog == null) {
            selectTimeDialog = new SelectTimeDialog(getContext(), SexEvent.出生年月, tv_birthday.getText().toString(),
                    R.style.dialog_center);
        }
    }

    /**
     * Dispatches on view id. Submit is checked first so it works before conditions load; the next
     * branch returns for the four condition-based views while data is null, which lets the later
     * branches read data without a null check.
     */
    @Override
    @OnClick({ R.id.tv_nickname, R.id.tv_sex, R.id.tv_birthday,
            R.id.tv_education, R.id.tv_experience, R.id.tv_job,R.id.tv_introduction,

            R.id.tv_salary, R.id.tv_area, R.id.tv_submit,R.id.iv_user})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            submit();
        }else if(data == null && (view.getId() == R.id.tv_salary || view.getId() == R.id.tv_area
                || view.getId() == R.id.tv_education || view.getId() == R.id.tv_experience)){
            return;
        }else if(view.getId() == R.id.tv_salary){
            // The salary choice comes back as a SexEvent of type 职务_薪资.
            String[] ss =  data.getSalary().toArray(new String[data.getSalary().size()]);
            new SelectNormalTwoDialog(getContext(), SexEvent.职务_薪资, ss, R.style.dialog_center).show();
        }else if(view.getId() == R.id.tv_area){
            // The dialog shows names only; the event handler later maps the chosen name back to an
            // AreaInfo.
            String[]ss = new String[data.getArea_list().size()];
            for(int i=0;i<ss.length;i++){
                ss[i] = data.getArea_list().get(i).getName();
            }
            new SelectNormalDialog(getContext(), SexEvent.职务_地点, ss, R.style.dialog_center).show();
        }else if(view.getId() == R.id.tv_job){
            Bundle bundle = new Bundle();
            // Hands the current jobList and the reply event type to PostJobAddFragment; its answer
            // arrives as a SexEvent carrying a job list.
            bundle.putSerializable("data",new PostJobCondition(jobList,SexEvent.职务_职务,5));
            SharedFragmentActivity.startFragmentActivity(getContext(), PostJobAddFragment.class, bundle);
        }else if(view.getId() == R.id.tv_introduction){
            Bundle bundle = new Bundle();
            bundle.putInt("type",SexEvent.职务_自我介绍);
            // Null until an introduction has been entered.
            bundle.putString("des",introduction);
            SharedFragmentActivity.startFragmentActivity(getActivity(), UpdateUserDesFragment.class, bundle);
        }else if(view.getId() == R.id.iv_user){
            // The tag marks the next ListImageItemEvent as belonging to this avatar pick; the
            // image handler clears it after one use.
            iv_user.setTag("upload");
            // Single selection without the camera; the result is handled by the ListImageItemEvent
            // subscriber.
            ImagePicker.picker()
                    .showCamera(false)
                    .enableMultiMode(1)
                    .buildPickIntent(getActivity());
        }else if (view.getId() == R.id.tv_nickname) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", SexEvent.昵称);
            SharedFragmentActivity.startFragmentActivity(getActivity(), UpdateUserNameFragment.class, bundle);
        } else if (view.getId() == R.id.tv_sex) {
            new SelectNormalDialog(getContext(), SexEvent.性别, sex_data, R.style.dialog_center).show();
        } else if (view.getId() == R.id.tv_birthday) {
            initDateDialog();
            selectTimeDialog.show();
        } else if (view.getId() == R.id.tv_education) {
            // remove edits the list held in data, so the entry stays gone on later clicks;
            // List.remove does nothing when it is absent.
            data.getEducation().remove("不限");
            String[] ss =  data.getEducation().toArray(new String[data.getEducation().size()]);
            new SelectNormalDialog(getContext(), SexEvent.职务_学历, ss, R.style.dialog_center).show();
        } else if (view.getId() == R.id.tv_experience) {
            data.getExperience().remove("不限");
            String[] ss =  data.getExperience().toArray(new String[data.getExperience().size()]);
            new SelectNormalDialog(getContext(), SexEvent.职务_经验, ss, R.style.dialog_center).show();
        }

    }

    /**
     * Checks in a fixed order and stops at the first gap with a toast: jobs, salary text,
     * areaInfo, education text, experience text, introduction. Example: jobs chosen but salary
     * empty shows only the salary toast and sends nothing.
     */
    public void submit() {
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        if(jobList.size() ==0){
            BaseTools.showToast("请填写职位");
            return;
        }
        if(StringUtils.isEmpty(tv_salary.getText().toString())){
            BaseTools.showToast("请选择期望薪资");
            return;
        }
        if(areaInfo == null){
            BaseTools.showToast("请选择工作区域");
            return;
        }
        if(StringUtils.isEmpty(tv_education.getText().toString())){
            BaseTools.showToast("请填写学历");
            return;
        }
        if(StringUtils.isEmpty(tv_experience.getText().toString())){
            BaseTools.showToast("请填写工作年限");
            return;
        }

        if(StringUtils.isEmpty(introduction)){
            BaseTools.showToast("请填写自我介绍");
            return;
        }
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        // Jobs travel as one JSON string built by Gson from jobList.
        request.setJobs(new Gson().toJson(jobList));
        request.setSalary(tv_salary.getText().toString());
        request.setEducation(tv_education.getText().toString());
        request.setExperience(tv_experience.getText().toString());
        request.setArea_code(areaInfo.getCode());
        request.setIntroduction(introduction);
        mPresenter.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; between them both subscribers receive posted
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private SelectTimeDialog selectTimeDialog;
    /**
     * The event handler compares the chosen text with the first entry, so the order here decides
     * the sex code sent.
     */
    private String[] sex_data = new String[]{"男", "女"};
/**
 * Set only when a picked area name matches one in data; while null, submit refuses to send.
 */
AreaInfo areaInfo;
    String introduction;
    /**
     * Runs on the main thread so it can touch views. Nickname, sex and birthday are saved at once
     * through commit; the job-related fields are held locally until submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent sexEvent) {
        if (sexEvent.getType() == SexEvent.昵称) {
            BaseRequest request = new BaseRequest();
            tv_nickname.setText(sexEvent.getData());
            request.setNickname(tv_nickname.getText().toString());
            commit(request);
        }else if(sexEvent.getType() == SexEvent.性别){
            BaseRequest request = new BaseRequest();
            if(sexEvent.getData().equals("男")){
                tv_sex.setText("男");
            }else{
                tv_sex.setText("女");
            }
            // Sent as 1 for the first option and 0 otherwise, e.g. picking the second option sends
            // 0.
            request.setSex(tv_sex.getText().toString().equals("男")?"1":"0");
            commit(request);

        } else if(sexEvent.getType() == SexEvent.出生年月){
            BaseRequest request = new BaseRequest();
            tv_birthday.setText(sexEvent.getData());

            // Sent as the decimal string of TimeUtil.TimeToInt applied to the shown text.
            request.setBirthday(TimeUtil.TimeToInt(tv_birthday.getText().toString())+"");

            commit(request);
        }else if(sexEvent.getType() == SexEvent.职务_经验){
           tv_experience.setText(sexEvent.getData());

        }else if (sexEvent.getType() == SexEvent.职务_学历) {
            tv_education.setText(sexEvent.getData());
        }else if (sexEvent.getType() == SexEvent.职务_薪资) {
            tv_salary.setText(sexEvent.getData());
        }else if (sexEvent.getType() == SexEvent.职务_地点) {
            tv_area.setText(sexEvent.getData());
            // The loop variable shadows the field, hence this.areaInfo. The first equal name wins;
            // with no match the previous areaInfo stays while tv_area already shows the new text.
            for(AreaInfo areaInfo:data.getArea_list()){
                if(areaInfo.getName().equals(sexEvent.getData())){
                    this.areaInfo = areaInfo;
                    break;
                }
            }
        }else if (sexEvent.getType() == SexEvent.职务_职务) {
            // The text lists names joined by commas: setText for the first, append for the rest,
            // e.g. A, B, C gives "A,B,C". An empty list leaves the old text.
            jobList = sexEvent.getJoblist();
            for(int i=0;i<jobList.size();i++){
                if(i == 0){
                    tv_job.setText(jobList.get(i).getName());
                }else{
                    if(i<jobList.size()){
                        tv_job.append(","+jobList.get(i).getName());
                    }
                }

            }
        }else if (sexEvent.getType() == SexEvent.职务_自我介绍) {
            introduction = sexEvent.getData();
            tv_introduction.setText(sexEvent.getData());
        }
    }


    /**
     * Adds uid and bbstoken to a partial request and posts it to the profile-update endpoint. On
     * code 200 the returned user is saved, the avatar refreshes if a headpic came back, and a
     * UserEvent goes out; other codes toast the server's retinfo, transport errors dismiss the
     * dialog and toast the message.
     */
    public void commit(BaseRequest request) {
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
        HttpSender sender = HttpSender.getInstance(getContext());
        sender.post("https://app.talentsite.example/index.php?s=/Api/Loginv3/modifyothv3", ApiUserInfo.class, request, new CMJsonCallback<ApiUserInfo>() {
            @Override
            public void onSuccess(ApiUserInfo data) {

                if (data.getCode() == 200) {
                    // Copies the current session values onto the response so saveUserInfo stores
                    // them rather than what the response held.
                    data.getData().setBbssid(AppInfo.getInstance().getUserInfo().getBbssid());
                    data.getData().setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
                    AppInfo.getInstance().saveUserInfo(data.getData());
                    if (!StringUtils.isEmpty(data.getData().getHeadpic())) {
                        iv_user.setImageURI(Uri.parse(data.getData().getHeadpic()));
                    }
                    EventBus.getDefault().post(new UserEvent());
                } else {
                    BaseTools.showToast(data.getRetinfo());
                }

            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                BaseTools.showToast(msg);
            }
        });

    }

private String headPic;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent listImageItemEvent) {
        // only handle images picked for the avatar
        if ("upload".equals(iv_user.getTag())) {
            iv_user.setTag(null);

            // Only the first item is used, matching the single-image picker mode.
            uploadImage(listImageItemEvent.getList().get(0).path);

        }
    }

    /**
     * Shows a progress dialog and uploads one file; on code 200 the first thumbnail URL goes
     * through commit as the new headpic, and any failure shows a retry toast.
     */
    public void uploadImage(String path){
        showDialog("图片上传中");
        BaseRequest request = new BaseRequest();

        Map<String, File> param = new HashMap<>();
        // random numeric prefix for the uploaded file name
        String name = (int) ((Math.random() * 9 + 1) * 10000) + "android.jpg";
        param.put(name, new File(path.replace("file://", "")));

        HttpSender sender = HttpSender.getInstance(getContext());
        sender.postFile("https://app.talentsite.example/index.php?s=/Api/Public/uploadfile", ApiUploadInfo.class, request, param, new CMJsonCallback<ApiUploadInfo>() {
            @Override
            public void onSuccess(ApiUploadInfo data) {
                // Dismissed before commit runs, since commit shows no dialog of its own.
                dismissDialog();
                if (data.getCode() == 200) {
                    headPic = data.getData().getThumb().get(0).getUrl();
                    BaseRequest request = new BaseRequest();
                    request.setHeadpic(headPic);
                    commit(request);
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
     * Presenter failures only close any progress dialog.
     */
    @Override
    public void onError() {
        dismissDialog();
    }
}
