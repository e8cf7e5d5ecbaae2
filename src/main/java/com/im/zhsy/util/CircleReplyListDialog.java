/*
 * Bottom-anchored dialog that lists the replies for one post id, fetching them page by page from a
 * remote endpoint into a pull-to-refresh list. Construction inflates the views, wires the refresh
 * and load-more listeners and fires the first page request, then sizes the window. A shared page
 * counter drives each request: refresh resets it to 1, load-more advances it, and a failed request
 * steps it back.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CircleCommentAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiCircleReplyListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CircleReplyListDialog extends AppCompatDialog implements View.OnClickListener {

    private int page = 1;
    private ImageView iv_close;

    private String pid;
    /**
     * Replies accumulated across pages; the same list is also handed to the adapter at
     * construction.
     */
    private List<CircleReplyInfo> list = new ArrayList<>();
    private Context mContext;
    private CircleCommentAdapter adapter;
    private XRecyclerView recyclerview;

    public CircleReplyListDialog(Context context, String pid, int theme) {
        super(context, theme);
        this.mContext = context;
        this.pid= pid;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    public void getReplyList(){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setPid(pid);
        baseRequest.setVersion("2.0");
        // uid is sent only when a user is logged in; otherwise the request goes out without it.
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        baseRequest.setPage(page + "");
        HttpSender.getInstance(getContext()).get("https://app.site.example/index.php?s=/Api/Dynamic/showreply", ApiCircleReplyListInfo.class, baseRequest, new CMJsonCallback<ApiCircleReplyListInfo>() {
            @Override
            public void onSuccess(ApiCircleReplyListInfo result) {
                // Only code 200 updates the list; any other code leaves the list, the page and the
                // load-more state untouched.
                if(result.getCode()==200){
                    if(page==1){
                        list.clear();
                    }
                    // A page shorter than 10 items is taken as the last, so load-more is turned
                    // off; a full page of 10 turns it back on.
                    if(result.getData().size()<10){
                        recyclerview.setLoadingMoreEnabled(false);
                    }else{
                        recyclerview.setLoadingMoreEnabled(true);
                    }
                    list.addAll(result.getData());
                    // The whole accumulated list, not just the new page, is passed to the adapter.
                    adapter.addAll(list);
                }
            }

            @Override
            public void onError(String error) {
                // Undoes the load-more increment so the next scroll requests the same page again;
                // page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void init(){
        setContentView(R.layout.dialog_circlereply_list);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        adapter = new CircleCommentAdapter(list, getContext());
        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The refresh indicator is stopped at once, before the request returns, so it
                // shows nothing while the data loads.
                recyclerview.refreshComplete();
                getReplyList();
            }

            @Override
            public void onLoadMore() {
                page++;
                recyclerview.loadMoreComplete();
                getReplyList();
            }
        });

        getReplyList();

        // Because setCancelable(false) turns off the default back-key cancel, this listener
        // dismisses on the first back press (repeat count 0) and returns false without consuming
        // the event.
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Pins the window to the bottom edge at full width and content height, and turns off the
     * dialog's own cancel so that only explicit dismiss calls close it.
     */
    private void setLayout(){
        this.getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(p);
        this.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Either view id closes the dialog; no other action is taken.
        if (v.getId() == R.id.rl_root) {
            dismiss();
        }else if (v.getId() == R.id.iv_close) {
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
}
