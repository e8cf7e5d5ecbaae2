/*
 * Shows a titled card whose horizontal row of entries is fetched from the network each time data
 * arrives. onFinishAddView finds the views, registers the title bar as click target and sets a
 * horizontal layout manager. onReceiveData stores the NewsContent, shows its title and calls
 * getData, whose callback swaps in a new GovermentCardAdapter. Tapping the title bar opens a news
 * list for the same category id the request uses.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.adapter.GovermentCardAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

public class GovermentCardItem extends BaseCustomLayout implements DataReceiver<NewsContent>, View.OnClickListener {
    protected Context context;
    private TextView tv_title;
    private RecyclerView recyclerview_title;
    /**
     * Kept from onReceiveData so onClick can name the opened list; it is null until data has
     * arrived.
     */
    private NewsContent data;
    private RelativeLayout rl_title;


    public GovermentCardItem(Context context) {
        super(context);
        this.context = context;
    }

    public GovermentCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GovermentCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent data, Context context) {
        this.data = data;
        tv_title.setText(data.getTitle());
        getData();

    }

    /**
     * Requests category 19 with isad set to 1, and a new request is sent on every onReceiveData.
     * The adapter is replaced only when the response code is 200, so an error or any other code
     * leaves the row showing what it had before.
     */
    public void getData() {
        BaseRequest request = new BaseRequest();
        request.setCid("19");
        request.setIsad("1");
        HttpSender.getInstance(App.getInstance()).get("https://app.site.example/index.php?s=/Api/Newsv4/index", ApiNewsListInfo.class, request, new CMJsonCallback<ApiNewsListInfo>() {
            @Override
            public void onSuccess(ApiNewsListInfo result) {
                if (result.getCode() == 200) {
                    GovermentCardAdapter adapter = new GovermentCardAdapter(result.getList(), getContext());
                    recyclerview_title.setAdapter(adapter);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setOnClickListener(this);
        recyclerview_title = (RecyclerView) findViewById(R.id.recyclerview_title);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        // Horizontal so the fetched entries scroll sideways under the title.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_title.setLayoutManager(ms);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_govermentcard_item;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_title) {
            ActionInfo actionInfo = new ActionInfo();
            // Content id 19 matches the cid sent in getData, so the opened list covers the same
            // category as the card's row.
            actionInfo.setContentid("19");
            actionInfo.setActiontype(ActionInfo.新闻列表);
            actionInfo.setActiontypename(data.getTitle());
            actionInfo.setType("政务专题");
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        }
    }
}
