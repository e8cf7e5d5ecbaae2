/*
 * Bottom dialog that lists paged replies for the content id in actionInfo. The constructor calls
 * init, which binds the adapter to replyInfoList and starts loading page 1 at once.
 * Pull-to-refresh resets page to 1, and the adapter's load-more fetches the next page. Both paths
 * go through getReplyList, and they share the page counter, which advances only after a response
 * with code 200. The reply button does not post a reply itself; it publishes a VedioReplyEvent on
 * EventBus for another component to handle.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleCommentReplyAdapter;
import com.im.zhsy.event.VedioReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiCircleReplyListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：用于显示新功能评论的Dialog
 */
public class NewCircleReplyListDialog extends AppCompatDialog implements View.OnClickListener
        ,BGARefreshLayout.BGARefreshLayoutDelegate,BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 关闭ImageView
     */
    private ImageView iv_close;

    private PowerfulRecyclerView rv_comment;
    private NewCircleCommentReplyAdapter replyAdapter;
    /**
     * Number of the next page to request; starts at 1 and is bumped only after a successful
     * response.
     */
    private int page=1;
    /**
     * The adapter holds this same list, so it is cleared and extended in place and then
     * notifyDataSetChanged is called.
     */
    List<CircleReplyInfo> replyInfoList = new ArrayList<>();
    private Context mContext;
    private ActionInfo actionInfo;
    private TotalCountListener totalCountListener;
    private CommentListener commentListener;
    GoodView mGoodView;

    /**
     * Builds a request from the content id, version "2.0", the current page and, when logged in,
     * the user id, then fetches one page of replies.
     */
    public void getReplyList(){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setPid(actionInfo.getContentid());
        baseRequest.setVersion("2.0");
        if (AppInfo.getInstance().isLogin()){
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        baseRequest.setPage(page+"");
        HttpSender myHttpSender = HttpSender.getInstance(getContext());
        myHttpSender.get ( "https://portal.example/index.php?s=/Api/Dynamic/showreply",
                ApiCircleReplyListInfo.class, baseRequest, new CMJsonCallback<ApiCircleReplyListInfo>() {
                    @Override
                    public void onSuccess(ApiCircleReplyListInfo result) {
                        // Refresh ends on every response, including non-200 codes, so the pull
                        // indicator never stays spinning.
                        mRefreshLayout.endRefreshing();

                        if (result.getCode() == 200){

                            // Page 1 replaces the list instead of appending, which is how a
                            // refresh discards old replies.
                            if (page==1){
                                replyInfoList.clear();
                            }
                            // Example: the first load succeeds with page 1, page becomes 2, and
                            // the next load-more asks for page 2.
                            page++;
                            replyInfoList.addAll(result.getData());
                            replyAdapter.notifyDataSetChanged();
                            // Fewer than 10 items is taken as the last page: 7 items ends
                            // load-more for good, while exactly 10 allows another request, which
                            // may then return an empty page and end there.
                            if (result.getData().size()<10){
                                replyAdapter.loadMoreEnd();
                            }else {
                                replyAdapter.loadMoreComplete();
                            }
                        }else {
                            // A non-200 code leaves page unchanged, so the adapter's retry
                            // requests the same page again.
                            replyAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mRefreshLayout.endRefreshing();
                        // Network errors behave like a bad code: refresh stops and the failed page
                        // can be retried.
                        replyAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 构造方法
     * @param themeResId 资源id
     */
    public NewCircleReplyListDialog(Context context, ActionInfo actionInfo, int themeResId, TotalCountListener totalCountListener, CommentListener commentListener) {
        // Fields are assigned before init, because init calls getReplyList, which reads
        // actionInfo.
        super(context, themeResId);
        mContext= context;
        this.actionInfo = actionInfo;
        this.totalCountListener=totalCountListener;
        this.commentListener=commentListener;
        // Leaves the soft keyboard state as it is when the dialog appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        getWindow().setWindowAnimations(R.style.main_menu_animstyle); //设置窗口弹出动画
        init();
        setLayout();
    }

    /**
     * Assigned in init before the first request, so the callbacks in getReplyList can always call
     * endRefreshing on it.
     */
    BGARefreshLayout mRefreshLayout;


    //初始化操作
    private void init() {
        // The layout must be inflated first, because every findViewById below depends on it.
        setContentView(R.layout.dialog_circlereply_list);//布局
        mGoodView = new GoodView(getContext());
        mRefreshLayout=findViewById(R.id.refresh_layout);
        rv_comment=(PowerfulRecyclerView)findViewById(R.id.rv_comment);
        iv_close=(ImageView)findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        replyAdapter= new NewCircleCommentReplyAdapter(replyInfoList,getContext());
        rv_comment.setAdapter(replyAdapter);
        replyAdapter.setEnableLoadMore(true);//开启自动加载
        // The adapter triggers onLoadMoreRequested when rv_comment scrolls near its end.
        replyAdapter.setOnLoadMoreListener(this,rv_comment);
        replyAdapter.setEmptyView(R.layout.reply_empty);
        // Keeps the header visible together with the empty view when there are no replies.
        replyAdapter.setHeaderAndEmpty(true);
        mRefreshLayout.setDelegate(this);
        TextView tv_reply = findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the event with this dialog's actionInfo, so subscribers know which content
                // the reply targets.
                EventBus.getDefault().post(new VedioReplyEvent(VedioReplyEvent.REPLY,actionInfo));
            }
        });

        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        normalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        normalRefreshViewHolder.setPullDownRefreshText(mContext.getString(R.string.refresh_pull_down_text));
        normalRefreshViewHolder.setReleaseRefreshText(mContext.getString(R.string.refresh_release_text));
        normalRefreshViewHolder.setRefreshingText(mContext.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(rv_comment);
        // The first page is requested during construction, before show, so results may arrive
        // before the dialog is visible.
        getReplyList();
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // setCancelable(false) in setLayout blocks the default back cancel, so this
                // explicit dismiss is what closes the dialog on back.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    NewCircleReplyListDialog.this.dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only the page counter is reset here; the old replies stay on screen until the new
        // response clears them.
        page=1;
        getReplyList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false stops the refresh layout from starting its own loading-more, leaving
        // paging to the adapter's onLoadMoreRequested.
        return false;
    }



    //这里可以直接写一些基本布局,例如Diaogl 弹出的位置 、宽高
    private void setLayout(){
        // Anchored to the bottom at full width, with a height that wraps the list.
        getWindow().setGravity(Gravity.BOTTOM);//底部弹出
        getWindow().getWindowManager().getDefaultDisplay();
        // 获取属性
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Not cancelable, so touching outside does not close it; the close icon and the key
        // listener are the ways out.
        setCancelable(false);

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.rl_root){
            dismiss();
        }else  if(v.getId()==R.id.iv_close){
            dismiss();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // page 已在上次请求成功后递增
        getReplyList();
    }

    /**
     * 监听回调
     */
    public interface TotalCountListener{
        /**
         * Receives a count value.
         */
        void count(int count);
    }

    /**
     * 监听回调
     */
    public interface CommentListener{
        /**
         * Signals a comment action with no data attached.
         */
        void comment();
    }


}
