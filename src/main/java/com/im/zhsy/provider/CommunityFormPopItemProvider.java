/*
 * Binds a form tag name into a popup list row. The name turns red when it equals the text given at
 * construction and grey otherwise, which marks the currently chosen entry.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.FormTagInfo;

public class CommunityFormPopItemProvider extends BaseItemProvider<FormTagInfo, BaseViewHolder> {

    Context context;
    /**
     * The name to highlight. It must not be null, because convert calls text.equals on it.
     */
    String text;
    public CommunityFormPopItemProvider(Context context,String text){
        this.context = context;
        this.text = text;
    }
    @Override
    public void convert(BaseViewHolder holder, FormTagInfo data, int position) {
        holder.setText(R.id.tv_title,data.getName());
        if (text.equals(data.getName())){
            // Both branches set a colour, so a recycled row never keeps a highlight left over from
            // another tag.
            holder.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.red));
        }else {
            holder.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.tv_4d4d4d));
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_add_community_item_item;
    }
}
