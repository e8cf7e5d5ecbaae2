/*
 * Header for users who are not logged in. Once the layout is bound, it fills three text views with
 * a fixed prompt saying they must log in to fill in or view a resume. It also makes the whole root
 * area start the login flow through LoginUtil when tapped.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.util.LoginUtil;

public class PostLoginHeadItem extends BaseCustomLayout {

    protected Context context;

    public PostLoginHeadItem(Context context) {
        super(context);
    }

    public PostLoginHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostLoginHeadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    TextView tv_top;
    TextView tv_bottom;
    TextView tv_edit;
    RelativeLayout rl_root;

    /**
     * Empty, because all content is fixed when the views are bound and there is nothing to
     * refresh.
     */
    public void showData() {

    }

    @Override
    protected void onFinishAddView() {
        tv_top = (TextView) findViewById(R.id.tv_top);
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        // The texts are set in code because this class shares its layout with
        // PostResumeAddHeadItem.
        tv_top.setText("您还没有登陆哟");
        tv_bottom.setText("登陆以后才可填写或查看简历哦~");
        tv_edit.setText("立即登陆");
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        rl_root.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                 LoginUtil.instance.login(getContext());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_head_resume_add_item;
    }
}
