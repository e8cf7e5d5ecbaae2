/*
 * Shows a photo gallery detail screen. loadData asks the presenter for the gallery detail and, in
 * parallel, the first page of comments. onSuccess fills the title, counter and caption, builds the
 * share dialog, and builds one pager page per photo, plus a trailing related page when related
 * items exist. MyPageChanageListener keeps the counter and caption in step with the pager and
 * hides the text and bottom bar on the related page. Taps handle back, reply (login required), the
 * comment list, share and a collect toggle stored through NewsRecordHelper. EventBus, registered
 * in onCreate and unregistered in onDestroy, delivers image taps that open a full image list.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.ImagePreviewEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPhotoInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.model.PhotoInfo;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.presenter.PhotoDetailPresenter;
import com.im.zhsy.presenter.view.PhotoDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.GoodView.GoodView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoFragment extends NewBaseFragment<PhotoDetailPresenter> implements PhotoDetailView {


    private ViewPager pager;
    private TextView tv_back;
    private TextView tv_count;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_reply;
    private TextView tv_comment;
    private ImageView iv_comment;
    private ImageView iv_share;
    private CheckBox cb_collect;
    /**
     * Pages handed to the pager adapter: photo pages in list order, then at most one related page.
     * setViewPagerData fills it and the adapter counts it.
     */
    private List<NewBaseFragment> imageViewList = new ArrayList<>();
    /**
     * Set in onSuccess. The collect branch of onClick and replyData read its title, content id,
     * share image and time.
     */
    private ApiPhotoInfo info;
    /**
     * Read from the "action" argument in initView. loadData and loadCommentData take the content
     * id and type from it, so it must be set before either runs.
     */
    private ActionInfo actionInfo;
    ShareDialog shareDialog;
    InputTextMsgDialog inputTextMsgDialog;
    RelativeLayout rl_root;
    private RelativeLayout rl_bottom;
    private RelativeLayout rl_text;
    GoodView mGoodView;

    /**
     * Kept across loadData calls, so a retry after onError reuses the same object. Uid and session
     * are only written when logged in, so values from an earlier call stay.
     */
    private BaseRequest request;
    /**
     * Thumb urls of the photos in page order. They are passed whole to ImageListFragment so the
     * preview can page through every photo.
     */
    private ArrayList<String> imageList = new ArrayList<>();


    @Override
    protected PhotoDetailPresenter createPresenter() {
        return new PhotoDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Stays in the loading state until onSuccess shows content or onError shows retry.
        mStateView.showLoading();
        if (request == null)
            request = new BaseRequest();
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        }
        request.setContentid(actionInfo.getContentid());
        request.setNew_type(actionInfo.getType());
        // Actiontype is sent as a string, made by appending an empty string to the value.
        request.setActiontype(actionInfo.getActiontype() + "");
        mPresenter.getDetail(request);

        // The comment request runs alongside the detail request. Its result only sets the count
        // label in onGetReplyListSuccess.
        loadCommentData();
    }

    private void loadCommentData() {
        // A separate request object, so the detail request's fields do not leak in. Only page 1 is
        // asked for, since only the total is used here.
        BaseRequest request = new BaseRequest();
        request.setPage("1");
        request.setContentid(actionInfo.getContentid());
        // Type is only sent when non-empty. The detail request always sets new_type.
        if (!StringUtils.isEmpty(actionInfo.getType())) {
            request.setType(actionInfo.getType());
        }
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getComment(request);
    }


    @Override
    public void onSuccess(ApiPhotoInfo info, String tips) {
        mStateView.showContent();
        // A score toast appears only for a positive score. Zero or less shows nothing.
        if (info.getScore()>0)
        BaseTools.showScoreToast(info.getScore());
        this.info = info;
        // The share dialog exists only after the detail loads. Until then the share click does
        // nothing because of the null check in onClick.
        shareDialog = new ShareDialog(getActivity(), this.info.getShare_tit(), this.info.getShare_des(), this.info.getShare_img(), this.info.getShare_url(), R.style.dialog_center, actionInfo);
        tv_title.setText(info.getTitle());
        // The counter starts at the first photo, for example "1/5" for five photos. get(0) needs
        // at least one photo in the list.
        tv_count.setText("1/" + info.getList().size());
        tv_content.setText(info.getList().get(0).getNote());
        pager.setOnPageChangeListener(new MyPageChanageListener(info));
        setViewPagerData(info);
    }

    @Override
    public void onGetReplyListSuccess(List<ReplyInfo> replyList, int total, String retinfo) {
        // total is shown as the comment count. Zero or less clears the label instead of
        // showing "0".
        if (total > 0) {
            tv_comment.setText("" + total);
        } else {
            tv_comment.setText("");
        }
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    /**
     * Example: three photos and a non-empty related list give four pages and three urls in
     * imageList. Any exception is printed and swallowed. Pages added before it stay in the list,
     * and the adapter is not set.
     */
    private void setViewPagerData(ApiPhotoInfo data) {
        try {
            for (int i = 0; i < data.getList().size(); i++) {
                PhotoDetailFragment photoDetailFragment = new PhotoDetailFragment();
               Bundle bundle = new Bundle();
               // Each photo page gets its thumb url under "url".
               bundle.putString("url",data.getList().get(i).getThumb());
                photoDetailFragment.setArguments(bundle);
                imageViewList.add(photoDetailFragment);
                imageList.add(data.getList().get(i).getThumb());
            }
            if (data.getRelatedlist() != null && data.getRelatedlist().size() > 0) {
                PhotoRelateFragment photoRelateFragment = new PhotoRelateFragment();
                Bundle bundle = new Bundle();
                // The related page receives the whole ApiPhotoInfo under "data".
                bundle.putSerializable("data",data);
                photoRelateFragment.setArguments(bundle);
                imageViewList.add(photoRelateFragment);
            }

            //设置ViewPager的adapter
            pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), imageViewList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the detail it was built with, so the counter and captions come from that data and not
     * from the field.
     */
    class MyPageChanageListener implements ViewPager.OnPageChangeListener {

        ApiPhotoInfo data;

        public MyPageChanageListener(ApiPhotoInfo data) {
            this.data = data;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 to size-1 are photo pages. With three photos, position 2 shows "3/3" and
            // its note. Position 3 is the related page, where the caption and bottom bar are
            // hidden.
            if (position <= data.getList().size() - 1) {
                tv_count.setText((position + 1) + "/" + data.getList().size());
                tv_content.setText(data.getList().get(position).getNote());
                rl_bottom.setVisibility(View.VISIBLE);
                rl_text.setVisibility(View.VISIBLE);
            } else {
                rl_bottom.setVisibility(View.GONE);
                rl_text.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * viewpager适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<NewBaseFragment> listfragment;

        public MyPagerAdapter(FragmentManager fm, List<NewBaseFragment> list) {
            super(fm);
            fragmetnmanager = fm;
            listfragment = list;
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            // Counts the outer imageViewList. That is the same list passed in as listfragment.
            return imageViewList.size();
        }

    }

    @Override
    protected void initView(View view) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        rl_root = view.findViewById(R.id.rl_root);
        // A top padding equal to the status bar height keeps the content below the black status
        // bar.
        rl_root.setPadding(0, DeviceInfoUtils.getStatusBarHeight(getActivity()), 0, 0);
        mGoodView = new GoodView(getContext());

        iv_comment = (ImageView) view.findViewById(R.id.iv_comment);
        rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        rl_text = (RelativeLayout) view.findViewById(R.id.rl_text);
        pager = (ViewPager) view.findViewById(R.id.pager);
        tv_back = view.findViewById(R.id.tv_back);
        tv_count = view.findViewById(R.id.tv_count);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_back.setOnClickListener(this);
        tv_reply = view.findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(this);
        tv_comment = view.findViewById(R.id.tv_comment);
        iv_comment.setOnClickListener(this);
        iv_share = view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        cb_collect = view.findViewById(R.id.cb_collect);
        cb_collect.setOnClickListener(this);

        // The collect box starts checked when a local record exists for ActionInfo.图库详情 and this
        // content id. This is the same key used to save and delete in onClick.
        if (NewsRecordHelper.isCollect(ActionInfo.图库详情, actionInfo.getContentid())) {
            cb_collect.setChecked(true);
        }
        // The dialog is created only once. Text sent from it goes to replyData.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_reply) {
            // Without a login the login flow starts and the reply dialog is not shown.
            if (!AppInfo.getInstance().isLogin()) {
                LoginUtil.instance.login(getContext());
                return;
            }
            inputTextMsgDialog.show();
        } else if (v.getId() == R.id.iv_comment) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("action", actionInfo);
            SharedFragmentActivity.startFragmentActivity(getActivity(), PhotoReplyFragment.class, bundle);
        } else if (v.getId() == R.id.iv_share) {
            if (shareDialog != null) {
                shareDialog.show();
            }
        } else if (v.getId() == R.id.cb_collect) {
            // A CheckBox toggles before its click listener runs, so isChecked is the new state.
            // Checked saves a record, with actionInfo serialized as JSON so the entry can be
            // reopened.
            if (cb_collect.isChecked()) {
                CollectInfo collectInfo = new CollectInfo();
                collectInfo.setTitle(info.getTitle());
                collectInfo.setJson(new Gson().toJson(actionInfo));
                collectInfo.setThumb(info.getShare_img());
                collectInfo.setTime(info.getCreatime());
                collectInfo.setTag("图片");
                collectInfo.setActiontype(ActionInfo.图库详情);
                collectInfo.setContentid(info.getContentid() + "");
                NewsRecordHelper.saveCollect(collectInfo);
                mGoodView.setTextInfo("收藏成功", Color.parseColor("#f66467"), 12);
                mGoodView.show(v);
            } else {
                // Unchecking deletes the record by the same action type and content id.
                NewsRecordHelper.deleteCollect(ActionInfo.图库详情, info.getContentid() + "");
                mGoodView.setTextInfo("取消收藏", Color.parseColor("#f66467"), 12);
                mGoodView.show(v);
            }
        }
    }

    public void replyData(String replyMsg) {
        // An empty message only shows a toast. No request is sent.
        if (StringUtils.isEmpty(replyMsg)) {
            BaseTools.showToast("请输入内容");
            return;
        }
        BaseRequest reqReply = new BaseRequest();
        // User info is read without a login check. The dialog that calls this opens only after the
        // login check in onClick.
        reqReply.setUid(AppInfo.getInstance().getUserInfo().getUid());
        reqReply.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        reqReply.setContentid(actionInfo.getContentid());
        reqReply.setActiontype(actionInfo.getActiontype() + "");
        reqReply.setTitle(info.getTitle());
        reqReply.setReply(replyMsg);

        // The progress dialog is dismissed in both the success and error callbacks.
        showDialog("评论中");
        HttpUtil.instance.replyNewsOrLive(reqReply, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo baseInfo) {
                ApiBaseInfo info = (ApiBaseInfo) baseInfo;
                dismissDialog();
                // The server's retinfo is shown as the result. The comment count label is not
                // refreshed here.
                BaseTools.showToast(info.getRetinfo());
            }

            @Override
            public void error(String errorInfo) {
                BaseTools.showToast(errorInfo);
                dismissDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImagePreviewEvent event) {
        // Every open photo detail gets the event; only the one in view and resumed opens it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", event.getUrl());
        // The tapped url picks the starting image. The full thumb list lets the preview page
        // through the gallery.
        bundle.putStringArrayList("data", imageList);
        SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses the reply dialog so it does not outlive the fragment.
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_photo_detail;
    }
}
