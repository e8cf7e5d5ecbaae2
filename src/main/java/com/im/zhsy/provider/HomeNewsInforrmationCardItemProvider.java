/*
 * Binds a tip-off row that pairs two entry images with a scrolling list of adopted posts. convert
 * stores the marquee view and makes both iv_information and iv_right open the 新闻报料 screen. It then
 * calls getData, which requests posts from category 62. When the reply has code 200 and a
 * non-empty list, getData feeds the posts' text to the marquee and makes each line open that
 * post's detail screen. The marquee is reached through a field that convert overwrites, so a reply
 * goes to the view bound most recently.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiCircleListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsInforrmationCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    MarqueeView tv_title;

    Context context;

    public HomeNewsInforrmationCardItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsContent data, int position) {
        tv_title = helper.getView(R.id.tv_title);

        // Both images build the same action, so either one opens the same screen.
        helper.setOnClickListener(R.id.iv_information, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo action = new ActionInfo();
                action.setActiontype(ActionInfo.新闻报料);
                action.setActiontypename("新闻报料");
                JumpFragmentUtil.instance.startActivity(context, action);


            }
        });

        helper.setOnClickListener(R.id.iv_right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo action = new ActionInfo();
                action.setActiontype(ActionInfo.新闻报料);
                action.setActiontypename("新闻报料");
                JumpFragmentUtil.instance.startActivity(context, action);


            }
        });

        // A fresh request is sent on every bind, so each rebind fetches the list again.
        getData();
    }

    public void getData() {
        BaseRequest request = new BaseRequest();
        request.setCid("62");
        request.setOrderby("0");
        request.setIsadopt("1");

        HttpSender.getInstance(context).get("https://app.site.example/index.php?s=/Api/Dynamic", ApiCircleListInfo.class, request, new CMJsonCallback<ApiCircleListInfo>() {
            @Override
            public void onSuccess(final ApiCircleListInfo circleApiInfo) {


                // The code check, the null check and the empty check each stop the update, leaving
                // the marquee with whatever it showed before.
                if (circleApiInfo.getCode() == 200) {

                    if (circleApiInfo.getData() != null) {


                        if (circleApiInfo.getData().size() > 0) {
                            // Texts are added in reply order, so a marquee position maps to the
                            // same index in circleApiInfo.getData(). For example, tapping the
                            // third line opens the id of the third post.
                            List<String> list = new ArrayList<>();
                            for (CircleInfo circleInfo :
                                    circleApiInfo.getData()) {
                                list.add(circleInfo.getContent());
                            }

                            // tv_title is read here, when the reply arrives, not when the request
                            // was sent.
                            tv_title.startWithList(list);
                            tv_title.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, TextView textView) {

                                    ActionInfo action = new ActionInfo();
                                    action.setActiontype(ActionInfo.动态详情);
                                    action.setContentid(circleApiInfo.getData().get(position).getId());
                                    JumpFragmentUtil.instance.startActivity(context, action);


                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void onError(String errmsg) {

            }
        });
    }

    @Override
    public int viewType() {
        // The view type is the literal -3 rather than an adapter constant.
        return -3;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_information;
    }

}
