/*
 * Renders a selectable LocalCommunityInfo row with its logo, title, description and formatted
 * follower count. A red or grey check icon is chosen from getSelected(). Tapping the icon only
 * posts a LocalCircleSelectPosEvent that carries the row position. The icon changes only when the
 * row is bound again after its selected value has changed.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.event.LocalCircleSelectPosEvent;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LocalCircleSelectItemProvider extends BaseItemProvider<LocalCommunityInfo , BaseViewHolder> {
    Context context;
    public LocalCircleSelectItemProvider(Context        context) {
        this.context=context;
    }
    @Override
    public void convert(BaseViewHolder helper, LocalCommunityInfo data, int position) {
        SimpleDraweeView iv_logo=helper.getView(R.id.iv_logo);
        iv_logo.setImageURI(Uri.parse(data.getLogo()));
        helper.setText(R.id.tv_title,data.getTitle());
        helper.setText(R.id.tv_des,data.getContent());
        helper.setText(R.id.tv_follow, StringUtils.getFormCount(data.getFollowcount())+"人关注");
        // Only the value 1 counts as selected; 0 or any other value shows the grey icon.
        if(data.getSelected()==1){
            helper.setImageResource(R.id.iv_select, R.drawable.icon_check_red);
        }else{
            helper.setImageResource(R.id.iv_select, R.drawable.icon_check_grey);
        }
        helper.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound, so it stays correct
                // only until the list shifts without a rebind.
                EventBus.getDefault().post(new LocalCircleSelectPosEvent(position));
            }
        });
    }
    
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_local_circle_item_item;
    }
}
