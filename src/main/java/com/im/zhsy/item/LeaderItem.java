/*
 * Renders one leader card: photo, name and post, a whole-card click that opens the leader detail
 * screen, and a vertical list of the leader's news titles. onFinishAddView finds the views and
 * gives the RecyclerView a vertical LinearLayoutManager. onReceiveData then binds a LeaderInfo and
 * builds a new LeaderNewsAdapter for its news list on every call. Both the card click and the news
 * taps are routed through JumpFragmentUtil.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.adapter.LeaderNewsAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.util.JumpFragmentUtil;

public class LeaderItem extends BaseCustomLayout implements DataReceiver<LeaderInfo> {

    protected Context context;

    public LeaderItem(Context context) {
        super(context);
        this.context = context;
    }

    public LeaderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public LeaderItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    TextView tv_post;
    TextView tv_name;
    SimpleDraweeView iv_user;
    RelativeLayout rl_more;
    RecyclerView recyclerview_title;
    private RelativeLayout rl_root;

    @Override
    public void onReceiveData(LeaderInfo data, Context context) {
        iv_user.setImageURI(Uri.parse(data.getThumb()));
        tv_name.setText(data.getName());
        tv_post.setText(data.getPost());
        // The click builds an ActionInfo with the leader's cate_id as contentid and the
        // leader-detail action type, and JumpFragmentUtil starts the matching screen. The listener
        // captures this call's data, so a later bind on the same view makes clicks open the newer
        // leader.
        rl_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(data.getCate_id());
                actionInfo.setActiontype(ActionInfo.领导详情);
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            }
        });
        // With at least one news entry, the more area is shown and the list gets a new adapter.
        // With none, the area is hidden. A tap at position i opens the actions of news entry i,
        // which is read from data.getNews() at click time.
        if(data.getNews().size()>0){
            rl_more.setVisibility(VISIBLE);
            LeaderNewsAdapter adapter = new LeaderNewsAdapter(data.getNews(), context);
            recyclerview_title.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    JumpFragmentUtil.instance.startActivity(context,data.getNews().get(i).getActions());
                }
            });
        }else{
            rl_more.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishAddView() {
        tv_post = (TextView) findViewById(R.id.tv_post);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        rl_more = (RelativeLayout) findViewById(R.id.rl_more);
        recyclerview_title = (RecyclerView) findViewById(R.id.recyclerview_title);

        // The layout manager is built with the application context from App.getInstance, not with
        // this view's context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getInstance());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_title.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail_leader_item;
    }
}
