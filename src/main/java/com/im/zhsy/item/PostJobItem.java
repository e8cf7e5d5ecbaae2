/*
 * Renders one option row in a multi-select list. onReceiveData prints the option name and marks
 * the option checked when it is found in the list given through setSelectList. It then styles the
 * row from that checked flag: red bold text with a tick icon on the right, or dark regular text
 * with no icon. The selection list must be set before data arrives, and the title view exists only
 * after onFinishAddView.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.PostJobInfo;

import java.util.List;

/**
 * 发布职位选择项Item
 *
 */
public class PostJobItem extends BaseCustomLayout implements
        DataReceiver<PostJobInfo> {

    protected Context context;
    List<PostJobInfo>selectList;

    public PostJobItem(Context context) {
        super(context);
        this.context = context;
    }

    public PostJobItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PostJobItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }
    public List<PostJobInfo> getSelectList() {
        return selectList;
    }
    public void setSelectList(List<PostJobInfo> selectList) {
        this.selectList = selectList;
    }

    TextView tv_title;

    @Override
    public void onReceiveData(PostJobInfo data, Context context) {
        tv_title.setText(data.getName());
        // Membership uses the list's contains, so it depends on how PostJobInfo defines equality.
        // A match sets the flag on the data object itself, and this method never clears it, so an
        // item already flagged stays checked even when it is absent from the list.
        if(selectList.contains(data)){
            data.setIscheck(true);
        }
        if (data.isIscheck()) {
            tv_title.setTextColor(context.getResources().getColor(R.color.red));
            tv_title.getPaint().setFakeBoldText(true);
            Drawable drawable = getResources().getDrawable(
                    R.drawable.icon_post_job_select);

            // Places the drawable on the right at its own intrinsic size; in the else branch,
            // passing all nulls removes any icon set earlier.
            tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    drawable, null);
        } else {
            tv_title.setTextColor(context.getResources().getColor(
                    R.color.tv_4d4d4d));
            tv_title.getPaint().setFakeBoldText(false);

            tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
        }
    }

    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_post_item_item;
    }

}
