/*
 * Declares a chat screen that uses the fragment_chat layout and a PostChatPresenter. It passes
 * itself to the presenter as the PostChatDetailView, so the presenter can report through
 * onSuccess, onConditionSuccess and onError. Its fields hold the title bar, message list, emoticon
 * keyboard, adapter, role, app key and page size.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.ChatAdapter;
import com.im.zhsy.model.ApiPostChatAndPostInfoInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.presenter.PostChatPresenter;
import com.im.zhsy.presenter.view.PostChatDetailView;
import com.im.zhsy.view.keyboard.XhsEmoticonsKeyBoard;
import com.im.zhsy.view.xrecyclerview.XHeadRecyclerView;

public class ChatFragment extends NewBaseFragment<PostChatPresenter> implements PostChatDetailView {

    private ImageView iv_back;
    private TextView tv_name;
    private ImageView iv_report;
    private XHeadRecyclerView recyclerView;
    XhsEmoticonsKeyBoard ekBar;
    private ChatAdapter adapter;
    private int role;
    private String appkey;
    /**
     * Starts at 10 items per page.
     */
    private int pageSize = 10;
    private RelativeLayout rl_title;
    private RelativeLayout rl_root;


    @Override
    protected PostChatPresenter createPresenter() {
        // The presenter gets this fragment as its view, which is how the three callbacks below are
        // reached.
        return new PostChatPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the chat data and a message text from the presenter.
     */
    @Override
    public void onSuccess(ApiPostChatAndPostInfoInfo apiPostChatAndPostInfoInfo, String msg) {

    }

    /**
     * Receives the PostConditionInfo result and a message text from the presenter.
     */
    @Override
    public void onConditionSuccess(PostConditionInfo postConditionInfo, String msg) {

    }

    @Override
    public void onError() {

    }
}
