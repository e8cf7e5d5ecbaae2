/*
 * Shows one forum thread: a header item built from the first response, then a paged list of
 * replies, and a bottom bar for sharing, collecting and replying. initView fills the shared
 * request with the thread id and, when logged in, the user's bbsuid. loadData, load-more and the
 * refresh event each send that request with only its page changed, and onDetailSuccess either
 * replaces the list (page 1) or appends to it. Sending from the input dialog calls reply(), which
 * posts text and image files and on success broadcasts CommunityRefreshEvent, which this fragment
 * also receives to reload page 1. Other EventBus events open the reply dialog, feed it images, or
 * turn a user id into a profile screen; the fragment is subscribed from onCreate until onDestroy.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CommunityDetailReplyAdapter;
import com.im.zhsy.event.CommunityRefreshEvent;
import com.im.zhsy.event.CommunityUserEvent;
import com.im.zhsy.event.DeleteImageItemEvent;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.item.CommunityDetailHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdHubInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCommunityDetailInfo;
import com.im.zhsy.model.ApiUidInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.model.MainCommunityInfo;
import com.im.zhsy.presenter.CommunityDetailPresenter;
import com.im.zhsy.presenter.view.CommunityDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.InputTextMsgAndImageDialog;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.kc.openset.OSETInformation;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityDetailFragment extends NewBaseFragment<CommunityDetailPresenter> implements CommunityDetailView, BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.rv_comment)
    PowerfulRecyclerView rv_comment;

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_news_detail;
    }

    /**
     * Shared by loadData, onLoadMoreRequested and the refresh handler. tid and bbsuid are set once
     * in initView, so every later load keeps the same thread and user and changes only the page.
     */
    BaseRequest request = new BaseRequest();
    @Override
    protected CommunityDetailPresenter createPresenter() {
        return new CommunityDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Sends the request with whatever page the field holds, which is 1 until load-more or a
        // refresh changes it.
        mStateView.showLoading();
        mPresenter.getDetail(request);
    }
    /**
     * Replaced only by page-1 responses and null until the first one arrives. reply() takes fid
     * from it and the collect handler takes the share title and image, so both use first-page
     * data.
     */
    ApiCommunityDetailInfo apiCommunityDetailInfo;
    @Override
    public void onDetailSuccess(ApiCommunityDetailInfo apiCommunityDetailInfo, String retinfo) {
        mStateView.showContent();
        // Each response, first page or later, builds a new share dialog from its share fields, so
        // both share buttons do nothing until the first response arrives.
        shareDialog = new ShareDialog(getActivity(),apiCommunityDetailInfo.getShare_tit(),apiCommunityDetailInfo.getShare_des(),apiCommunityDetailInfo.getShare_img(),
        apiCommunityDetailInfo.getShare_url(), R.style.dialog_center,actionInfo);
        if(page == 1) {
            this.apiCommunityDetailInfo = apiCommunityDetailInfo;
            // The list is cleared and refilled in place because the adapter holds this same
            // instance. The first forum entry is dropped from the list, and the header item gets
            // the whole response instead.
            list.clear();
            list.addAll(apiCommunityDetailInfo.getForum());
            list.remove(0);
            // The header is created and filled only once per fragment. A refresh that loads page 1
            // again keeps the existing header and does not pass it the new response.
            if (communityDetailHeadItem == null) {
                communityDetailHeadItem = new CommunityDetailHeadItem(getContext());
                communityDetailHeadItem.onReceiveData(apiCommunityDetailInfo);
                adapter.addHeaderView(communityDetailHeadItem);
                // The banner is added only when the cached AdHubInfo has a bbsdetail entry.
                // osetInformation is kept so that onDestroy can release it.
                AdHubInfo adHubInfo = (AdHubInfo) AppInfo.getInstance().getCacheData(AdHubInfo.class.getSimpleName());

                if (adHubInfo != null && adHubInfo.getBbsdetail() != null) {
                    osetInformation = OSETInformation.getInstance();
                    communityDetailHeadItem.setBanner(getActivity(),osetInformation, adHubInfo.getBbsdetail().getPlaceid());
                }
            }
        }else{
            list.addAll(apiCommunityDetailInfo.getForum());
        }

        adapter.notifyDataSetChanged();

        // page is compared with getTotal as a page count. With total 3, pages 1 and 2 call
        // loadMoreComplete and page 3 calls loadMoreEnd, which stops further load-more requests.
        if( page == apiCommunityDetailInfo.getTotal()){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
        // The counter shows only a positive reply count. Zero or a negative value clears the label
        // instead of showing "0".
        if(apiCommunityDetailInfo.getReplies() >0){
            tv_comment.setText(""+apiCommunityDetailInfo.getReplies());
        }else{
            tv_comment.setText("");
        }
    }

    @Override
    public void onUidSuccess(ApiUidInfo apiUidInfo, String retinfo) {
        // A profile opens only when the code is 200 and the uid is non-empty; the screen is the
        // 个人详情 action type with type "1". Any other non-null response shows its retinfo, and a
        // null response does nothing.
        if(apiUidInfo != null && apiUidInfo.getCode() == 200 && !StringUtils.isEmpty(apiUidInfo.getUid())){
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setContentid(apiUidInfo.getUid());
            actionInfo.setActiontype(ActionInfo.个人详情);
            actionInfo.setType("1");
            JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
        }else if(apiUidInfo != null){
            BaseTools.showToast(apiUidInfo.getRetinfo());
        }
    }

    CommunityDetailReplyAdapter adapter;
    /**
     * Owned jointly with the adapter: it is mutated in place, followed by notifyDataSetChanged, so
     * it must never be reassigned.
     */
    List<MainCommunityInfo> list = new ArrayList<>();
    CommunityDetailHeadItem communityDetailHeadItem;
    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getActivity(), "click_communitydetail");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment.setLayoutManager(linearLayoutManager);

        // The "action" argument must hold an ActionInfo, because its contentid is used below
        // without a null check.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        adapter = new CommunityDetailReplyAdapter(list,getContext());
        rv_comment.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv_comment);
        adapter.setEmptyView(R.layout.reply_empty);
        // With the header present the empty layout still shows below it, so a thread with no
        // replies shows the header plus the empty view.
        adapter.setHeaderAndEmpty(true);



        request.setPage(""+page);
        request.setTid(actionInfo.getContentid());
        // bbsuid is read only here, at view creation, so logging in later does not add it to the
        // detail request.
        if(AppInfo.getInstance().isLogin()) {
            request.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
        }
        // Created once and reused. Its send callback hands the text, image paths and pid to
        // reply(), where an empty pid means a top-level reply.
        if(inputTextMsgDialog == null){
            inputTextMsgDialog = new InputTextMsgAndImageDialog(getActivity(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgAndImageDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg, List<String> image, String pid) {
                    reply(msg,image,pid);
                }
            });
        }

        // Restores the checkbox from the locally stored collect records for this thread.
        if(NewsRecordHelper.isCollect(ActionInfo.论坛详情,actionInfo.getContentid())){
            cb_collect.setChecked(true);
        }
    }

    GoodView mGoodView;
    private OSETInformation osetInformation;
    @Override
    public void onError() {

    }
    /**
     * Current page, starting at 1. Load-more increments it and CommunityRefreshEvent resets it to
     * 1.
     */
    int page = 1;
    @Override
    public void onLoadMoreRequested() {
        // Increments before sending, so the next response takes the append branch of
        // onDetailSuccess.
        page ++;
        request.setPage(""+page);
        mPresenter.getDetail(request);
    }
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_reply)
    ImageView iv_reply;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.cb_collect)
    CheckBox cb_collect;

    @BindView(R.id.iv_reply_share)
    ImageView iv_reply_share;

    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @OnClick({R.id.iv_back,R.id.iv_reply,R.id.iv_share,R.id.iv_reply_share,R.id.cb_collect,R.id.tv_reply})
    @Override
    public void onClick(View view) {
        // The CheckBox has already toggled by the time this runs, so isChecked below reflects the
        // new state. iv_reply has no branch of its own.
        if(view.getId() == R.id.iv_back) {
            getActivity().finish();
        }else if(view.getId() == R.id.iv_reply_share) {
            if(shareDialog != null)
            shareDialog.show();
        }else if(view.getId() == R.id.iv_share) {
            if(shareDialog != null)
            shareDialog.show();
        }else if(view.getId() == R.id.tv_reply) {
            if(AppInfo.getInstance().isLogin()) {
                // Null hint and pid make the next message a plain reply to the thread rather than
                // a quote.
                inputTextMsgDialog.setHint(null,null);
                inputTextMsgDialog.show();
            }else{
                LoginUtil.instance.login(App.getInstance());
            }
        }else if(view.getId() == R.id.cb_collect) {
            MobclickAgent.onEvent(getActivity(), "click_detail_shoucang");
            try {
                // Checked saves a collect record (title, thumb, ActionInfo as JSON, time 0, tag
                // and 论坛详情 type); unchecked deletes it by type and content id.
                if (cb_collect.isChecked()) {
                    CollectInfo collectInfo = new CollectInfo();
                    collectInfo.setTitle(apiCommunityDetailInfo.getShare_tit());
                    Gson gson = new Gson();
                    collectInfo.setJson(gson.toJson(actionInfo));
                    collectInfo.setThumb(apiCommunityDetailInfo.getShare_img());
                    collectInfo.setTime(0L);
                    collectInfo.setTag("论坛");
                    collectInfo.setActiontype(ActionInfo.论坛详情);
                    collectInfo.setContentid(actionInfo.getContentid());
                    NewsRecordHelper.saveCollect(collectInfo);
                    //收藏气泡
                    if (mGoodView == null) {
                        mGoodView = new GoodView(getContext());
                    }
                    mGoodView.setTextInfo("收藏成功", Color.parseColor("#f66467"), 12);
                    mGoodView.show(view);
                } else {
                    if (mGoodView == null) {
                        mGoodView = new GoodView(getContext());
                    }
                    NewsRecordHelper.deleteCollect(ActionInfo.论坛详情,actionInfo.getContentid());
                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#f66467"), 12);
                    mGoodView.show(view);
                }
            }catch (Exception e){
                // If saving or deleting throws, for example because the detail has not loaded yet,
                // the checkbox is flipped back so it matches the stored state.
                cb_collect.setChecked(!cb_collect.isChecked());
            }
        }
    }

    /**
     * Builds its own request instead of the shared one, so the detail request's page and bbsuid
     * are untouched. It assumes a logged-in user, because the author id, name and sid are read
     * from the user info.
     */
    public void reply(String text,List<String> image,String pid){
        MobclickAgent.onEvent(getActivity(), "click_community_reply");
        BaseRequest request = new BaseRequest();
        request.setTid(actionInfo.getContentid());
        if(apiCommunityDetailInfo != null){
            request.setFid(apiCommunityDetailInfo.getFid());
        }
        request.setAuthorid(AppInfo.getInstance().getUserInfo().getBbsuid());
        request.setAuthor(AppInfo.getInstance().getUserInfo().getUsername());
        request.setSid(AppInfo.getInstance().getUserInfo().getBbssid());
        // A non-empty pid marks the post as a quote of that reply, with quote set to "1".
        if(!StringUtils.isEmpty(pid)) {
            request.setPid(pid);
            request.setQuote("1");
        }
        request.setMessage(text);
        Map<String, File> map = new HashMap<>();
        for(int i = 0 ;i < image.size();i++){
            if (!image.get(i).startsWith("res://")) {
                File file = new File(image.get(i).replace("file://", ""));
                // Keys are a random number from 10000 to 99999 followed by "android.jpg", for
                // example 0.5 gives "55000android.jpg". A number already used by an earlier image
                // is drawn again.
                String key;
                do {
                    key = (int)((Math.random()*9+1)*10000)+"android.jpg";
                } while (map.containsKey(key));
                map.put(key, new File(image.get(i).replace("file://", "")));
            }
        }
        // img tells the server whether files are attached: "1" when at least one file survived the
        // filter, "0" otherwise.
        if(map.size() > 0){
            request.setImg("1");
        }else{
            request.setImg("0");
        }
        request.setType("reply");
        // The progress dialog is dismissed in both the success and the error callback.
        showDialog("回帖中");
        HttpSender.getInstance(getActivity()).postFile("https://bbsapi.news.example/bbsapi/topicpost_imgs.php",ApiBaseInfo.class,request,map,new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo apiBaseInfo) {
                dismissDialog();
                if(apiBaseInfo.getCode() == 200){
                    BaseTools.showToast("回帖成功");
                    // Broadcasting lets this fragment, which also subscribes, reload page 1 and
                    // show the new reply.
                    EventBus.getDefault().post(new CommunityRefreshEvent());
                }else{
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }
            }

            @Override
            public void onError(String error) {
                dismissDialog();
                BaseTools.showToast(error);
            }
        });
    }

    InputTextMsgAndImageDialog inputTextMsgDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive for the whole fragment
        // lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    ActionInfo actionInfo;


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(shareDialog != null){
            shareDialog.dismiss();
        }
        if(osetInformation != null){
            osetInformation.destory();
        }
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        // Forwards picked images to the input dialog only when the list is non-null and non-empty.
        if(event.getList() != null && event.getList().size() >0) {
            inputTextMsgDialog.uploadImage(event.getList());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteImageItemEvent event) {
        inputTextMsgDialog.deleteImage(event.getItem());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        if(AppInfo.getInstance().isLogin()) {
            // The hint names the replied user, and the pid is kept by the dialog and passed back
            // to reply() so the post becomes a quote.
            inputTextMsgDialog.setHint("回复：" + event.getRname(), event.getPid());
            inputTextMsgDialog.show();
        }else{
            LoginUtil.instance.login(App.getInstance());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommunityUserEvent event) {
        // Only resolves the id through the presenter; the navigation happens in onUidSuccess.
        BaseRequest request = new BaseRequest();
        request.setBbsuid(event.getUid());
        mPresenter.getUid(request);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommunityRefreshEvent event) {
        // Resetting page to 1 makes onDetailSuccess replace the list and re-arm load-more rather
        // than append.
        page = 1;
        request.setPage(""+page);
        mPresenter.getDetail(request);
    }
    private ShareDialog shareDialog;

}
