/*
 * Binds one home-feed row that holds a horizontal strip of cards, and the cards come from the
 * cached app configuration rather than from the row's own NewsContent. convert finds the nested
 * list and gives it a horizontal LinearLayoutManager. It then reads ApiConfigInfo from AppInfo's
 * cache and, when the card list is non-empty, sets a NewHomeNewsCardAdapter over that list. A
 * click listener sends the user through JumpFragmentUtil according to the tapped card's display
 * type. The nested BannerViewHolder is a separate MZViewHolder that inflates banner_item and loads
 * a string URL into its image view.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.adapter.NewHomeNewsCardAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.mzbanner.MZViewHolder;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class HomeNewsCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    /**
     * Reassigned on every convert, so it only points at the list of the row bound most recently.
     */
    private PowerfulRecyclerView rv_news;


    Context context;

    public HomeNewsCardItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsContent data, int position) {
        try {
            rv_news = helper.getView(R.id.rv_news);
            LinearLayoutManager manager = new LinearLayoutManager(App.getInstance());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_news.setLayoutManager(manager);
            // The cards are looked up under the simple class name of ApiConfigInfo. The data
            // argument is not read, so every row of this type shows the same cards.
            final ApiConfigInfo configInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
            // Each level is checked in turn. If the config, its data or its card list is null or
            // empty, no adapter is set, and a recycled view keeps whatever adapter it already had.
            if (configInfo != null) {
                if (configInfo.getData() != null) {
                    if (configInfo.getData().getCardlist() != null) {
                        if (configInfo.getData().getCardlist().size() > 0) {
                            NewHomeNewsCardAdapter newHomeNewsCardAdapter = new NewHomeNewsCardAdapter(configInfo.getData().getCardlist(), context);
                            rv_news.setAdapter(newHomeNewsCardAdapter);
                            // The listener indexes the same card list the adapter was built from,
                            // so the click position maps straight to a card.
                            newHomeNewsCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // Display types 2 and 1 each open a screen through
                                    // JumpFragmentUtil; any other display type does nothing on
                                    // click.
                                    if (configInfo.getData().getCardlist().get(position).getDisplaytype() == 2) { //爱心卡片
                                        ActionInfo action = new ActionInfo();
                                        action.setActiontype(ActionInfo.相亲交友);
                                        action.setType("1");
                                        JumpFragmentUtil.instance.startActivity(context, action);
                                    } else if (configInfo.getData().getCardlist().get(position).getDisplaytype() == 1) { //新闻报料
                                        ActionInfo action = new ActionInfo();
                                        action.setActiontype(ActionInfo.新闻报料);
                                        action.setActiontypename("新闻报料");
                                        JumpFragmentUtil.instance.startActivity(context, action);
                                    }

                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.NEWS_INFOMATION;
    }

    @Override
    public int layout() {
        return R.layout.fragment_recycleview_card;
    }

    /**
     * Inflates banner_item for each page and keeps its image view so onBind can load the page's
     * URL into it. createView must run before onBind, since mImageView is only assigned there.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {

        private SimpleDraweeView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (SimpleDraweeView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // The page's data string is used as the image URI exactly as given.
            mImageView.setImageURI(Uri.parse(data));
        }

    }
}
