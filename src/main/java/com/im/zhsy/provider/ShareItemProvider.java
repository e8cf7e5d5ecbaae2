/*
 * Binds one share option, with the function name as its label and an icon resource from ShareInfo;
 * viewType is 0 and layout is the share dialog cell.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.ShareInfo;

public class ShareItemProvider extends BaseItemProvider<ShareInfo, BaseViewHolder> {

    Context context;

    public ShareItemProvider(Context context){
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, ShareInfo data, int position) {
        // getIcon must return a drawable resource id, since it goes straight to setImageResource.
        holder.setText(R.id.tv_share,data.getFuncName());
        ((ImageView)holder.getView(R.id.iv_share)).setImageResource(data.getIcon());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.dialog_share_item_new;
    }
}
