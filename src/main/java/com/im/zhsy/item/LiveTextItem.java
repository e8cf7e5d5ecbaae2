/*
 * Binds a text-only live entry. onReceiveData writes the content and the poster's nickname into
 * the two text views that onFinishAddView finds, so onFinishAddView must run first. The root and
 * line views are looked up but not changed by this class.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LiveInfoVO;

public class LiveTextItem extends BaseCustomLayout implements DataReceiver<LiveInfoVO> {

    protected Context context;

    public LiveTextItem(Context context) {
        super(context);
        this.context = context;
    }

    public LiveTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public LiveTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private RelativeLayout rl_root;
    TextView tv_time;
    TextView tv_content;
    private View line;

    @Override
    public void onReceiveData(LiveInfoVO data, Context context) {
        tv_content.setText(data.getContent());
        // A nickname "abc" shows as "abc(直播员)".
        tv_time.setText(data.getNickname() + "(直播员)");
    }

    @Override
    protected void onFinishAddView() {
        // findViewById returns null for an id that is missing from the layout. Any field whose id
        // is missing stays null and fails on first use.
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        line = findViewById(R.id.line);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_text_item_item;
    }
}
