/*
 * Shows the name from one LifeInfo as a selectable left-side row, whose background and bold text
 * show whether it is the current choice. onFinishAddView finds the root layout and the title.
 * onReceiveData sets the name, and setSelect switches the look. Both of the latter touch views
 * that only onFinishAddView assigns.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LifeInfo;
import com.im.zhsy.view.ContentTextView;

public class LifePlateLeftItem extends BaseCustomLayout implements
        DataReceiver<LifeInfo> {

    protected Context context;
    RelativeLayout rl_root;
    ContentTextView tv_title;

    public LifePlateLeftItem(Context context) {
        super(context);
        this.context = context;
    }

    public LifePlateLeftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LifePlateLeftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(LifeInfo data, Context context) {
        // The context that comes with the data replaces the constructor's one, and setSelect later
        // reads its colours through it.
        this.context = context;


        tv_title.setText(data.getName());

    }


    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        tv_title = (ContentTextView) findViewById(R.id.tv_title);
    }

    /**
     * true gives a white background and a fake-bold title, and false gives the bgcolor background
     * and normal weight. Each call sets the paint flag explicitly, so switching back and forth
     * works.
     */
    public void setSelect(boolean bool) {
        if (!bool) {

            rl_root.setBackgroundColor(context.getResources().getColor(R.color.bgcolor));
            tv_title.getPaint().setFakeBoldText(false);
        } else {

            rl_root.setBackgroundColor(context.getResources().getColor(R.color.white));
            tv_title.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_plate_left_item;
    }

}
