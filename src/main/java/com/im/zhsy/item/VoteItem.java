/*
 * Draws one vote option as a row in the option list. Before results are shown, it displays just
 * the title with an empty bar. Once results are shown, it fills the bar with the option's share of
 * all votes and shows the title and vote count side by side. setTotalcount supplies the total and
 * the post's voted flag. It must be called before onReceiveData, because both values default to
 * zero and keep the row in title-only mode.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.VoteInfo;

import java.text.NumberFormat;

public class VoteItem extends BaseCustomLayout implements DataReceiver<VoteInfo>{

    ProgressBar pb_vote;
    TextView tv_title;
    TextView tv_left;
    TextView tv_right;
    private int totalcount;
    private int voted;
    protected Context context;

    public void setTotalcount(int totalcount,int voted) {
        this.totalcount = totalcount;
        this.voted = voted;

    }

    public VoteItem(Context context) {
        super(context);
        this.context = context;
    }

    public VoteItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VoteItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(VoteInfo data, Context context) {
        // Results appear only when at least one vote exists in total and the post is marked voted.
        // Otherwise the bar is reset to zero and only the title shows.
        if(totalcount > 0 && voted > 0){
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(0);
            // Share in whole percent: 5 up votes out of 20 gives 25.0, which formats as 25 and
            // becomes the progress value.
            String result = numberFormat.format((float) data.getUp() / (float) totalcount * 100);
            pb_vote.setProgress(Integer.valueOf(result));
            tv_left.setVisibility(VISIBLE);
            tv_right.setVisibility(VISIBLE);
            tv_title.setVisibility(GONE);
            tv_left.setText(data.getTitle());
            tv_right.setText(data.getUp() + "票");

            // The option's own voted flag picks which bar drawable is used, so the user's choice
            // looks different from the other options.
            if(data.getVoted() > 0){
                pb_vote.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_vote));
            }else{
                pb_vote.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_voted));
            }
        }else{
            pb_vote.setProgress(0);
            tv_left.setVisibility(GONE);
            tv_right.setVisibility(GONE);
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(data.getTitle());
        }

    }


    @Override
    protected void onFinishAddView() {
        pb_vote = (ProgressBar) this.findViewById(R.id.pb_vote);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_left = (TextView) this.findViewById(R.id.tv_left);
        tv_right = (TextView) this.findViewById(R.id.tv_right);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_item_item;
    }
}
