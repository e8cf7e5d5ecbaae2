/*
 * Binds a news item into a text-only extension row that shows its title. Untitled items give an
 * empty row.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.NewsContent;

public class ExtendNewsItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    public ExtendNewsItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, NewsContent data, int position) {
        // Untitled items clear the text, so a recycled row does not keep its previous title.
        if (TextUtils.isEmpty(data.getTitle())){
            holder.setText(R.id.tv_content, "");
            return;
        }
        // Only the title is bound. This row sets no image and no click handler.
        holder.setText(R.id.tv_content,data.getTitle());
    }

    @Override
    public int viewType() {
        // Returns 0, the same viewType as every other provider here.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_extend_item;
    }
}
