/*
 * Binds the job-card block of the home news list under the POST_JOB view type: a title row that
 * opens a jobs web page, and a horizontal RecyclerView of recommended jobs. Each convert call sets
 * up the list and then calls getData, which sends a GET request. On a 200 response it installs a
 * HomeJobCardAdapter built from the returned list. Tapping a job logs an analytics event and
 * starts that job's action.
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
import com.im.zhsy.adapter.HomeJobCardAdapter;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

public class HomeJobCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    private RecyclerView recyclerview_title;
    Context context;

    public HomeJobCardItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.POST_JOB;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        // Any exception while binding is caught and dropped, so the row keeps whatever was set
        // before the throw, and getData is skipped if the throw came before it.
        try {
            helper.setText(R.id.tv_title, data.getTitle());
            // The field keeps only the most recently bound list. Each request fills the list
            // that was bound when it was sent.
            recyclerview_title = helper.getView(R.id.recyclerview_title);
            // A new horizontal LinearLayoutManager, built on the application context, replaces the
            // list's manager on every bind.
            LinearLayoutManager layoutManager_title = new LinearLayoutManager(App.getInstance());
            layoutManager_title.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_title.setLayoutManager(layoutManager_title);
            helper.setOnClickListener(R.id.rl_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionInfo action = new ActionInfo();
                    action.setUrl("https://www.jobs-portal.example");
                    action.setActiontype(ActionInfo.网页);
                    JumpFragmentUtil.instance.startActivity(context, action);
                }
            });
            // A request goes out on every bind, so scrolling the block back into view fetches the
            // list again.
            getData();
        } catch (Exception ex) {

        }
    }


    public void getData() {
        BaseRequest request = new BaseRequest();
        final RecyclerView target = recyclerview_title;
        HttpSender.getInstance(App.getInstance()).get(
                "https://api.portal.example/index.php?s=/Api/post/recomment",
                ApiPostListInfo.class,
                request,
                new CMJsonCallback<ApiPostListInfo>() {

                    @Override
                    public void onSuccess(ApiPostListInfo data) {
                        // A null response or any code other than 200 leaves the list without a new
                        // adapter; onError likewise does nothing.
                        if (data != null) {
                            if (data.getCode() == 200) {
                                HomeJobCardAdapter adapter = new HomeJobCardAdapter(data.getData(), App.getInstance());
                                target.setAdapter(adapter);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        MobclickAgent.onEvent(context, "click_detail_job");
                                        // position indexes data.getData(), the same list the
                                        // adapter was built from, so the tapped card's own actions
                                        // are started.
                                        JumpFragmentUtil.instance.startActivity(context, data.getData().get(position).getActions());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_jobcard;
    }


}
