/*
 * Binds a pinned community post under the TOP view type: the title view shows the subject together
 * with a single 置顶 tag through TagTextView.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeCommunityAdapter;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeCommunityTopItemProvider extends BaseItemProvider<CommunityInfo, BaseViewHolder> {

    Context context;

    public HomeCommunityTopItemProvider(Context context) {

        this.context = context;
    }

    @Override
    public int viewType() {
        return NewHomeCommunityAdapter.TOP;
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityInfo data, int position) {
        // A new one-element tag list is built on every bind and handed to setContentAndTag with
        // the subject.
        List<String> tags = new ArrayList<String>();
        tags.add("置顶");
        TagTextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setContentAndTag(data.getSubject(), tags);


    }

    @Override
    public int layout() {
        return R.layout.fragment_home_community_top_item;
    }


}
