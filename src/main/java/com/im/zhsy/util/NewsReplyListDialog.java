/*
 * Bottom-anchored dialog that lists replies to one piece of content, fetched page by page over
 * HTTP into a pull-to-refresh list with load-more. The constructor builds the views and
 * immediately requests page 1. Pulling down resets the page to 1 and fetches again, while reaching
 * the end of the list fetches the next page. Each successful response reports the server's total
 * to TotalCountListener and fills replyInfoList, the list the adapter reads. Tapping the reply
 * label posts a VedioReplyEvent on EventBus instead of handling input here.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsReplyAdapter;
import com.im.zhsy.event.VedioReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiLiveChatInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsReplyListDialog extends AppCompatDialog implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate,BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext;
    GoodView mGoodView;
    BGARefreshLayout mRefreshLayout;

    private ImageView iv_close;
    private PowerfulRecyclerView rv_comment;
    private NewHomeNewsReplyAdapter replyAdapter;
    private TotalCountListener totalCountListener;
    private CommentListener commentListener;
    /**
     * Next page to request: starts at 1, advances only after a successful load, and is reset to 1
     * by pull-to-refresh.
     */
    private int page = 1 ;


    /**
     * Shared with replyAdapter by reference and changed in place before the adapter is notified,
     * so it must not be reassigned.
     */
    List<ReplyInfo> replyInfoList = new ArrayList<>();
    private ActionInfo actionInfo;

    /**
     * init runs inside the constructor, so the first request is already sent when construction
     * returns. actionInfo and both listeners must therefore be assigned before init, because the
     * request and its callback read them.
     */
    public NewsReplyListDialog(Context context, ActionInfo actionInfo, int theme, TotalCountListener totalCountListener,CommentListener commentListener) {
        super(context, theme);

        this.mContext = context;
        this.actionInfo = actionInfo;
        this.totalCountListener = totalCountListener;
        this.commentListener = commentListener;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();

    }

    /**
     * Requests the current page; uid and session id are sent only when logged in. Errors end the
     * refresh and fail the load-more, and leave page unchanged, so a retry asks for the same page.
     */
    public void getReplyList(){

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setPage(page + "");
        baseRequest.setActiontype(actionInfo.getActiontype() + "");
        baseRequest.setContentid(actionInfo.getContentid());

        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
            baseRequest.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        }

        HttpSender.getInstance(getContext())
                .get("https://api.newsapp.example/index.php?s=/Api/Article/index/", ApiLiveChatInfo.class, baseRequest, new CMJsonCallback<ApiLiveChatInfo>() {
                    @Override
                    public void onSuccess(ApiLiveChatInfo apiLiveChatInfo) {

                        mRefreshLayout.endRefreshing();
                        // Any code other than 200 is treated as a failed load-more and leaves the
                        // list as it was.
                        if(apiLiveChatInfo.getCode() == 200) {

                            totalCountListener.count(apiLiveChatInfo.getCount());
                            // A page-1 response replaces the list, as after a refresh, while later
                            // pages are appended.
                            if(page == 1)
                                replyInfoList.clear();
                            // Advanced before the items are appended, so the next load-more asks
                            // for the following page; after page 1 loads, page becomes 2.
                            page++;
                            replyInfoList.addAll(apiLiveChatInfo.getList());
                            replyAdapter.notifyDataSetChanged();
                            // A page with fewer than 10 items is taken as the last and stops
                            // load-more. A final page of exactly 10 leaves load-more on, so one
                            // more request follows and returns fewer.
                            if(apiLiveChatInfo.getList().size() < 10)
                                replyAdapter.loadMoreEnd();
                            else
                                replyAdapter.loadMoreComplete();
                        }else {
                            replyAdapter.loadMoreFail();
                        }


                    }

                    @Override
                    public void onError(String s) {
                        mRefreshLayout.endRefreshing();
                        replyAdapter.loadMoreFail();
                    }
                });

    }

    private void init() {

        setContentView(R.layout.dialog_circlereply_list);

        mGoodView = new GoodView(getContext());
        mRefreshLayout = findViewById(R.id.refresh_layout);
        rv_comment = findViewById(R.id.rv_comment);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        replyAdapter = new NewHomeNewsReplyAdapter(replyInfoList,actionInfo,getContext());
        rv_comment.setAdapter(replyAdapter);
        replyAdapter.setEnableLoadMore(true);
        replyAdapter.setOnLoadMoreListener(this,rv_comment);
        replyAdapter.setEmptyView(R.layout.reply_empty);
        replyAdapter.setHeaderAndEmpty(true);
        // Pull-down gestures are routed to onBGARefreshLayoutBeginRefreshing below.
        mRefreshLayout.setDelegate(this);
        TextView tv_reply = findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the reply input is left to an EventBus subscriber, which receives this
                // content's ActionInfo.
                EventBus.getDefault().post(new VedioReplyEvent(VedioReplyEvent.REPLY,actionInfo));
            }
        });

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);

        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(mContext.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(mContext.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(mContext.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(rv_comment);

        // The first fetch starts here, before show() is called.
        getReplyList();

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Checking for repeat count 0 makes a held back key dismiss only once. Returning
                // false leaves the event to default dialog handling, which does not cancel because
                // the dialog is not cancelable.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    NewsReplyListDialog.this.dismiss();

                }
                return false;
            }
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        getReplyList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves load-more to the adapter's listener registered in init.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // page already advanced after the last successful load
        getReplyList();
    }

    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Outside touches and system cancel do not close the dialog; the back-key listener and the
        // close icon do.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.rl_root) {
            dismiss();
        }else if(v.getId() == R.id.iv_close){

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



    public interface TotalCountListener{
        /**
         * Receives the server's total reply count after each successful page.
         */
        public  void count(int count);
    }
    public interface CommentListener{
        public  void comment();
    }


}
