/*
 * Keeps the list of CircleZanUserInfo given to setList. notifyDataSetChanged writes "♥ " followed
 * by the users' nicknames joined with "、".
 */
package com.im.zhsy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.im.zhsy.model.CircleZanUserInfo;

import java.util.List;

/**
 * The names of the users who liked a post, after a heart.
 */
public class LikesView extends AppCompatTextView {

    private List<CircleZanUserInfo> mList;

    public LikesView(Context context) {
        super(context);
    }

    public LikesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<CircleZanUserInfo> list) {
        // Only the reference is kept, and the text changes only when notifyDataSetChanged runs.
        mList = list;
    }

    public void notifyDataSetChanged() {
        StringBuilder builder = new StringBuilder("♥ ");
        // A null or empty list gives just "♥ ". For example, users A and B give "♥ A、B".
        for (int i = 0; mList != null && i < mList.size(); i++) {
            builder.append(i == 0 ? "" : "、").append(mList.get(i).getNickname());
        }
        setText(builder);
    }
}
