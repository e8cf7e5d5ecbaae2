/*
 * Binds the home leader card, view type -8: a three-column grid of recommended navigation entries
 * and up to two leader profiles. convert only looks up the views and stores them in fields, then
 * starts two GET requests through HttpSender. Their callbacks fill the views later through those
 * fields. Because the fields belong to the provider, a second convert before the replies arrive
 * points them at the newer row, and every bind sends both requests again.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeLocalCommentAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiLeaderListInfo;
import com.im.zhsy.model.ApiRecommentListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.ContentTextView;

public class HomeNewsLeaderCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    Context context;

    /**
     * View references captured by the latest convert call. The asynchronous callbacks in getData
     * and getLeaderData write to whatever these fields point at when the reply lands.
     */
    private RelativeLayout rl_one;
    private RelativeLayout rl_two;
    private SimpleDraweeView iv_user_one;
    private SimpleDraweeView iv_user_two;
    private ContentTextView tv_name_one;
    private ContentTextView tv_des_one;
    private ContentTextView tv_name_two;
    private ContentTextView tv_des_two;
    private RecyclerView recyclerview;

    public HomeNewsLeaderCardItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder helper, NewsContent content, int position) {
        rl_one = helper.getView(R.id.rl_one);
        rl_two = helper.getView(R.id.rl_two);
        iv_user_one = helper.getView(R.id.iv_user_one);
        iv_user_two = helper.getView(R.id.iv_user_two);
        tv_name_one = helper.getView(R.id.tv_name_one);
        tv_des_one = helper.getView(R.id.tv_des_one);
        tv_name_two = helper.getView(R.id.tv_name_two);
        tv_des_two = helper.getView(R.id.tv_des_two);
        recyclerview = helper.getView(R.id.recyclerview);
        // Three-column grid with vertical scrolling switched off, so the nested list does not
        // scroll on its own inside the outer feed.
        GridLayoutManager grid = new GridLayoutManager(recyclerview.getContext(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(grid);
        //请求推荐导航数据
        getData();
        //请求领导人数据
        getLeaderData();
    }


    /**
     * Requests navigation recommendations for the local channel. A 200 code with a non-empty list
     * fills the grid; any other code, an empty list, an exception or a network error hides the
     * grid.
     */
    public void getData(){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setChannel("local");
        HttpSender.getInstance(context).get("https://app.news.example/index.php?s=/Api/Navrcmd", ApiRecommentListInfo.class, baseRequest, new CMJsonCallback<ApiRecommentListInfo>() {
            @Override
            public void onSuccess(ApiRecommentListInfo result) {
                try {
                    if (result.getCode() == 200 && result.getData() != null && result.getData().size() > 0) {
                        NewHomeLocalCommentAdapter adapter = new NewHomeLocalCommentAdapter(result.getData(), context);
                        recyclerview.setAdapter(adapter);
                        recyclerview.setVisibility(View.VISIBLE);
                        // A click looks up the entry by its adapter position in the same reply
                        // list and passes that entry's ActionInfo to JumpFragmentUtil.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ActionInfo actionInfo = result.getData().get(position).getActions();
                                JumpFragmentUtil.instance.startActivity(context,actionInfo);
                            }
                        });
                    } else {
                        recyclerview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String e) {
                recyclerview.setVisibility(View.GONE);
            }
        });

    }

    //请求领导人信息
    public void getLeaderData(){
        // Requests leader profiles for the local channel and uses only the first two entries. On a
        // network error or an empty list nothing changes, so the card keeps its current contents.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setChannel("local");
        HttpSender.getInstance(context).get("https://app.news.example/index.php?s=/Api/leader", ApiLeaderListInfo.class, baseRequest, new CMJsonCallback<ApiLeaderListInfo>() {
            @Override
            public void onSuccess(ApiLeaderListInfo result) {
                try {
                    if (result.getCode() == 200 && result.getData() != null && result.getData().size() > 0) {
                        tv_name_one.setText(result.getData().get(0).getName());
                        tv_des_one.setText(result.getData().get(0).getPost());
                        iv_user_one.setImageURI(Uri.parse(result.getData().get(0).getThumb()));
                        // The second panel is shown only when the list has more than one entry.
                        // For example, a list of 1 hides rl_two and skips binding it.
                        rl_two.setVisibility(result.getData().size() > 1 ? View.VISIBLE : View.GONE);
                        if (result.getData().size() > 1) {
                            tv_name_two.setText(result.getData().get(1).getName());
                            tv_des_two.setText(result.getData().get(1).getPost());
                            iv_user_two.setImageURI(Uri.parse(result.getData().get(1).getThumb()));
                        }
                        // Each panel opens the leader detail screen with that leader's cate_id as
                        // the content id, turned into a string by concatenation.
                        rl_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionInfo actionInfo = new ActionInfo();
                                actionInfo.setContentid(result.getData().get(0).getCate_id()+"");
                                actionInfo.setActiontype(ActionInfo.领导详情);
                                JumpFragmentUtil.instance.startActivity(context,actionInfo);
                            }
                        });
                        rl_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionInfo actionInfo = new ActionInfo();
                                actionInfo.setContentid(result.getData().get(1).getCate_id()+"");
                                actionInfo.setActiontype(ActionInfo.领导详情);
                                JumpFragmentUtil.instance.startActivity(context,actionInfo);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
            }
        });

    }

    @Override
    public int viewType() {
        // Returns -8 rather than 0, so this layout is picked only for items reported as type -8.
        return -8;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_card_leader;
    }
}
