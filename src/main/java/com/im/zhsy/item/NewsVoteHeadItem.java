/*
 * Shows a news article's poll: its title, a list of options and a vote button, and sends the
 * chosen option to the server. onFinishAddView wires up the option list and the button. showData
 * binds an ApiNewsInfo and records tapped rows in pos, and the button passes pos to addVote. A
 * successful vote raises the counts held in that same ApiNewsInfo and calls showData again to
 * redraw. The fields data and pos carry state between these steps, so showData must run before the
 * button is used.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewsVoteAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.VoteInfo;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.ContentTextView;

public class NewsVoteHeadItem extends BaseCustomLayout {

    protected Context context;
    ContentTextView tv_vote_title, tv_vote;
    RecyclerView rv_vote;
    NewsVoteAdapter adapter;
    ApiNewsInfo data;

    /**
     * Index of the tapped option. showData does not reset it when new data is bound.
     */
    int pos = -1;

    public NewsVoteHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public NewsVoteHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewsVoteHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onFinishAddView() {
        tv_vote_title = (ContentTextView) findViewById(R.id.tv_vote_title);
        rv_vote = (RecyclerView) findViewById(R.id.rv_vote);
        tv_vote = (ContentTextView) findViewById(R.id.tv_vote);

        // The option list gives up vertical scrolling of its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv_vote.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_vote.setLayoutManager(linearLayoutManager);

        // The listener reads pos at click time, so it always submits the most recently tapped row.
        tv_vote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addVote(pos);
            }
        });

    }

    public void showData(final ApiNewsInfo data) {
        this.data = data;

        tv_vote_title.setText(data.getVtitle());

        // A new adapter is built on each showData call, including the redraw after a vote, and the
        // row listener is attached to it afresh.
        adapter = new NewsVoteAdapter(data.getVotes(), data.getVotesupcount(), data.getVoted(), getContext());

        rv_vote.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                pos = position;
                // Every option receives the chosen index, not just the tapped one. Tapping the
                // third row stores 2 in all of them, and then the list is redrawn from the same
                // option list.
                for (int i = 0; i < data.getVotes().size(); i++) {
                    data.getVotes().get(i).setPos(pos);
                }
                adapter.setNewData(data.getVotes());

            }
        });


        // The button hides only when both the total count and the article's voted flag are
        // positive. A voted flag with a total of zero still shows it.
        if (data.getVotesupcount() > 0 && data.getVoted() > 0) {
            tv_vote.setVisibility(View.GONE);
        } else {
            tv_vote.setVisibility(View.VISIBLE);
        }

    }

    public void addVote(final int position) {
        // When not logged in, nothing is sent and the login flow starts instead; the chosen pos is
        // kept.
        if (AppInfo.getInstance().isLogin()) {
            // position stays -1 until an option has been chosen
            if (data.getVoted() == 0 && position >= 0) {
                BaseRequest baseRequest = new BaseRequest();
                baseRequest.setVid(data.getVotes().get(position).getId());
                baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());

                HttpSender.getInstance(context).post("https://vote.example/index.php?s=/Api/Dynamicv1/vote", ApiBaseInfo.class, baseRequest, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo result) {
                        // Only code 200 changes local state. The chosen option's count goes up by
                        // one (4 to 5, for example), its voted flag is set, the total goes from 10
                        // to 11, and the article is marked voted. Other codes change nothing.
                        if (result.getCode() == 200) {
                            data.getVotes().get(position).setUp(data.getVotes().get(position).getUp() + 1);
                            data.getVotes().get(position).setVoted(1);
                            data.setVotesupcount(data.getVotesupcount() + 1);
                            data.setVoted(1);
                            showData(data);
                            tv_vote.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }
        } else {
            LoginUtil.instance.login(getContext());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail_vote_head_item;
    }


}
