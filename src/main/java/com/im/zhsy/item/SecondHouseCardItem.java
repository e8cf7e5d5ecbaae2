/*
 * Renders a second-hand housing card: a title taken from the bound NewsContent and a horizontal
 * strip of listings fetched from the network on every bind. onReceiveData sets the title and calls
 * getData. The getData callback fills recyclerview_title with a SecondHouseCardAdapter only when
 * the response succeeds. Clicks on the title row come through onClick and open the full
 * second-hand housing list. onFinishAddView must run first, because it finds the views, attaches
 * the click listener and sets the horizontal layout manager the fetched adapter relies on.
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
import com.im.zhsy.adapter.SecondHouseCardAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiSecondHouseListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

public class SecondHouseCardItem extends BaseCustomLayout implements
        DataReceiver<NewsContent>, View.OnClickListener {
    protected Context context;

    public SecondHouseCardItem(Context context) {
        super(context);
        this.context = context;
    }

    public SecondHouseCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SecondHouseCardItem(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    private TextView tv_title;
    private RelativeLayout rl_title;
    private RecyclerView recyclerview_title;
    @Override
    public void onReceiveData(NewsContent data, Context context) {
        tv_title.setText(data.getTitle());
        getData();
    }
    /**
     * Requests the listings with act set to indexEsf. Nothing is cached, so each call makes a
     * fresh request.
     */
    public void getData(){

        BaseRequest baseRequest = new BaseRequest();

        baseRequest.setAct("indexEsf");

        HttpSender.getInstance(App.getInstance()).get(
                "http://house-api.example/esf.php",
                ApiSecondHouseListInfo.class, baseRequest,
                new CMJsonCallback<ApiSecondHouseListInfo>() {
                    @Override
                    public void onSuccess(ApiSecondHouseListInfo result) {
                        // A null result or a false status leaves the strip with whatever adapter
                        // it already had, or empty on the first bind.
                        if (result != null && result.isStatus()) {
                            SecondHouseCardAdapter adapter=new SecondHouseCardAdapter(result.getData(),getContext());
                            recyclerview_title.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(String errorString) {
                    }
                });

    }
    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) findViewById(R.id.tv_title);

        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setOnClickListener(this);

        recyclerview_title = (RecyclerView) findViewById(R.id.recyclerview_title);



        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerview_title.setLayoutManager(manager);

    }

    @Override
    public void onClick(View view) {
        // Only the title row is registered with this listener; any other id falls through to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.rl_title:
                ActionInfo info = new ActionInfo();
                info.setActiontype(ActionInfo.二手房列表);
                JumpFragmentUtil.instance.startActivity(getContext(), info);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_secondhousecard_item;
    }
}
