/*
 * A single text row that shows the total comment count inside a fixed prompt. onFinishAddView
 * greys the text once, and showData sets the count.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;

import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;

public class CircleDetailReplyMoreItem extends BaseCustomLayout{

    private ContentTextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_detail_reply_reply;
    }

    protected Context context;

    @Override
    protected void onFinishAddView() {
        tv_content = (ContentTextView) findViewById(R.id.tv_content);
        tv_content.setTextColor(getResources().getColor(R.color.tv_6b6b6b));
    }

    public CircleDetailReplyMoreItem(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public CircleDetailReplyMoreItem(Context context,AttributeSet attrs){
        super(context, attrs);
        this.context = context;
    }

    public CircleDetailReplyMoreItem(Context context){
        super(context);
        this.context = context;
    }

    /**
     * The count is inserted exactly as given, so 0 or a negative value appears as is.
     */
    public void showData(int repluCount){
        tv_content.setText("查看全部"+repluCount+"条评论");
    }
}
