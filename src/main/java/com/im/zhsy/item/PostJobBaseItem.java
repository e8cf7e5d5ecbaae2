/*
 * Shows one selectable job category row. onFinishAddView binds the title and root views, and
 * onReceiveData writes the category name into the title. setSelect switches the row between a
 * highlighted look (red bold text on white) and a plain look (dark regular text on the background
 * colour). Both of these methods use views that stay null until onFinishAddView has run.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.PostJobBaseInfo;

/**
 * 发布职位获取基本信息Item
 *
 */
public class PostJobBaseItem extends BaseCustomLayout implements
        DataReceiver<PostJobBaseInfo> {

    protected Context context;

    public PostJobBaseItem(Context context) {
        super(context);
        this.context = context;
    }

    public PostJobBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PostJobBaseItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    TextView tv_title;
    RelativeLayout rl_root;

    @Override
    public void onReceiveData(PostJobBaseInfo data, Context context) {
        // Replaces the constructor's context, so setSelect later resolves its colours through the
        // context passed with the latest data.
        this.context = context;
        tv_title.setText(data.getName());
    }

    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_post_base_item;
    }

    /**
     * true highlights the row and false restores the plain look; the class keeps no selection
     * state of its own, so the caller decides which row is selected.
     */
    public void setSelect(boolean ishow) {
        if (!ishow) {
            tv_title.setTextColor(context.getResources().getColor(
                    R.color.tv_2d2d2d));
            tv_title.getPaint().setFakeBoldText(false);
            rl_root.setBackgroundResource(R.color.bgcolor);
        } else {
            tv_title.setTextColor(context.getResources().getColor(R.color.red));
            tv_title.getPaint().setFakeBoldText(true);
            rl_root.setBackgroundResource(R.color.white);
        }
    }

}
