/*
 * Binds the government-topic block of the home feed: a title header above a horizontal list of
 * news cards. convert sets the title, gives the list a horizontal LinearLayoutManager and makes
 * the header open the full news list for category 19. It then calls getData, which requests the
 * same category and, on a 200 reply, sets a GovermentCardAdapter on the list. The list field is
 * shared by all rows and reassigned on each bind, so getData must run right after convert sets it.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.GovermentCardAdapter;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

public class HomeNewsGovermentItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    /**
     * Holds the list of the row bound last. getData reads it when the request is sent, not when
     * the reply arrives.
     */
    private RecyclerView recyclerview_title;

    public HomeNewsGovermentItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsContent data, int position) {
        try {
            helper.setText(R.id.tv_title, data.getTitle());
            recyclerview_title = helper.getView(R.id.recyclerview_title);
            LinearLayoutManager manager = new LinearLayoutManager(App.getInstance());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_title.setLayoutManager(manager);

            helper.setOnClickListener(R.id.rl_title, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionInfo action = new ActionInfo();

                    // Category "19" here matches the cid sent in getData, so the header opens the
                    // full list behind the cards shown.
                    action.setContentid("19");
                    action.setActiontype(ActionInfo.新闻列表);
                    action.setActiontypename(data.getTitle());
                    action.setType("政务专题");
                    JumpFragmentUtil.instance.startActivity(context, action);
                }
            });

            // A new request goes out on every bind, including each time a recycled row scrolls
            // back into view.
            getData();
        } catch (Exception e) {
        }

    }

    /**
     * The callback fills the list that was bound when the request was sent.
     */
    public void getData() {

        BaseRequest request = new BaseRequest();
        request.setCid("19");
        request.setIsad("1");
        // Copied to a local because a later convert can reassign the field before the reply
        // arrives. Without the copy, the reply could fill another row's list.
        final RecyclerView target = recyclerview_title;
        HttpSender.getInstance(App.getInstance()).get("https://app.site.example/index.php?s=/Api/Newsv4/index", ApiNewsListInfo.class, request, new CMJsonCallback<ApiNewsListInfo>() {
            @Override
            public void onSuccess(ApiNewsListInfo apiNewsListInfo) {

                // Only code 200 sets an adapter. Any other code, and onError, leave the list as it
                // was: empty on first bind, or holding an earlier adapter on a recycled view.
                if (apiNewsListInfo.getCode() == 200) {
                    GovermentCardAdapter govermentCardAdapter = new GovermentCardAdapter(apiNewsListInfo.getList(), context);
                    target.setAdapter(govermentCardAdapter);
                }
            }

            @Override
            public void onError(String errmsg) {

            }
        });
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.SPECIAL_GOVERMENT;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_govermentcard_item;
    }
}
