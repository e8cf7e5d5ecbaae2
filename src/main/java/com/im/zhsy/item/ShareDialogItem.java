/*
 * Shows one share option as an icon resource and a function name taken from a ShareInfo, using the
 * views found in onFinishAddView.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ShareInfo;

public class ShareDialogItem extends BaseCustomLayout implements
        DataReceiver<ShareInfo> {
    protected Context context;
    public ShareDialogItem(Context context) {
        super(context);
        this.context = context;
    }

    public ShareDialogItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ShareDialogItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    ImageView iv_share;
    TextView tv_share;

    @Override
    public void onReceiveData(final ShareInfo data, Context context) {
        // Any exception from either call is caught and ignored. If setting the icon throws, for
        // example on a resource id that does not exist, the label is not set either and keeps its
        // previous text.
        try {
            iv_share.setImageResource(data.getIcon());
            tv_share.setText(data.getFuncName());
        }catch (Exception e){

        }
    }

    @Override
    protected void onFinishAddView() {
        iv_share=findViewById(R.id.iv_share);
        tv_share=findViewById(R.id.tv_share);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_item_item;
    }
}
