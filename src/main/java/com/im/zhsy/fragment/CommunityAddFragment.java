/*
 * Lets the user write a forum post with a title, a body, up to nine photos or one video, then
 * uploads it as a multipart request. The "id" and "formdata" arguments pick the mode in initView
 * and may fix the board id (fid) and typeid up front; otherwise the board is chosen in a list
 * screen opened from rl_form. That choice, like picked or deleted media, comes back through
 * EventBus handlers that update fid, typeid, list and vedioImageItem. submit validates the fields,
 * builds the request from these and the logged-in user, and closes the activity when the server
 * answers 200.
 */
package com.im.zhsy.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.ImageSelectListAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.DeleteImageItemEvent;
import com.im.zhsy.event.FormEvent;
import com.im.zhsy.event.FormUnitEvent;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.FormTagInfo;
import com.im.zhsy.model.MainCommunityTableInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发帖
 */

public class CommunityAddFragment extends NewBaseFragment {

    private TextView tv_vedio, tv_photo, tv_text, tv_form, tv_title, tv_submit, tv_back;
    private RelativeLayout rl_form, title_layout, rl_vedio;
    private EditText et_title, et_content;
    /**
     * Board and sub-category ids sent with the post; they stay empty until set by the arguments,
     * the cached board or a picker event.
     */
    private String fid = "", typeid = "";
    /**
     * The single picked video; null means no video is uploaded.
     */
    private ImageItem vedioImageItem;
    private SimpleDraweeView iv_logo;
    private ImageView iv_delete;

    private RecyclerView recyclerview;
    private ImageSelectListAdapter imageAdapter;

    /**
     * Sub-category passed in for the id "362"; when present the board is fixed and the board
     * picker is disabled.
     */
    private FormTagInfo formdata;

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_community_add;
    }

    @Override
    protected void initView(View v) {
        formdata = (FormTagInfo) getArguments().getSerializable("formdata");
        tv_vedio = (TextView) v.findViewById(R.id.tv_vedio);
        tv_vedio.setOnClickListener(this);
        tv_photo = (TextView) v.findViewById(R.id.tv_photo);
        tv_photo.setOnClickListener(this);
        tv_text = (TextView) v.findViewById(R.id.tv_text);
        tv_form = (TextView) v.findViewById(R.id.tv_form);
        rl_form = (RelativeLayout) v.findViewById(R.id.rl_form);
        rl_form.setOnClickListener(this);
        title_layout = (RelativeLayout) v.findViewById(R.id.title_layout);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_submit = (TextView) v.findViewById(R.id.tv_submit);
        tv_submit.setText("确定");
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setOnClickListener(this);
        tv_back = (TextView) v.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        et_title = (EditText) v.findViewById(R.id.et_title);
        et_content = (EditText) v.findViewById(R.id.et_content);
        rl_vedio = (RelativeLayout) v.findViewById(R.id.rl_vedio);
        iv_delete = (ImageView) v.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        iv_logo = (SimpleDraweeView) v.findViewById(R.id.iv_logo);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerview.setLayoutManager(layoutManager);
        // list is a field initialised at construction, so it already exists here even though it is
        // declared further down; the adapter shares that list, so later changes only need
        // notifyDataSetChanged.
        imageAdapter = new ImageSelectListAdapter(list, false, 0, getActivity());
        recyclerview.setAdapter(imageAdapter);
        // Four modes: id "362" without formdata leaves the picker visible, so a FormUnitEvent must
        // set fid and typeid; id "362" with formdata fixes both; any other id fixes fid and hides
        // the picker; no id preselects the last cached board, if any.
        if (!StringUtils.isEmpty(getArguments().getString("id")) && getArguments().getString("id").equals("362") && formdata == null) {
            //我要问政
            tv_title.setText("我要问政");
            tv_text.setText("问政部门");
            et_title.setHint("请输入问政标题");
            et_content.setHint("请输入问政内容");
        } else if (!StringUtils.isEmpty(getArguments().getString("id")) && getArguments().getString("id").equals("362") && formdata != null) {
            //问政板块下的分区
            tv_text.setText("民意直通车·" + formdata.getFname());
            rl_form.setVisibility(View.GONE);
            fid = "362";
            typeid = formdata.getTypeid();
            tv_title.setText("我要问政");
            et_title.setHint("请输入问政标题");
            et_content.setHint("请输入问政内容");
        } else if (!StringUtils.isEmpty(getArguments().getString("id"))) {
            tv_text.setText("部门");
            rl_form.setVisibility(View.GONE);
            fid = getArguments().getString("id");
            tv_title.setText("发帖");

        } else {

            tv_title.setText("发帖");
            // This cache is written by the FormEvent handler, so the board chosen last time is
            // offered again.
            MainCommunityTableInfo obj = (MainCommunityTableInfo) AppInfo.getInstance().getCacheData(MainCommunityTableInfo.class.getSimpleName());
            if (obj != null) {
                tv_form.setText(obj.getName());
                tv_form.setTag(obj.getFid());
                fid = obj.getFid();
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        } else if (v.getId() == R.id.rl_form) {
            // With formdata the board is fixed, so the click does nothing; the list screens opened
            // here report back as FormUnitEvent or FormEvent.
            if (formdata == null) {
                if (!StringUtils.isEmpty(getArguments().getString("id")) && getArguments().getString("id").equals("362")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("addCommunity", true);
                    SharedFragmentActivity.startFragmentActivity(getContext(), FormUnitListFragment.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show", false);
                    SharedFragmentActivity.startFragmentActivity(getContext(), FormPlateListFragment.class, bundle);
                }
            }
        } else if (v.getId() == R.id.tv_photo) {
            // Opens the picker with the current photos preselected and at most nine allowed; the
            // result arrives as a ListImageItemEvent that replaces list.
            ImagePicker.picker().showCamera(true).setSelectImageList(list).isImage(true).enableMultiMode(9).buildPickIntent(getActivity());
        } else if (v.getId() == R.id.tv_vedio) {
            // Video capture needs camera, audio and storage permissions before the recording
            // screen opens.
            permissionCheck();
        } else if (v.getId() == R.id.iv_delete) {

            // Clearing the item makes submit send no video file.
            rl_vedio.setVisibility(View.GONE);
            vedioImageItem = null;

        }
    }

    public void submit() {
        String title = et_title.getText().toString();
        String src = et_content.getText().toString();

        // The board check applies only while the picker is shown; in the modes that hide it, fid
        // was already set. The tag is set alongside fid by the cache and by both board events.
        if (rl_form.getVisibility() == View.VISIBLE && tv_form.getTag() == null) {
            BaseTools.showToast("请选择对应板块");
            return;
        }
        if (StringUtils.isEmpty(title)) {
            BaseTools.showToast("标题不能为空");
            return;
        }
        if (StringUtils.isEmpty(src)) {
            BaseTools.showToast("内容不能为空");
            return;
        }
        // Counts the attempt in analytics only after all checks pass.
        MobclickAgent.onEvent(getActivity(), "click_community_add");

        BaseRequest request = new BaseRequest();
        request.setFid(fid);
        request.setTypeid(typeid);
        request.setAuthorid(AppInfo.getInstance().getUserInfo().getBbsuid());
        request.setAuthor(AppInfo.getInstance().getUserInfo().getUsername());
        request.setSid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setMessage(src);
        request.setSubject(title);
        request.setStatus("android");

        //照片

        Map<String, File> params = new HashMap<>();
        // Entries with an empty path are skipped and do not count toward the img flag.
        for (int i = 0; i < list.size(); i++) {
            if (!StringUtils.isEmpty(list.get(i).path)) {
                File file = new File(list.get(i).path.replace("file://", ""));
                // The key is a random number from 10000 to 99999 plus "android.jpg". For example,
                // Math.random() returning 0.5 gives (0.5*9+1)*10000 = 55000, so the key is
                // "55000android.jpg". If the number is already used by an earlier file, another
                // number is drawn.
                String key;
                do {
                    key = (int) ((Math.random() * 9 + 1) * 10000) + "android.jpg";
                } while (params.containsKey(key));
                params.put(key, new File(list.get(i).path.replace("file://", "")));
            }
        }
        // img is "1" when at least one photo file was added, else "0".
        if (params.size() > 0) {
            request.setImg("1");
        } else {
            request.setImg("0");
        }
        Map<String, File> vedioFiles = new HashMap<>();
        if (vedioImageItem != null) {
            File file = new File(vedioImageItem.path.replace("file://", ""));
            // The video flag is only set by this method when a video exists; otherwise it is left
            // as BaseRequest holds it.
            request.setVideo("1");
            vedioFiles.put((int) ((Math.random() * 9 + 1) * 10000) + "android.mp4", file);
        }

        request.setType("post");

        // The dialog is dismissed in both callbacks, so it closes on success and on error.
        showDialog("发帖中");
        HttpSender.getInstance(getActivity()).postFileAndVedio("https://bbsapi.forum.example/bbsapi/topicpost_imgs.php",
                ApiBaseInfo.class, request, params, vedioFiles,
                new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo lewisJsonResultInfo) {
                        dismissDialog();
                        // Only code 200 counts as posted and closes the screen; any other code
                        // shows the server's retinfo and leaves the form open so the user can
                        // retry.
                        if (lewisJsonResultInfo.getCode() == 200) {
                            BaseTools.showToast("发帖成功");
                            getActivity().finish();
                        } else {
                            BaseTools.showToast(lewisJsonResultInfo.getRetinfo());
                        }


                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissDialog();
                        BaseTools.showToast(errorMsg);

                    }
                });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering in onCreate rather than onStart keeps events arriving while picker or list
        // screens cover this one; onDestroy unregisters to pair with it.
        super.onCreate(savedInstanceState);
        // 注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormEvent event) {
        // typeid is cleared so a sub-category from an earlier FormUnitEvent is not sent with a
        // different board; the board is cached for the next opening without an id.
        fid = event.getData().getFid();
        typeid = "";
        tv_form.setText(event.getData().getName());
        tv_form.setTag(event.getData().getFid());
        AppInfo.getInstance().saveCacheData(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormUnitEvent event) {
        // Choosing a sub-category always moves the post to board "362"; the tag is the typeid, so
        // the submit board check passes.
        tv_form.setText("民意直通车." + event.getName());
        tv_form.setTag(event.getTypeid());
        fid = "362";
        typeid = event.getTypeid();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        // A selection of exactly one mp4 item is taken as the video and shown as a preview; any
        // other selection, including several items, replaces the photo list. Example: picking one
        // mp4 sets vedioImageItem and keeps the photos; picking two images clears list and adds
        // both.
        if (event.getList().size() == 1 && event.getList().get(0).mimeType.equals("video/mp4")) {
            vedioImageItem = event.getList().get(0);
            rl_vedio.setVisibility(View.VISIBLE);
            iv_logo.setImageURI(Uri.parse("file://" + event.getList().get(0).path));
        } else {
            list.clear();
            list.addAll(event.getList());
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteImageItemEvent event) {
        // Removal uses ImageItem equality; the adapter shares list, so a refresh is enough.
        list.remove(event.getItem());
        imageAdapter.notifyDataSetChanged();
    }

    List<ImageItem> list = new ArrayList<>();
    /**
     * Checked as a group; a missing grant for any one of them blocks video recording.
     */
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void permissionCheck() {
        // Below Android M, permissions are granted at install, so the recording screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permission = true;
            for (String str : permissionManifest) {
                if (ContextCompat.checkSelfPermission(getActivity(), str) != PackageManager.PERMISSION_GRANTED)
                    permission = false;
            }
            // If any permission is missing, all four are requested with request code 0 and this
            // call returns without opening the recording screen.
            if (permission == false) {
                //未授予权限，申请授权
                ActivityCompat.requestPermissions(getActivity(), permissionManifest, 0);

            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("vedio", true);
                SharedFragmentActivity.startFragmentActivity(getContext(), TakePhotoFragment.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("vedio", true);
            SharedFragmentActivity.startFragmentActivity(getContext(), TakePhotoFragment.class, bundle);
        }

    }

}
