/*
 * Shows one community post as a single title line that carries a fixed tag. getLayoutId names the
 * layout this item shows, and onFinishAddView looks up the title view in it. onReceiveData writes
 * to that view, so it must be called after onFinishAddView has run.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeCommunityTopItem extends BaseCustomLayout implements DataReceiver<CommunityInfo> {
    TagTextView tv_title;
    CommunityInfo data;

    Html.ImageGetter imageGetterFromLocal = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String s) {
            Drawable drawable = Drawable.createFromPath(s);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    protected Context context;

    public HomeCommunityTopItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeCommunityTopItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeCommunityTopItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(CommunityInfo data, Context context) {
        // Keeps the received post in a field; nothing in this class reads it back after binding.
        this.data = data;
        // The tag list always holds exactly one entry, the literal string added next, so every
        // post bound through this item shows the same tag before its subject.
        List<String> tags = new ArrayList<>();
        tags.add("置顶");
        tv_title.setContentAndTag(data.getSubject(), tags);
    }

    @Override
    protected void onFinishAddView() {
        tv_title = (TagTextView) findViewById(R.id.tv_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_community_top_item;
    }

}
