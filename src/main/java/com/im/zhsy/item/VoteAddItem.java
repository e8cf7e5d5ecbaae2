/*
 * Row that shows one string, using the same layout and logic as VoteAddAddItem. onFinishAddView
 * finds tv_title, and onReceiveData writes the text into it.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;

public class VoteAddItem extends BaseCustomLayout implements DataReceiver<String> {

    TextView tv_title;
    protected Context context;

    public VoteAddItem(Context context) {
        super(context);
        this.context = context;
    }

    public VoteAddItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VoteAddItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(String data, Context context) {
        tv_title.setText(data);
    }


    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) this.findViewById(R.id.tv_title);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_add_item_item;
    }

}
