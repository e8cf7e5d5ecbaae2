/*
 * Lets the user view and edit their dating-profile fields and photo album, then hands the
 * collected answers on to UserInfoLoveConditionFragment. loadData asks the presenter for the
 * user's detail, and onSuccess fills the form and builds the photo adapter. Until onSuccess runs,
 * adapter is null, so the photo event handlers and commit depend on it having run. Each field row
 * opens a picker dialog, and the choice comes back as a SexEvent on the EventBus, which writes it
 * into the matching TextView. Photos are picked, uploaded and then added to list, whose optional
 * last item is an "add" placeholder kept while fewer than nine entries exist.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.UserImageAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.DeleteImageItemEvent;
import com.im.zhsy.event.ImageAddEvent;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through the UserDetailView callbacks, of which only onSuccess does
 * any work, and EventBus events while registered between onCreate and onDestroy.
 */
public class UserInfoLoveFragment extends NewBaseFragment<UserDetailPresenter> implements UserDetailView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_occupation)
    RelativeLayout rl_occupation;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_height)
    RelativeLayout rl_height;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_emotional)
    RelativeLayout rl_emotional;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_house)
    RelativeLayout rl_house;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.recyclerview_friend)
    RecyclerView recyclerview_friend;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_emotional)
    TextView tv_emotional;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    /**
     * Fixed option lists for SelectNormalDialog. The chosen string comes back as SexEvent data and
     * is shown and submitted as that text, except sex, which commit maps to "1" or "0".
     */
    private String[] sex_data = {"男", "女"};
    private String[] emotional_data = {"未婚", "已婚", "丧偶", "离异", "保密"};
    private String[] education_data = {"大专以下", "大专", "本科", "硕士", "博士", "保密"};
    private String[] income_data = {"4-6千元", "6千-1万元", "1万-1.5万", "1.5万-2万", "2万-5万", "5万以上", "保密"};
    private String[] house_data = {"已购房", "租房", "单位宿舍", "和家人同住", "保密"};
    private String[] car_data = {"已购车", "未购车", "保密"};
    /**
     * Start empty; initView fills height_data and weight_data with 60 entries each before the
     * dialogs read them.
     */
    private String[] height_data = new String[0];
    private String[] weight_data = new String[0];


    private String[] occupation_data = {"计算机/互联网/通信"
            , "公务员/事业单位"
            , "教师"
            , "医生"
            , "护士"
            , "空乘人员"
            , "生产/工艺/制造"
            , "商业/服务业/个体经营"
            , "金融/银行/投资/保险"
            , "文化/广告/传媒"
            , "娱乐/艺术/表演"
            , "律师/法务"
            , "教育/培训/管理咨询"
            , "建筑/房地产/物业"
            , "消费零售/贸易/交通物流"
            , "酒店旅游"
            , "现代农业"
            , "在校学生"
            , "保密"
    };
    /**
     * Assigned only in onSuccess, so it is null until the detail has loaded.
     */
    private UserInfo userInfo;
    private UserImageAdapter adapter;
    /**
     * Backing data for the photo strip: loaded or uploaded photos in display order, then
     * addImageItem at the end whenever fewer than nine entries would exist.
     */
    private List<ImageItem> list = new ArrayList<>();
    /**
     * Used only for the detail fetch; initView sets its uid. commit builds its own separate
     * request.
     */
    private BaseRequest request = new BaseRequest();
    /**
     * Placeholder slot that the adapter shows for adding a photo. Every add, remove and contains
     * call on list uses this one instance, and initView sets its path to "".
     */
    private ImageItem addImageItem = new ImageItem();

    public UserInfoLoveFragment() {
        super();
    }

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_userinfo_love;
    }

    /**
     * Fetches the profile with the field request; the result arrives in onSuccess.
     */
    @Override
    protected void loadData() {
        mPresenter.getDetail(request);
    }

    /**
     * Appends each album path as a new ImageItem, then adds the placeholder if there is room. For
     * example, 3 photos give 4 items, while 9 photos give 9 items and no placeholder. Empty text
     * fields leave the view's current text, and any sex value other than 1 shows "女".
     */
    @Override
    public void onSuccess(ApiUserInfo d, String msg) {
        if (d.getData().getAlbumlist().size() > 0) {
            for (int i = 0; i < d.getData().getAlbumlist().size(); i++) {
                ImageItem item = new ImageItem();
                item.path = d.getData().getAlbumlist().get(i);
                list.add(list.size(), item);
            }
        }
        if (list.size() < 9) {
            list.add(list.size(), addImageItem);
        }
        // The adapter is created here, so the event handlers and commit that call adapter need
        // this callback to have run first.
        adapter = new UserImageAdapter(list, d.getData().getAlbum_status(), getContext());
        recyclerview_friend.setAdapter(adapter);
        userInfo = d.getData();
        if (!StringUtils.isEmpty(userInfo.getMobile())) {
            tv_tel.setText(userInfo.getMobile());
        }
        if (!StringUtils.isEmpty(userInfo.getNickname())) {
            et_nickname.setText(userInfo.getNickname());
        }
        if (userInfo.getSex() == 1) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        if (!StringUtils.isEmpty(userInfo.getBirthday())) {
            tv_birthday.setText(userInfo.getBirthday());
        }
        if (!StringUtils.isEmpty(userInfo.getMarriage())) {
            tv_emotional.setText(userInfo.getMarriage());
        }
        if (!StringUtils.isEmpty(userInfo.getEducation())) {
            tv_education.setText(userInfo.getEducation());
        }
        if (!StringUtils.isEmpty(userInfo.getIshouse())) {
            tv_house.setText(userInfo.getIshouse());
        }
        if (!StringUtils.isEmpty(userInfo.getIscar())) {
            tv_car.setText(userInfo.getIscar());
        }
        // A unit is appended unless the value contains "保密". commit strips "kg" and "cm" again, so
        // "60" shows as "60kg" and is submitted as "60".
        if (!StringUtils.isEmpty(userInfo.getWeight())) {
            if (userInfo.getWeight().contains("保密")) {
                tv_weight.setText(userInfo.getWeight());
            } else {
                tv_weight.setText(userInfo.getWeight() + "kg");
            }
        }

        if (!StringUtils.isEmpty(userInfo.getHeight())) {
            if (userInfo.getHeight().contains("保密")) {
                tv_height.setText(userInfo.getHeight());
            } else {
                tv_height.setText(userInfo.getHeight() + "cm");
            }
        }
        if (!StringUtils.isEmpty(userInfo.getJob())) {
            tv_occupation.setText(userInfo.getJob());
        }
        if (!StringUtils.isEmpty(userInfo.getIncome())) {
            tv_income.setText(userInfo.getIncome());
        }
        if (!StringUtils.isEmpty(userInfo.getMonologue())) {
            et_des.setText(userInfo.getMonologue());
        }


    }

    @Override
    public void onLoveSuccess(ApiBaseInfo d, String msg) {

    }

    @Override
    public void onFollowSuccess(ApiBaseInfo d, String msg) {

    }

    @Override
    public void onUploadSuccess(ApiUploadInfo d, String msg) {

    }

    @Override
    public void onError() {

    }


    /**
     * Checks the form in a fixed order. The first missing field shows a toast and returns before
     * anything is sent on. It fills a fresh local BaseRequest, not the field, and passes it to the
     * next screen.
     */
    public void commit() {
        BaseRequest request = new BaseRequest();
        // The birthday text must convert to a positive timestamp. An empty or unparsable value
        // fails here before any other check runs.
        if (TimeUtil.timeToStamp(tv_birthday.getText().toString()) <= 0) {
            BaseTools.showToast("请选择出生年月");
            return;
        }
        request.setBirthday(tv_birthday.getText().toString());
        if (StringUtils.isEmpty(et_nickname.getText().toString())) {
            BaseTools.showToast("请填写用户昵称");
            return;
        } else {
            request.setNickname(et_nickname.getText().toString());
        }
        if (StringUtils.isEmpty(tv_sex.getText().toString())) {
            BaseTools.showToast("请选择用户性别");
            return;
        } else {
            // "男" is sent as "1" and anything else as "0", matching onSuccess, where 1 means "男".
            request.setSex(tv_sex.getText().equals("男") ? "1" : "0");
        }
        if (StringUtils.isEmpty(tv_emotional.getText().toString())) {
            BaseTools.showToast("请选择婚姻状况");
            return;
        } else {
            request.setMarriage(tv_emotional.getText().toString());
        }
        if (StringUtils.isEmpty(tv_education.getText().toString())) {
            BaseTools.showToast("请选择教育经历");
            return;
        } else {
            request.setEducation(tv_education.getText().toString());
        }
        if (StringUtils.isEmpty(tv_house.getText().toString())) {
            BaseTools.showToast("请选择住房情况");
            return;
        } else {
            request.setIshouse(tv_house.getText().toString());
        }
        if (StringUtils.isEmpty(tv_car.getText().toString())) {
            BaseTools.showToast("请选择购车情况");
            return;
        } else {
            request.setIscar(tv_car.getText().toString());
        }
        if (StringUtils.isEmpty(tv_weight.getText().toString())) {
            BaseTools.showToast("请选择体重");
            return;
        } else {

            // Removes the unit suffix added by onSuccess or the weight picker. A "保密" value passes
            // through unchanged.
            request.setWeight(tv_weight.getText().toString().replace("kg", ""));
        }
        if (StringUtils.isEmpty(tv_height.getText().toString())) {
            BaseTools.showToast("请选择身高");
            return;
        } else {

            request.setHeight(tv_height.getText().toString().replace("cm", ""));
        }

        if (StringUtils.isEmpty(tv_occupation.getText().toString())) {
            BaseTools.showToast("请选择职业");
            return;
        } else {
            request.setJob(tv_occupation.getText().toString());
        }
        if (StringUtils.isEmpty(tv_income.getText().toString())) {
            BaseTools.showToast("请选择收入情况");
            return;
        } else {
            request.setIncome(tv_income.getText().toString());
        }
        if (StringUtils.isEmpty(et_des.getText().toString())) {
            BaseTools.showToast("请填写自我介绍");
            return;
        } else {
            request.setMonologue(et_des.getText().toString());
        }
        // userInfo is assigned only in onSuccess; until the detail has loaded, the logged-in uid
        // is used instead.
        request.setUid(userInfo != null ? userInfo.getUid() : AppInfo.getInstance().getUserInfo().getUid());
        request.setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
        // With the placeholder present, a size of 1 means no real photo. With nine photos there is
        // no placeholder, so a size of 9 passes.
        if (list.size() <= 1) {
            BaseTools.showToast("请至少上传一张真人照片");
            return;
        }
        // The placeholder is taken out so the album string and headpic contain only real photo
        // paths.
        list.remove(addImageItem);
        if (list.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // Joins the paths with commas and no trailing comma: a, b, c gives "a,b,c".
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    buffer.append(list.get(i).path);
                } else {
                    buffer.append(list.get(i).path + ",");
                }
            }
            request.setAlbumlist(buffer.toString());

        }
        // The first photo becomes the head picture, so reordering by drag in initView decides
        // which one is used.
        if (list.size() > 0) {
            request.setHeadpic(list.get(0).path);

        }
        // The placeholder is put back so the strip stays editable when the user returns here.
        if (list.size() < 9 && !list.contains(addImageItem)) {
            list.add(list.size(), addImageItem);
            adapter.addAll(list);
        }
        // The filled request travels as the serializable extra "data" to
        // UserInfoLoveConditionFragment.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", request);
        SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoLoveConditionFragment.class, bundle);


    }

    /**
     * Builds the picker ranges: heights "140cm" (i=0) to "199cm" (i=59), and weights "35kg" to
     * "94kg". It also sets the uid used by loadData and attaches drag-to-reorder to the horizontal
     * photo strip.
     */
    @Override
    protected void initView(View v) {
        List<String> height = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            height.add((i + 140) + "cm");
        }
        height_data = height.toArray(new String[height.size()]);
        List<String> weight = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            weight.add((i + 35) + "kg");
        }
        weight_data = weight.toArray(new String[weight.size()]);
        addImageItem.path = "";
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_friend.setLayoutManager(layoutManager);
        // ItemTouchHelper reports drags through this callback. The strip's order in list is what
        // commit later turns into albumlist and headpic.
        SimpleItemTouchCallBack callback = new SimpleItemTouchCallBack(new TouchCallBack() {
            @Override
            public void onItemMove(int from, int to) {
                // The placeholder "add" item, when present, sits in the last slot, so no drag may
                // start or end on it. A swap there would move it in among the photos.
                if (list.get(from) == addImageItem || list.get(to) == addImageItem) {
                    return;
                }
                // list itself is swapped so commit sees the new order; notifyItemMoved makes the
                // strip show the move.
                Collections.swap(list, from, to);
                adapter.notifyItemMoved(from, to);  //交换两个图片位置
            }

            // Reached only from onSwiped, and swiping is turned off just below, so this does
            // nothing.
            @Override
            public void onItemDelete(int position) {

            }
        });
        callback.setmSwipeEnable(false);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerview_friend);

    }

    /**
     * Each profile row opens a dialog tagged with its SexEvent type, and the selection returns
     * through onEventMainThread(SexEvent). The birthday dialog is given the current text as its
     * starting value, and submit runs commit.
     */
    @Override
    @OnClick({R.id.rl_sex, R.id.rl_birthday, R.id.rl_income, R.id.rl_occupation, R.id.rl_weight, R.id.rl_height, R.id.rl_emotional, R.id.rl_car, R.id.rl_house, R.id.rl_education, R.id.iv_back, R.id.tv_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_sex) {
            new SelectNormalDialog(getContext(), SexEvent.性别, sex_data, R.style.dialog_center).show();
        } else if (v.getId() == R.id.rl_birthday) {
            new SelectTimeDialog(getContext(), SexEvent.出生年月, tv_birthday.getText().toString(), R.style.dialog_center).show();
        } else if (v.getId() == R.id.rl_emotional) {
            new SelectNormalDialog(getContext(), SexEvent.交友_情感, emotional_data, R.style.dialog_center).show();
        } else if (v.getId() == R.id.rl_education) {
            new SelectNormalDialog(getContext(), SexEvent.交友_学历, education_data, R.style.dialog_center).show();
        } else if (v.getId() == R.id.rl_income) {
            new SelectNormalDialog(getContext(), SexEvent.交友_月收入, income_data, R.style.dialog_center).show();
        } else if (v.getId() == R.id.rl_house) {
            new SelectNormalDialog(getContext(), SexEvent.交友_住房情况, house_data, R.style.dialog_center).show();
        } else if (v.getId() == R.id.rl_car) {
            new SelectNormalDialog(getContext(), SexEvent.交友_购车情况, car_data, R.style.dialog_center).show();
        } else if (v.getId() == R.id.rl_occupation) {
            new SelectNormalDialog(getContext(), SexEvent.交友_职业, occupation_data, R.style.dialog_center).show();
        } else if (v.getId() == R.id.rl_weight) {
            SelectNormalDialog dialog = new SelectNormalDialog(getContext(), SexEvent.交友_体重, weight_data, R.style.dialog_center);
            // Opens at the middle entry, 60 / 2 = 30, which is "65kg" for weight and "170cm" for
            // height.
            dialog.setCurrentItem(weight_data.length / 2);
            dialog.show();
        } else if (v.getId() == R.id.rl_height) {
            SelectNormalDialog dialog = new SelectNormalDialog(getContext(), SexEvent.交友_身高, height_data, R.style.dialog_center);
            dialog.setCurrentItem(height_data.length / 2);
            dialog.show();
        } else if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_submit) {

            commit();

        }
    }

    /**
     * Registering here and unregistering in onDestroy limits event delivery to the fragment's
     * lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any UserEvent closes the hosting activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        getActivity().finish();
    }

    /**
     * Routes the dialog result by its type to the matching TextView. Weight and height arrive with
     * their unit suffix already in the text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        if (event.getType() == SexEvent.性别) {
            if (event.getData().equals("男")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
        } else if (event.getType() == SexEvent.出生年月) {
            tv_birthday.setText(event.getData());
        } else if (event.getType() == SexEvent.交友_情感) {
            tv_emotional.setText(event.getData());

        } else if (event.getType() == SexEvent.交友_学历) {
            tv_education.setText(event.getData());

        } else if (event.getType() == SexEvent.交友_月收入) {
            tv_income.setText(event.getData());

        } else if (event.getType() == SexEvent.交友_住房情况) {
            tv_house.setText(event.getData());

        } else if (event.getType() == SexEvent.交友_购车情况) {
            tv_car.setText(event.getData());

        } else if (event.getType() == SexEvent.交友_职业) {
            tv_occupation.setText(event.getData());

        } else if (event.getType() == SexEvent.交友_体重) {
            tv_weight.setText(event.getData());

        } else if (event.getType() == SexEvent.交友_身高) {
            tv_height.setText(event.getData());

        }
    }

    /**
     * The "upload" tag marks that this fragment started the image pick, so only the next
     * ListImageItemEvent is treated as its result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageAddEvent event) {
        recyclerview_friend.setTag("upload");
        ImagePicker.picker().showCamera(true).isImage(true).enableMultiMode(1).buildPickIntent(getActivity());

    }

    /**
     * Removes the tapped photo, then restores the placeholder if it is missing and there is room.
     * For example, 9 photos minus one gives 8 photos plus the placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteImageItemEvent event) {
        list.remove(event.getItem());
        if (list.size() < 9 && !list.contains(addImageItem)) {
            list.add(list.size(), addImageItem);

        }
        adapter.addAll(list);
    }

    /**
     * The tag is cleared before uploading so later list events are ignored. Only the first
     * returned image is uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        if ("upload".equals(recyclerview_friend.getTag())) {
            recyclerview_friend.setTag(null);
            uploadImage(event.getList().get(0));
        }
    }

    /**
     * Uploads one picked image and, on success, adds it to the strip with the server's id and URL
     * replacing its local path.
     */
    public void uploadImage(final ImageItem data) {
        BaseRequest request = new BaseRequest();
        Map<String, File> params = new HashMap<>();
        File file = new File(data.path.replace("file://", ""));
        // Math.random() is in [0,1), so (r*9+1)*10000 lies in [10000,100000). The int cast gives a
        // five-digit prefix from 10000 to 99999 before "android.jpg".
        params.put(((int) ((Math.random() * 9 + 1) * 10000)) + "android.jpg", file);
        HttpSender.getInstance(App.getInstance()).postFile("https://app.example/index.php?s=/Api/Public/uploadfile"
                , ApiUploadInfo.class
                , request
                , params
                , new CMJsonCallback<ApiUploadInfo>() {
                    @Override
                    public void onSuccess(ApiUploadInfo d) {
                        // The placeholder is removed before appending so the new photo lands
                        // before it. It is re-added only while under nine: 8 photos plus
                        // placeholder gives 9 photos and no placeholder.
                        if (d.getCode() == 200) {
                            data.imageId = d.getData().getThumb().get(0).getId();
                            data.path = d.getData().getThumb().get(0).getUrl();
                            list.remove(addImageItem);
                            list.add(list.size(), data);
                            if (list.size() < 9 && !list.contains(addImageItem)) {
                                list.add(list.size(), addImageItem);
                            }
                            adapter.addAll(list);

                        } else {
                            // For non-200 codes the server's retinfo text is shown and list is
                            // left unchanged.
                            BaseTools.showToast(d.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        BaseTools.showToast("上传失败请重新上传");
                    }
                });
    }

    /**
     * Links the touch helper to the fragment's list handling without the callback class knowing
     * about list.
     */
    public interface TouchCallBack {

        void onItemMove(int from, int to);

        void onItemDelete(int position);
    }

    /**
     * Turns ItemTouchHelper gestures into TouchCallBack calls. Swiping can be switched off through
     * mSwipeEnable.
     */
    public class SimpleItemTouchCallBack extends ItemTouchHelper.Callback {

        private boolean mSwipeEnable = true;
        private TouchCallBack mCallBack;

        public SimpleItemTouchCallBack(TouchCallBack callback) {
            mCallBack = callback;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Horizontal drag matches the strip's layout. Swipe-left is declared, but
            // isItemViewSwipeEnabled decides whether it can start.
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = ItemTouchHelper.LEFT; //删除
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Passes adapter positions at the moment of the move. The fragment's onItemMove
            // decides whether list actually changes.
            mCallBack.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition()); //迁移数据
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            mCallBack.onItemDelete(viewHolder.getAdapterPosition());
        }

        /**
         * Keeps the base class behaviour, under which a long press starts a drag.
         */
        @Override
        public boolean isLongPressDragEnabled() { //支持长按
            return super.isLongPressDragEnabled();
        }

        /**
         * Follows mSwipeEnable, which initView sets to false for this screen.
         */
        @Override
        public boolean isItemViewSwipeEnabled() { //支持滑动
            return mSwipeEnable;
        }

        public void setmSwipeEnable(boolean mSwipeEnable) {
            this.mSwipeEnable = mSwipeEnable;
        }

    }

}
