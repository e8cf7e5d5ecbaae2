/*
 * Binds a card with a title and a horizontal list of second-house entries. The entries are fetched
 * from the network on each bind. convert sets the title, the layout manager and the header click,
 * and stores the RecyclerView in a field. getData then reads that field and sets an adapter once
 * the response arrives. Tapping the header opens the ActionInfo.二手房列表 target.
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
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.adapter.SecondHouseCardAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiSecondHouseListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

public class HomeNewsSecondHouseCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {


    Context context;
    /**
     * Holds the RecyclerView from the latest convert call; each bind overwrites it, and getData
     * reads it.
     */
    private RecyclerView recyclerview_title;

    public HomeNewsSecondHouseCardItemProvider(Context context) {
        this.context=context;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_secondhousecard_item;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.SECOND_HOUSE;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
        helper.setText(R.id.tv_title, data.getTitle());
            recyclerview_title = (RecyclerView)helper.getView(R.id.recyclerview_title);
            // A new horizontal layout manager is made on every bind and replaces the one already
            // on the view.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getInstance());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_title.setLayoutManager(linearLayoutManager);
            helper.setOnClickListener(R.id.rl_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new ActionInfo with only its action type set is passed to
                    // JumpFragmentUtil.
                    ActionInfo actionInfo=new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.二手房列表);
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                }
            });
            // Must run after recyclerview_title is assigned, because getData reads that field to
            // find its target view.
            getData();
        }catch (Exception e){}

    }

    public void getData(){
        BaseRequest baseRequest=new BaseRequest();
        baseRequest.setAct("indexEsf");
        // Copying the field into a final local ties the response to the view from this bind, even
        // if a later convert overwrites the field before the callback runs.
        final RecyclerView target = recyclerview_title;

        // Sends act "indexEsf" and parses the reply as ApiSecondHouseListInfo.
        HttpSender.getInstance(App.getInstance()).get("http://newsapi.example/esf.php", ApiSecondHouseListInfo.class, baseRequest, new CMJsonCallback<ApiSecondHouseListInfo>() {
            @Override
            public void onSuccess(ApiSecondHouseListInfo result) {
                // An adapter is set only when a result arrives and its status is true; otherwise
                // the list keeps whatever adapter it had.
                if (result!=null) {
                    if (result.isStatus()) {
                        SecondHouseCardAdapter adapter=new SecondHouseCardAdapter(result.getData(),App.getInstance());
                        target.setAdapter(adapter);
                    }
                }
            }
            @Override
            public void onError(String msg) {

            }
        });
    }

}
