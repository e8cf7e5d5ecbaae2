/*
 * Composite row for a text post that forwards one CircleInfo to a header view and a footer view,
 * both found in onFinishAddView. The showTopic flag is read only inside onReceiveData, so
 * setShowTopic must be called before data is bound for the children to see the new value.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.CircleInfo;

public class CircleTextItem extends BaseCustomLayout implements DataReceiver<CircleInfo> {
    protected Context context;
    private RelativeLayout rl_root;
    private CircleTextUserHeaderItem cv_user;
    private CircleTextUserBottomItem cv_bottom;
    private CircleInfo data;
    private boolean showTopic;

    public CircleTextItem(Context context) {
        super(context);
        this.context = context;
    }


    public CircleTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Takes effect on the next onReceiveData call; already bound children are not updated.
     */
    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    @Override
    public void onReceiveData(CircleInfo data, Context context) {
        try {
            this.data = data;
            // Each child gets the flag before its data so it can use the flag while binding.
            cv_user.setShowTopic(showTopic);
            cv_user.onReceiveData(data, context);
            cv_bottom.setShowTopic(showTopic);
            cv_bottom.onReceiveData(data, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishAddView() {
        cv_user = findViewById(R.id.cv_user);
        cv_bottom = findViewById(R.id.cv_bottom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_text_item_item;
    }


}
