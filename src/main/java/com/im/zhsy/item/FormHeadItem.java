/*
 * Header for a form reply page that binds three percentage text views and three name text views
 * from its layout. showData keeps the given ApiFormTagListInfo in a field and changes no view.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.model.ApiFormTagListInfo;

public class FormHeadItem extends BaseCustomLayout {
    protected Context context;
    private TextView tv_percent_one,tv_percent_two,tv_percent_three,tv_name_one,tv_name_two,tv_name_three;
    private RelativeLayout rl_root;

    public FormHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public FormHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FormHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private ApiFormTagListInfo apiFormTagListInfo;

    public void showData(ApiFormTagListInfo apiFormTagListInfo) {
        this.apiFormTagListInfo = apiFormTagListInfo;
    }

    /**
     * Looks up the six text views by id; they stay null until this runs.
     */
    @Override
    protected void onFinishAddView() {
            tv_percent_one=findViewById(R.id.tv_percent_one);
            tv_percent_two=findViewById(R.id.tv_percent_two);
            tv_percent_three=findViewById(R.id.tv_percent_three);
            tv_name_one=findViewById(R.id.tv_name_one);
            tv_name_two=findViewById(R.id.tv_name_two);
            tv_name_three=findViewById(R.id.tv_name_three);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_reply_head;
    }
}
