/*
 * Shows a chat message list screen. It uses the shared recycler-view layout with mRvNews as the
 * list, and fl_content hosts the state views. It has no presenter, so createPresenter returns
 * null.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.NewChatMessageListAdapter;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class ChatMessageListFragment extends NewBaseFragment {
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private NewChatMessageListAdapter adapter;

    /**
     * Gives the fragment an empty argument Bundle, so getArguments returns non-null. A plain
     * constructor call, as BlindMainFragment makes, leaves the arguments null.
     */
    public static ChatMessageListFragment getInstance() {
        ChatMessageListFragment fragment = new ChatMessageListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loading, retry and content states are drawn inside fl_content rather than over the whole
     * layout.
     */
    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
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
}
