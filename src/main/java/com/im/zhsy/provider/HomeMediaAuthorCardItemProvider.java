/*
 * Binds the home-feed row that shows a horizontal strip of self-media author cards. convert sets
 * the row title, gives the strip a horizontal LinearLayoutManager and then calls getData, so every
 * bind of the row sends a new author-list request. getData reads the strip view and the card width
 * from the fields convert has just set. Its callback installs a card adapter on that strip once
 * the server answers with code 200. Tapping a card opens that author's page through
 * JumpFragmentUtil.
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
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.adapter.NewHomeNewsMediaAuthorCardAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiUserListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;

//文章主页自媒体列表
public class HomeMediaAuthorCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    Context context;
    /**
     * Strip bound most recently by convert. getData copies it before sending the request, because
     * a later bind may overwrite this field before the answer arrives.
     */
    private RecyclerView recyclerview_title;
    /**
     * Card width handed to the card adapter. convert sets it before calling getData.
     */
    int width;

    public HomeMediaAuthorCardItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.MEDIA_AUTHOR;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_vediocard;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            // Each card gets four fifteenths of the screen width from DeviceInfoUtils, e.g. 1080 *
            // 4 / 15 = 288. Multiplying before dividing keeps the integer division from losing
            // precision.
            width = DeviceInfoUtils.getDensityWidth(context) * 4 / 15;
            helper.setText(R.id.tv_title,data.getTitle());
            recyclerview_title = helper.getView(R.id.recyclerview_title);
            LinearLayoutManager  layoutManager = new LinearLayoutManager(App.getInstance());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_title.setLayoutManager(layoutManager);
            // Any exception while binding, including one thrown while getData builds the request,
            // is caught below and leaves the row as far as it got.
            getData();
        } catch (Exception ignored) {

        }
    }

    public void getData() {
        BaseRequest baseRequest = new BaseRequest();
        // The uid is added only for a logged-in user; otherwise the request carries the type
        // alone.
        baseRequest.setType("recommend");
        final RecyclerView target = recyclerview_title;
        if (AppInfo.getInstance().isLogin()){
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpSender.getInstance(App.getInstance()).get("https://api.example/index.php?s=/Api/Loginv3/mediaAuthorlist", ApiUserListInfo.class, baseRequest, new CMJsonCallback<ApiUserListInfo>() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(ApiUserListInfo data) {
                // A null body or any code other than 200 leaves the strip's current adapter in
                // place, and onError does nothing either.
                if (data != null && data.getCode() == 200) {

                    NewHomeNewsMediaAuthorCardAdapter newLiveUserCardAdapter = new NewHomeNewsMediaAuthorCardAdapter(data.getList(), context, width);
                    newLiveUserCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setActiontype(ActionInfo.个人详情);
                            // position indexes the same list the adapter was built from, so it
                            // picks the uid of the tapped card.
                            actionInfo.setContentid(data.getList().get(position).getUid());
                            JumpFragmentUtil.instance.startActivity(context,actionInfo);
                        }
                    });

                    // The adapter goes to the list that was bound when the request was sent.
                    target.setAdapter(newLiveUserCardAdapter);

                }
            }
        });
    }

}
