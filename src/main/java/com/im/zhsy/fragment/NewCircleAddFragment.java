/*
 * Builds the screen for writing a circle post: body text with an optional title, a topic tag
 * inserted into the editor, either pictures or one video, a vote, a reporter mention and an
 * optional shared item. The presenter pages through topics; each result fills the topic popup and,
 * on page one, a strip of recommended topics. The picker, vote editor, reporter list and video
 * capture screens send their results back as EventBus events, which are handled while the fragment
 * is between onCreate and onDestroy. Submitting packs all the state into a BaseRequest and either
 * opens a circle chooser or posts a CircleSubmitEvent. A CircleAddEvent then closes the screen.
 */
package com.im.zhsy.fragment;

import android.Manifest;
import android.content.Intent;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.ImageSelectListAdapter;
import com.im.zhsy.adapter.NewCircleTopicAddRecommentListAdapter;
import com.im.zhsy.adapter.NewCircleTopicListAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePicker;
import com.im.zhsy.event.ActivityCheckEvent;
import com.im.zhsy.event.BackEvent;
import com.im.zhsy.event.CircleAddEvent;
import com.im.zhsy.event.CircleSubmitEvent;
import com.im.zhsy.event.DeleteImageItemEvent;
import com.im.zhsy.event.ImageEvent;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.NewsManEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.event.TopicEvent;
import com.im.zhsy.event.VoteEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleAddInfo;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.model.ShareActionInfo;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.popwindow.FolderNormalPopUpWindow;
import com.im.zhsy.presenter.CircleTopicListPresenter;
import com.im.zhsy.presenter.view.CircleTopicListView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.edittext.TEditText;
import com.im.zhsy.view.edittext.TObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCircleAddFragment extends NewBaseFragment<CircleTopicListPresenter> implements CircleTopicListView {

    @Override
    protected CircleTopicListPresenter createPresenter() {
        // The presenter is bound to this fragment as its view, so each getList call comes back
        // through onGetListSuccess or onError.
        return new CircleTopicListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Requests the first topic page. cid is set only when the arguments supplied one. The same
        // request object and page counter are later reused by the popup's loadMore.
        if (!StringUtils.isEmpty(cid)) {
            request.setCid(cid);
        }
        request.setPage(page + "");
        mPresenter.getList(request);
    }

    @Override
    public void onError() {

    }

    /**
     * The topic adapter is created on the first response and wraps topicList itself, so items
     * appended later appear after a notify without creating a new adapter.
     */
    @Override
    public void onGetListSuccess(List<TopicInfo> list, String message) {
        if (adapter == null) {
            adapter = new NewCircleTopicListAdapter(topicList, getContext());
        }
        // Page one replaces the list. The recommended strip is filled once, from items whose istop
        // is 1, and only while it is still empty. For example, a first page with istop values 1,
        // 0, 1 gives two recommendations and shows rl_topic.
        if (page == 1) {
            topicList.clear();
            if (topicRecommentList.size() == 0) {
                for (TopicInfo info : list) {
                    if (info.getIstop() == 1) {
                        topicRecommentList.add(info);
                    }
                }
                if (topicRecommentList.size() > 0) {
                    rl_topic.setVisibility(View.VISIBLE);
                } else {
                    rl_topic.setVisibility(View.GONE);
                }
                topicRecommentAdapter.notifyDataSetChanged();
            }
        } else {
            // For later pages, the popup's loading state is ended before the new items are
            // appended.
            if (popUpWindow != null)
                popUpWindow.getAdapter().loadMoreComplete();
        }

        topicList.addAll(list);
        if (popUpWindow != null) {
            // An empty page marks the end so the popup stops asking for more; a non-empty page
            // re-enables loading more.
            if (list.size() == 0) {
                popUpWindow.getAdapter().loadMoreEnd();
            } else {
                popUpWindow.getAdapter().setEnableLoadMore(true);
            }
            popUpWindow.getAdapter().notifyDataSetChanged();
        }
    }

    NewCircleTopicListAdapter adapter;

    /**
     * Builds a new popup over the shared topic adapter each time the bottom topic button is
     * tapped. Picking a row stores it as topicInfo and puts its title into the editor as a "#"
     * object, which comment() later removes from the text and replaces with a tid.
     */
    private void createPopupFolderList() {

        popUpWindow = new FolderNormalPopUpWindow(getActivity(), adapter, "选择话题");
        popUpWindow.setOnItemClickListener(new FolderNormalPopUpWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                topicInfo = topicList.get(index);
                popUpWindow.dismiss();
                TObject object = new TObject();
                object.setObjectRule("#");
                object.setObjectText(topicInfo.getTitle());
                et_content.setObject(object);
            }

            @Override
            public void loadMore() {
                // Advances the shared page counter; the result arrives in onGetListSuccess with
                // page above 1, so it is appended rather than replacing the list.
                page = page + 1;
                request.setPage(page + "");
                mPresenter.getList(request);
            }

        });
    }


    NewCircleTopicAddRecommentListAdapter topicRecommentAdapter;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_loading)
    TextView tv_loading;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_reporter)
    TextView tv_reporter;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    TEditText et_content;
    @BindView(R.id.iv_share)
    SimpleDraweeView iv_share;
    @BindView(R.id.iv_logo)
    SimpleDraweeView iv_logo;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.rl_topic)
    RelativeLayout rl_topic;
    @BindView(R.id.rl_vote)
    RelativeLayout rl_vote;
    @BindView(R.id.rl_vedio)
    RelativeLayout rl_vedio;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_vote_close)
    ImageView iv_vote_close;
    @BindView(R.id.tv_vote_title)
    TextView tv_vote_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.rv_topic)
    RecyclerView rv_topic;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * The chosen topic. comment() clears it when the editor no longer holds a tag object, so
     * deleting the tag also drops the topic.
     */
    private TopicInfo topicInfo;
    /**
     * The reporter to mention, from the arguments or a later NewsManEvent; when set, comment()
     * sends their uid and nickname.
     */
    private UserInfo reportuser;
    /**
     * The last vote setup received; null means no vote is sent. Closing the vote card resets it to
     * null.
     */
    VoteEvent voteEvent;
    boolean showTopic;
    private String cid;
    private String type;
    /**
     * When present, shows a share preview, blocks adding a vote and is sent as JSON in acts.
     */
    private ShareActionInfo shareInfo;

    public final static int TEXT = 1;
    public final static int IMAGE = 2;
    public final static int VEDIO = 3;

    /**
     * All four permissions must be granted before the video capture screen is opened.
     */
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private FolderNormalPopUpWindow popUpWindow;
    /**
     * Backing list of the picture grid: the picked items, followed by imageAddItem as an add tile
     * when fewer than nine are picked. imageList holds only the picked items and is handed back to
     * the picker so they show as already selected.
     */
    List<ImageItem> list = new ArrayList<>();//图片选择集合
    List<ImageItem> imageList = new ArrayList<>();//图片选择集合

    /**
     * Shared by loadData and loadMore, so both keep the same cid and page.
     */
    BaseRequest request = new BaseRequest();
    private int page = 1;
    List<TopicInfo> topicList = new ArrayList<>();
    List<TopicInfo> topicRecommentList = new ArrayList<>();

    /**
     * Placeholder with an empty path; a tap on any grid item whose path is empty opens the picker,
     * and it is kept as the last grid entry.
     */
    ImageItem imageAddItem = new ImageItem();

    @Override
    protected int getContentResId() {
        return R.layout.fragment_circle_add;
    }

    @Override
    protected void initView(View view) {
        // The grid starts with only the add tile.
        list.add(imageAddItem);
        et_content.requestFocus();
        tv_reporter.setText("@记者");
        showTopic = getArguments().getBoolean("showTopic", false);
        reportuser = (UserInfo) getArguments().getSerializable("reportuser");

        // The "data" argument picks the mode. A LocalCommunityInfo sets cid, and the id "62"
        // switches to a reporter layout with no title and an @ mention. A TopicInfo preselects
        // that topic. Otherwise an "action" ActionInfo of type circle or topic does the same from
        // its content id.
        if (getArguments().getSerializable("data") instanceof LocalCommunityInfo) {
            LocalCommunityInfo info = (LocalCommunityInfo) getArguments().getSerializable("data");
            cid = info.getId();
            if (info.getId().equals("62")) {
                rl_title.setVisibility(View.GONE);
                et_content.setHint("欢迎向记者提供新闻线索");
                tv_reporter.setVisibility(View.VISIBLE);
                if (reportuser != null)
                    tv_reporter.setText("@" + reportuser.getNickname());
            } else {
                tv_reporter.setVisibility(View.GONE);
                rl_title.setVisibility(View.VISIBLE);
                et_content.setHint("来吧，想聊点什么~");
            }
        } else if (getArguments().getSerializable("data") instanceof TopicInfo) {
            topicInfo = (TopicInfo) getArguments().getSerializable("data");
            TObject object = new TObject();
            object.setObjectRule("#");
            object.setObjectText(topicInfo.getTitle());
            et_content.setObject(object);
        } else if (getArguments().getSerializable("action") instanceof ActionInfo) {
            ActionInfo info = (ActionInfo) getArguments().getSerializable("action");
            if (info.getType().equals("circle")) {
                cid = info.getContentid();
            } else if (info.getType().equals("topic")) {
                // Builds a TopicInfo from the action's id and title so comment() can send it as
                // tid.
                topicInfo = new TopicInfo();
                topicInfo.setId(info.getContentid());
                topicInfo.setTitle(info.getTitle());
                TObject object = new TObject();
                object.setObjectRule("#");
                object.setObjectText(info.getTitle());
                et_content.setObject(object);
            }
        }


        // Restores a draft saved by saveData. Only non-empty fields overwrite what the editor
        // already holds.
        CircleAddInfo ii = (CircleAddInfo) AppInfo.getInstance().getCacheData(CircleAddInfo.class.getSimpleName());
        if (ii != null) {
            if (!StringUtils.isEmpty(ii.getContent())) {
                et_content.setText(ii.getContent());
            }

            if (!StringUtils.isEmpty(ii.getTitle())) {
                et_title.setText(ii.getTitle());
            }
        }

        shareInfo = (ShareActionInfo) getArguments().getSerializable("sharedata");
        if (shareInfo != null) {
            rl_share.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(shareInfo.getThumb())) {
                iv_share.setImageURI(Uri.parse(shareInfo.getThumb()));
            }
            tv_share.setText(shareInfo.getContent());
        } else {
            rl_share.setVisibility(View.GONE);
        }


        // Sizes the video preview to a third of each screen dimension; for example, 1080 by 1920
        // gives 360 by 640 in the units DeviceInfoUtils returns.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_vedio.getLayoutParams();
        layoutParams.width = DeviceInfoUtils.getDensityWidth(getContext()) / 3;
        layoutParams.height = DeviceInfoUtils.getDensityHeight(getContext()) / 3;
        rl_vedio.setLayoutParams(layoutParams);
        // Dragging reorders pictures. Any move that starts or ends on the last position is ignored
        // so the add tile stays last; with three pictures and the tile (size 4), position 3 cannot
        // take part. The check is by position, so with nine pictures and no tile, the ninth cannot
        // be dragged either.
        SimpleItemTouchCallBack simpleItemTouchCallBack = new SimpleItemTouchCallBack(new TouchCallBack() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                if (fromPosition == list.size() - 1 || toPosition == list.size() - 1) {
                    return;
                } else {
                    Collections.swap(list, fromPosition, toPosition);// 交换
                    imageSelectListAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            }

            @Override
            public void onItemDelete(int position) {

            }
        });
        // Swiping is turned off, so onItemDelete is never reached through a swipe.
        simpleItemTouchCallBack.setmSwipeEnable(false);
        new ItemTouchHelper(simpleItemTouchCallBack).attachToRecyclerView(rv_photo);

        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rv_photo.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_photo.setLayoutManager(gridLayoutManager);
        imageSelectListAdapter = new ImageSelectListAdapter(list, true, DeviceInfoUtils.fromDipToPx(getContext(), 16), getContext());
        rv_photo.setAdapter(imageSelectListAdapter);
        // Only the add tile reacts: it opens the picker with the camera, up to nine images, and
        // the current imageList preselected. Tapping a picked image does nothing here.
        imageSelectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtils.isEmpty(list.get(position).path)) {
                    ImagePicker.picker().showCamera(true).setSelectImageList(imageList).isImage(true).enableMultiMode(9).buildPickIntent(getActivity());
                }
            }
        });

        // Horizontal strip of recommended topics. A tap selects the topic and inserts its tag,
        // just as the popup does.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_topic.setLayoutManager(linearLayoutManager);
        topicRecommentAdapter = new NewCircleTopicAddRecommentListAdapter(topicRecommentList, getContext());
        rv_topic.setAdapter(topicRecommentAdapter);
        topicRecommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                topicInfo = topicRecommentList.get(position);
                TObject object = new TObject();
                object.setObjectRule("#");
                object.setObjectText(topicInfo.getTitle());
                et_content.setObject(object);
            }
        });
    }


    /**
     * Connects ItemTouchHelper callbacks to the fragment's list by adapter position.
     */
    public interface TouchCallBack {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDelete(int position);
    }

    /**
     * Allows dragging in all four directions and swiping to the left. Swiping can be switched off
     * through setmSwipeEnable.
     */
    public class SimpleItemTouchCallBack extends ItemTouchHelper.Callback {
        private TouchCallBack mCallBack;
        private boolean mSwipeEnable = true;

        public SimpleItemTouchCallBack(TouchCallBack callBack) {
            this.mCallBack = callBack;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
            // Returns true even when the fragment ignored the move (tile positions), so the helper
            // treats each drag step as handled.
            mCallBack.onItemMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder srcViewHolder, int direction) {
            mCallBack.onItemDelete(srcViewHolder.getAdapterPosition());
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return super.isLongPressDragEnabled();
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return mSwipeEnable;
        }

        public void setmSwipeEnable(boolean mSwipeEnable) {
            this.mSwipeEnable = mSwipeEnable;
        }
    }


    private ImageSelectListAdapter imageSelectListAdapter;


    /**
     * Shows the loading label and posts the file through HttpSender. On code 200, the first
     * returned video id is written into item.imageId, which comment() later reads to build the
     * video and thumb fields. A failure keeps the label visible with retry text.
     */
    public void uploadImage(ImageItem item) {
        tv_loading.setVisibility(View.VISIBLE);
        BaseRequest baseReuqest = new BaseRequest();
        File file = new File(item.path);
        File file2 = new File(item.path);
        HttpSender httpSender = HttpSender.getInstance(getContext());
        httpSender.postVedios("https://upload.example/index.php?s=/Api/Public/uploadfile", ApiUploadInfo.class, baseReuqest
                , file2
                , file
                , new CMJsonCallback<ApiUploadInfo>() {
                    @Override
                    public void onSuccess(ApiUploadInfo apiReponse) {
                        // Code 200 hides the label. An empty video array leaves imageId unset, so
                        // nothing for this item is submitted.
                        if (apiReponse.getCode() == 200) {
                            tv_loading.setVisibility(View.GONE);
                            if (apiReponse.getData().getVideo().size() > 0) {
                                item.imageId = apiReponse.getData().getVideo().get(0).getId();
                            }
                        } else {
                            tv_loading.setVisibility(View.VISIBLE);
                            tv_loading.setText("上传失败\n(点击重新上传)");
                        }
                    }

                    @Override
                    public void onError(String errorStr) {
                        tv_loading.setVisibility(View.VISIBLE);
                        tv_loading.setText("上传失败\n(点击重新上传)");
                    }
                });
    }


    @Override
    @OnClick({R.id.tv_cancle, R.id.tv_submit, R.id.iv_photo, R.id.iv_vedio, R.id.iv_delete, R.id.iv_vote, R.id.iv_vote_close, R.id.rl_vote, R.id.tv_reporter, R.id.iv_topic_bottom})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancle) {
            saveData();
        } else if (view.getId() == R.id.tv_submit) {

            comment();
        } else if (view.getId() == R.id.iv_topic_bottom) {
            createPopupFolderList();
            // Below API 24 the popup drops down under rl_bottom. Otherwise it is placed at
            // rl_bottom's absolute screen position, 2 pixels below its top edge, with no gravity.
            if (Build.VERSION.SDK_INT < 24) {
                popUpWindow.showAsDropDown(rl_bottom);
            } else {
                //获取在整个屏幕内的绝对坐标 ;
                int[] location = new int[2];
                rl_bottom.getLocationOnScreen(location);
                //在 rl_bottom 的屏幕坐标处显示
                popUpWindow.showAtLocation(rl_bottom, 0, location[0], location[1] + 2);
            }
        } else if (view.getId() == R.id.iv_photo) {
            // Pictures are refused when the grid holds exactly one item and that item is an mp4
            // video.
            if (list.size() > 0 && list.size() == 1 && !StringUtils.isEmpty(list.get(0).mimeType) && list.get(0).mimeType.equals("video/mp4")) {
                BaseTools.showToast("视频和图片不能同时添加");
                return;
            }
            ImagePicker.picker().showCamera(true).setSelectImageList(imageList).isImage(true).enableMultiMode(9).buildPickIntent(getActivity());
        } else if (view.getId() == R.id.iv_vedio) {
            // A video is refused once any picture is picked; otherwise the permission check
            // decides whether capture opens.
            if (imageList != null
                    && imageList.size() > 0) {
                BaseTools.showToast("视频和图片不能同时添加");
                return;
            }
            permissionCheck();
        } else if (view.getId() == R.id.iv_delete) {
            rl_vedio.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_vote) {
            // Votes are refused for shared content. An existing vote is passed in so the editor
            // opens prefilled.
            if (shareInfo != null) {
                BaseTools.showToast("转载内容不能添加投票哦");
                return;
            }
            Bundle bundle = new Bundle();
            if (voteEvent != null) {
                bundle.putStringArrayList("data", voteEvent.getList());
                bundle.putString("title", voteEvent.getTitle());
            }
            SharedFragmentActivity.startFragmentActivity(getContext(), VoteAddFragment.class, bundle);
        } else if (view.getId() == R.id.iv_vote_close) {
            // Hiding the card and dropping voteEvent means comment() sends no vote.
            rl_vote.setVisibility(View.GONE);
            voteEvent = null;
        } else if (view.getId() == R.id.rl_vote) {
            if (shareInfo != null) {
                BaseTools.showToast("转载内容不能添加投票哦");
                return;
            }

            Bundle bundle = new Bundle();
            // rl_vote becomes visible only after a VoteEvent has set voteEvent, and the close
            // button hides it as it clears voteEvent, so the card is tappable only while a vote
            // exists.
            bundle.putStringArrayList("data", voteEvent.getList());
            bundle.putString("title", voteEvent.getTitle());
            SharedFragmentActivity.startFragmentActivity(getContext(), VoteAddFragment.class, bundle);
        } else if (view.getId() == R.id.tv_reporter) {

            // Opens the reporter list; the chosen reporter comes back as a NewsManEvent.
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setActiontype(ActionInfo.记者列表);
            actionInfo.setActiontypename("@记者");
            actionInfo.setType("add");
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        }
    }

    /**
     * With both title and content empty, the screen closes without asking. Otherwise "keep" caches
     * the text and title for initView to restore, and "discard" caches an empty CircleAddInfo over
     * any old draft. Pictures, video and vote are not part of the draft.
     */
    public void saveData() {
        if (StringUtils.isEmpty(et_content.getText().toString())
                && StringUtils.isEmpty(et_title.getText().toString())) {
            getActivity().finish();

        } else {
            ShowDialog.instance.showNormalDialog(
                    getActivity(),
                    "是否保留本次编辑？",
                    "保留后，再次进入可继续编辑",
                    "不保留",
                    "保留",
                    new ShowDialog.DialogListener() {
                        @Override
                        public void onSubmitClick(Object object) {
                            CircleAddInfo imageInfo = new CircleAddInfo();
                            imageInfo.setContent(et_content.getText().toString());
                            imageInfo.setTitle(et_title.getText().toString());
                            AppInfo.getInstance().saveCacheData(imageInfo);
                            getActivity().finish();

                        }

                        @Override
                        public void onCancleClick(Object object) {
                            CircleAddInfo imageInfo = new CircleAddInfo();
                            AppInfo.getInstance().saveCacheData(imageInfo);
                            getActivity().finish();
                        }
                    }
            );

        }
    }

    /**
     * Fills the request in a fixed order: user, circle, topic and content, title, shared item,
     * reporter, vote, then media. The length check runs after the topic text is removed, and the
     * route is chosen last.
     */
    public void comment() {
        BaseRequest baseReuqest = new BaseRequest();
        String content;
        content = et_content.getText().toString();
        baseReuqest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        if (!StringUtils.isEmpty(cid)) {
            baseReuqest.setCid(cid);
        }
         /* #转发话题# 标签*/
        if (et_content.getObject() == null) {
            topicInfo = null;
        }
        if (topicInfo != null) {
            baseReuqest.setTid(topicInfo.getId());
            // Removes the first occurrence of the tag text, quoted so its characters match
            // literally. For example, tag text "T" in "T hello" leaves " hello".
            content = content.replaceFirst(Pattern.quote(et_content.getObject().getObjectText()), "");
        }

        if (!StringUtils.isEmpty(content)) {
            baseReuqest.setContent(content);
        }
        if (!StringUtils.isEmpty(et_title.getText().toString())) {
            baseReuqest.setTitle(et_title.getText().toString());
        }
        if (shareInfo != null) {
            Gson gson = new Gson();
            baseReuqest.setActs(gson.toJson(shareInfo));
        }
        if (reportuser != null) {
            baseReuqest.setReporteruid(reportuser.getUid());
            baseReuqest.setReporterusername(reportuser.getNickname());
        }
        // Joins the non-empty options with commas, so ["A", "", "B"] becomes "A,B". The vote title
        // is sent with them.
        if (voteEvent != null && voteEvent.getList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < voteEvent.getList().size(); i++) {
                if (!StringUtils.isEmpty(voteEvent.getList().get(i))) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(voteEvent.getList().get(i));
                }
            }
            baseReuqest.setVotes(stringBuffer.toString());
            baseReuqest.setVtitle(voteEvent.getTitle());
        }

        // Collects the ids of every uploaded item in grid order. The add tile has no id and is
        // skipped.
        StringBuffer imagestringBuffer = new StringBuffer();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!StringUtils.isEmpty(list.get(i).imageId)) {
                    if (imagestringBuffer.toString().length() > 0) {
                        imagestringBuffer.append(",");
                    }
                    imagestringBuffer.append(list.get(i).imageId);
                }
            }
        }
        // A single uploaded mp4 is also sent as the video. Its id was already collected in the
        // thumb list above.
        if (list.size() > 0
                && list.size() == 1
                && !StringUtils.isEmpty(list.get(0).mimeType)
                && list.get(0).mimeType.equals("video/mp4")
                && !StringUtils.isEmpty(list.get(0).imageId)) {
            baseReuqest.setVideo(list.get(0).imageId);
        }
        // Counts characters after the tag is removed, spaces included. For example, "abcd" (4) is
        // rejected with a toast and nothing is sent.
        if (content.length() < 5) {
            BaseTools.showToast("字数太少，请勿灌水");
            return;
        }
        if (imagestringBuffer.toString().length() > 0) {
            baseReuqest.setThumb(imagestringBuffer.toString());
        }

        // With no circle and no topic, the built request goes to the circle chooser. Otherwise a
        // CircleSubmitEvent carries it to its handler, and an analytics event is logged. The
        // screen closes only when a CircleAddEvent arrives.
        if (StringUtils.isEmpty(cid) && topicInfo == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", baseReuqest);
            SharedFragmentActivity.startFragmentActivity(getContext(), LocalCircleSelectListFragment.class, bundle);
        } else {
            EventBus.getDefault().post(new CircleSubmitEvent(baseReuqest));
            MobclickAgent.onEvent(getActivity(), "click_circle_add");
        }

    }


    private final int CHOOSE_CODE = 1312;
    private String[] tel_data = {"拍摄视频", "选择视频"};

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CHOOSE_CODE) {
            if (data != null) {
                data.getData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so results still arrive while the
        // picker, vote editor or other screens are in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent info) {
        if (info.getList().size() == 1 && info.getList().get(0).mimeType.equals("video/mp4")) {
            list.clear();
            list.addAll(0, info.getList());
            imageList = info.getList();
            imageSelectListAdapter.notifyDataSetChanged();
        } else {
            list.clear();
            list.addAll(0, info.getList());
            imageList = info.getList();
            if (imageList.size() < 9) {
                list.add(imageAddItem);
            }
            imageSelectListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteImageItemEvent info) {
        imageList.remove(info.getItem());
        list.remove(info.getItem());
        if (list.size() == imageList.size()) {
            list.add(imageAddItem);
        }
        imageSelectListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BackEvent info) {
        saveData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent info) {
        rl_vedio.setVisibility(View.VISIBLE);
    }

    public void setVideoData(ImageItem info) {
        rv_photo.setVisibility(View.GONE);
        rl_vedio.setVisibility(View.VISIBLE);
        iv_logo.setImageURI(Uri.parse("file://" + info.path));
        uploadImage(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoteEvent event) {
        voteEvent = event;
        tv_vote_title.setText(event.getTitle());
        rl_vote.setVisibility(View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsManEvent event) {
        reportuser = event.getUserInfo();
        tv_reporter.setText("@" + event.getUserInfo().getNickname());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleAddEvent event) {
        if (topicInfo != null) {
            EventBus.getDefault().post(new ActivityCheckEvent("14", topicInfo.getId()));
        } else if (!StringUtils.isEmpty(cid)) {
            EventBus.getDefault().post(new ActivityCheckEvent("13", cid));
        }
        getActivity().finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent event) {

    }


    /**
     * On API 23 and above, every listed permission must be granted. If any is missing, they are
     * requested with code 0 and capture does not open, so the user has to tap again. Below 23,
     * capture opens directly in video mode.
     */
    private void permissionCheck() {
        boolean isPermissionE = true;
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissionManifest) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    isPermissionE = false;
                }
            }
            if (!isPermissionE) {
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
