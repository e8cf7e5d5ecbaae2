/*
 * Binds a RecommentInfo into an education card showing a logo and a title. Each card's root is
 * forced to one fixed height that is passed in at construction.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.RecommentInfo;

public class EduCardItemProvider extends BaseItemProvider<RecommentInfo, BaseViewHolder> {
    Context context;
    /**
     * Height in pixels applied to rl_root of every card, so all cards share one height regardless
     * of their content.
     */
    int height;

    public EduCardItemProvider(Context context, int height) {
        this.context = context;
        this.height = height;
    }
    @Override
    public void convert(BaseViewHolder helper, RecommentInfo data, int position) {
        // The thumbnail is parsed first; a missing one clears the image, and the title and height
        // are still set.
        try {
            SimpleDraweeView iv_logo = helper.getView(R.id.iv_logo);
            iv_logo.setImageURI(data.getThumb() == null ? null : Uri.parse(data.getThumb()));
            helper.setText(R.id.tv_title, data.getTitle());
            RelativeLayout rl_root = helper.getView(R.id.rl_root);
            ViewGroup.LayoutParams layoutParams = rl_root.getLayoutParams();
            // Writing the params back with setLayoutParams is what makes the new height take
            // effect; changing the field alone does not request a new layout.
            layoutParams.height = height;
            rl_root.setLayoutParams(layoutParams);
        }catch (Exception e){

        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_edu_card_item;
    }
}
