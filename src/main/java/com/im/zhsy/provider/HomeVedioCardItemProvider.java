/*
 * Binds a card that holds a horizontal list of recommended videos in the home news list. Each
 * convert sets the title, installs a horizontal layout manager and calls getData. getData requests
 * the recommend list over HTTP and, on a 200 code, builds a NewHomeNewsVideoSmalCardAdapter sized
 * by the width field. convert and getData share the recyclerview_title and width fields, so
 * getData must run right after convert has set them.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.adapter.NewHomeNewsVideoSmalCardAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;

public class HomeVedioCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    /**
     * The provider keeps one field for all rows, so it refers to the most recently bound card's
     * list. Each request callback fills the list that was current when the request started.
     */
    private RecyclerView recyclerview_title;
    /**
     * Item width passed to the inner adapter: two fifths of the screen width, recomputed on every
     * bind.
     */
    int width;

    public HomeVedioCardItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            // On a 1080 px wide screen this gives 1080 × 2 / 5 = 432.
            width = (DeviceInfoUtils.getDensityWidth(context) * 2) / 5;
            helper.setText(R.id.tv_title, data.getTitle());
            recyclerview_title = helper.getView(R.id.recyclerview_title);
            // A new layout manager is created on every bind and replaces the one from the previous
            // bind.
            LinearLayoutManager manager = new LinearLayoutManager(App.getInstance());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_title.setLayoutManager(manager);
            // Every bind starts a new request, even when the same view is bound again. Exceptions
            // from any step here are swallowed by the catch.
            getData();
        } catch (Exception e) {

        }
    }

    public void getData() {
        final RecyclerView target = recyclerview_title;
        // A fresh token is tagged on the list for each request. A later bind of the same view
        // replaces the token, so only the newest request's reply installs an adapter and older
        // replies are dropped.
        final Object token = new Object();
        target.setTag(R.id.recyclerview_title, token);
        BaseRequest request = new BaseRequest();
        request.setType("recommend");
        HttpSender.getInstance(App.getInstance()).get("https://app.site.example/index.php?s=/Api/Newsv4/vediodetail", ApiNewsListInfo.class, request, new CMJsonCallback<ApiNewsListInfo>() {
            @Override
            public void onSuccess(ApiNewsListInfo data) {
                if (data != null && data.getCode() == 200) {
                    NewHomeNewsVideoSmalCardAdapter adapter = new NewHomeNewsVideoSmalCardAdapter(data.getList(), context, width);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The click reads the list from this reply, so positions match the
                            // adapter built from it.
                            JumpFragmentUtil.instance.startActivity(context, data.getList().get(position).getActions());
                        }
                    });
                    if (target.getTag(R.id.recyclerview_title) == token) {
                        target.setAdapter(adapter);
                    }
                }
            }

            // On failure nothing changes, so the list keeps its previous adapter or stays empty.
            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.SMALL_VEDIO;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_vediocard;
    }
}
