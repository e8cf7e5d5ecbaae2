/*
 * Binds one leader profile into a row with photo, name and post, plus a nested vertical list of
 * that leader's news. Tapping a news entry opens its actions through JumpFragmentUtil. The nested
 * block is hidden when the leader has no news.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.util.JumpFragmentUtil;

public class LeaderItemProvider extends BaseItemProvider<LeaderInfo, BaseViewHolder> {
    /**
     * Used for the nested adapter and for starting the jump when a news entry is tapped.
     */
    Context context;

    public LeaderItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LeaderInfo data, final int position) {

        SimpleDraweeView iv_user = helper.getView(R.id.iv_user);
        // The appended query asks the image host to resize-fill the thumb to 160×200; it is added
        // to getThumb() as is.
        iv_user.setImageURI(Uri.parse(data.getThumb()+"?x-oss-process=image/resize,m_fill,w_160,h_200"));

        helper.setText(R.id.tv_name,data.getName());
        helper.setText(R.id.tv_post,data.getPost());

        // getNews() is read without a null check, so each LeaderInfo needs a list, which may be
        // empty.
        if (data.getNews().size() > 0) {
            helper.setVisible(R.id.rl_more, true);

            RecyclerView recyclerviewTitle = helper.getView(R.id.recyclerview_title);
            // A new layout manager and adapter are created on every bind, replacing whatever the
            // recycled holder had.
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getInstance());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerviewTitle.setLayoutManager(layoutManager);
            final NewHomeNewsAdapter newHomeNewsAdapter = new NewHomeNewsAdapter(data.getNews(), context, "");
            recyclerviewTitle.setAdapter(newHomeNewsAdapter);

            newHomeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    JumpFragmentUtil.instance.startActivity(context, data.getNews().get(position).getActions());

                }
            });


        } else {
            // setGone with false collapses the block, so rows without news take no space.
            helper.setGone(R.id.rl_more, false);
        }


    }

    @Override
    public int viewType() {
        // Type 0 is the key under which an adapter must register this provider.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_leader_item;
    }


}
