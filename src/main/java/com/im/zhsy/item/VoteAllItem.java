/*
 * Renders the vote section of a circle post and submits votes. showData stores the post and picks
 * one of three layouts: a hidden section when there are no options; for exactly two options,
 * either two buttons or a result bar depending on whether the user has voted; or a vertical list
 * driven by VoteAdapter for any other option count. addVote posts the chosen option to the server.
 * On success it updates the stored post's counts in place and calls showData again, so the same
 * item switches to its voted state. The views must be found in onFinishAddView before showData
 * runs.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.VoteAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.model.VoteInfo;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.util.StringUtils;

import java.text.NumberFormat;

public class VoteAllItem extends BaseCustomLayout{


    LinearLayout ll_vote_two;
    TextView tv_left;
    TextView tv_right;


    RelativeLayout rl_vote_two_voted;
    ProgressBar pb_vote;
    TextView tv_left_voted;
    TextView tv_right_voted;
    TextView tv_bottom_left_voted;
    TextView tv_bottom_right_voted;
    TextView tv_vtitle;
    TextView tv_votetotal;
    RelativeLayout rl_vote;
    RecyclerView recyclerview_vote;
    protected Context context;

    public VoteAllItem(Context context) {
        super(context);
        this.context = context;
    }

    public VoteAllItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VoteAllItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        ll_vote_two = (LinearLayout) this.findViewById(R.id.ll_vote_two);
        tv_left = (TextView) this.findViewById(R.id.tv_left);
        tv_right = (TextView) this.findViewById(R.id.tv_right);

        rl_vote_two_voted = (RelativeLayout) this.findViewById(R.id.rl_vote_two_voted);
        pb_vote = (ProgressBar) this.findViewById(R.id.pb_vote);
        tv_left_voted = (TextView) this.findViewById(R.id.tv_left_voted);
        tv_right_voted = (TextView) this.findViewById(R.id.tv_right_voted);
        tv_bottom_left_voted = (TextView) this.findViewById(R.id.tv_bottom_left_voted);
        tv_bottom_right_voted = (TextView) this.findViewById(R.id.tv_bottom_right_voted);
        tv_vtitle = (TextView) this.findViewById(R.id.tv_vtitle);
        tv_votetotal = (TextView) this.findViewById(R.id.tv_votetotal);
        rl_vote = (RelativeLayout) this.findViewById(R.id.rl_vote);
        recyclerview_vote = (RecyclerView) this.findViewById(R.id.recyclerview_vote);
        // Vertical scrolling of the option list is turned off, so the list does not take scroll
        // gestures inside this item.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;//canScrollVerticall 设置是否垂直滑动 默认为true可以滑动
            }
        };
        llm.setOrientation(LinearLayoutManager.VERTICAL);  //设置 RecyclerView 布局方式为竖直布局
        recyclerview_vote.setLayoutManager(llm);  //设置布局管理器

    }

    /**
     * Post last passed to showData. addVote reads and updates it, so showData must be called
     * before any vote.
     */
    CircleInfo data;
    /**
     * True while a vote request is in flight. It blocks repeat taps until a response or an error
     * arrives.
     */
    private boolean voting;
    public void showData(final CircleInfo data){
        this.data = data;

        // A null or empty option list hides the whole vote area. The subtitle comes only from the
        // first option's vtitle.
        if(data.getVotes() != null && data.getVotes().size() > 0){
            if(!StringUtils.isEmpty(data.getVotes().get(0).getVtitle())){
                tv_vtitle.setVisibility(VISIBLE);
                tv_vtitle.setText(data.getVotes().get(0).getVtitle());
            }else{
                tv_vtitle.setVisibility(GONE);
            }
            rl_vote.setVisibility(VISIBLE);

            // Exactly two options use the side-by-side layout. A single option, or three or more,
            // fall through to the list.
            if(data.getVotes().size() == 2){
                // A positive voted flag on the post means the user has already voted, so results
                // are shown instead of buttons.
                if(data.getVoted() > 0){
                    rl_vote_two_voted.setVisibility(VISIBLE);
                    ll_vote_two.setVisibility(GONE);
                    recyclerview_vote.setVisibility(GONE);
                    tv_left_voted.setText(data.getVotes().get(0).getTitle());
                    tv_right_voted.setText(data.getVotes().get(1).getTitle());
                    // Left option's share in whole percent, used as the bar progress. With 3 up
                    // votes out of 8, 3/8*100 = 37.5. With no fraction digits this formats as 38,
                    // which Integer.valueOf then parses.
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMaximumFractionDigits(0);
                    String result = numberFormat.format((float) data.getVotes().get(0).getUp() / (float) data.getVotesupcount() * 100);
                    pb_vote.setProgress(Integer.valueOf(result));
                    // The per-option voted flag marks which side the user chose. The marker text
                    // goes after the left count and before the right count.
                    if(data.getVotes().get(0).getVoted() > 0){
                        tv_bottom_left_voted.setText(data.getVotes().get(0).getUp() + "·我已支持");
                    }else{
                        tv_bottom_left_voted.setText(data.getVotes().get(0).getUp() + "");
                    }

                    if(data.getVotes().get(1).getVoted() > 0){
                        tv_bottom_right_voted.setText("我已支持·" + data.getVotes().get(1).getUp());
                    }else{
                        tv_bottom_right_voted.setText(data.getVotes().get(1).getUp() + "");
                    }

                }else{
                    rl_vote_two_voted.setVisibility(GONE);
                    ll_vote_two.setVisibility(VISIBLE);
                    recyclerview_vote.setVisibility(GONE);
                    tv_left.setText(data.getVotes().get(0).getTitle());
                    tv_right.setText(data.getVotes().get(1).getTitle());
                    // Tapping a side submits a vote for option index 0 or 1. These listeners are
                    // replaced on each showData call.
                    tv_left.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addVote(0);
                        }
                    });
                    tv_right.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addVote(1);
                        }
                    });

                }
            }else{
                rl_vote_two_voted.setVisibility(GONE);
                ll_vote_two.setVisibility(GONE);
                recyclerview_vote.setVisibility(VISIBLE);
                // The adapter gets the options, the total vote count and the post's voted flag. A
                // tapped row's position is sent to addVote as the option index.
                VoteAdapter voteAdapter = new VoteAdapter(data.getVotes(), data.getVotesupcount(), data.getVoted(), getContext(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        addVote(position);
                    }
                });
                recyclerview_vote.setAdapter(voteAdapter);

            }

            // Total participants, formatted by StringUtils.getReadCount, followed by a fixed
            // label.
            tv_votetotal.setText(StringUtils.getReadCount(data.getVotesupcount()) + "人参与 投票活动中");

        }else{
            rl_vote.setVisibility(GONE);
        }

    }
    public void addVote(final int position){
        // A user who is not logged in is sent to login, and no request is made.
        if(AppInfo.getInstance().isLogin()){
            // Nothing is sent if the post is already marked voted or a request is pending, so a
            // double tap cannot send two votes.
            if(data.getVoted() == 0 && !voting){
                voting = true;
                BaseRequest baseRequest = new BaseRequest();
               
                // The request carries the chosen option's id and the user's uid.
                baseRequest.setVid(data.getVotes().get(position).getId());
                baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());

                HttpSender.getInstance(context).post("https://app.site.example/index.php?s=/Api/Dynamic/vote", ApiBaseInfo.class, baseRequest, new CMJsonCallback<ApiBaseInfo>(){

                    @Override
                    public void onSuccess(ApiBaseInfo circleList) {
                        // Cleared before the result code is checked, so a rejected vote can be
                        // retried.
                        voting = false;
                        // Only code 200 counts as success. The local counts are raised by one
                        // instead of being fetched again. For example, a left option at 3 of 8
                        // becomes 4 of 9, and the redraw shows 44 percent for it.
                        if(circleList.getCode() == 200){
                            data.getVotes().get(position).setUp(data.getVotes().get(position).getUp() + 1);
                            data.getVotes().get(position).setVoted(1);
                            data.setVotesupcount(data.getVotesupcount() + 1);
                            data.setVoted(1);
                            showData(data);
                        }

                    }

                    @Override
                    public void onError(String s) {
                        // An error only releases the pending flag, and the display stays
                        // unchanged.
                        voting = false;
                    }
                });
            }

        }else{
            LoginUtil.instance.login(getContext());
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_all_item;
    }


}
