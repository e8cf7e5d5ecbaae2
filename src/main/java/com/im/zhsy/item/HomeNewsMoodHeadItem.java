/*
 * Builds a home-feed header with an auto-looping ad banner and a recommended-topic panel for the
 * fixed circle cid "56". onFinishAddView looks up the views, sizes the banner, wires the topic
 * click and then starts the topic request itself, so the panel fills without an outside call.
 * setBannerData is public and fills the banner separately. The topic response is kept in
 * apiTopicInfo, which the panel click reads for the topic id.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiTopicInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.FadingView;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsMoodHeadItem extends BaseCustomLayout implements View.OnClickListener {
    RelativeLayout rl_topic;
    TextView tv_title,tv_circle;
    FadingView tv_content;
    /**
     * Latest topic response, assigned on every successful fetch whatever its code, and read by the
     * rl_topic click handler.
     */
    ApiTopicInfo apiTopicInfo;

    public HomeNewsMoodHeadItem(Context context) {
        super(context);
    }

    public HomeNewsMoodHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public HomeNewsMoodHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AdLoopView lv_ad;
    @Override
    protected void onFinishAddView() {
        rl_topic = (RelativeLayout) findViewById(R.id.rl_topic);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_circle = (TextView) findViewById(R.id.tv_circle);
        tv_content = (FadingView) findViewById(R.id.tv_content);
        lv_ad = (AdLoopView) findViewById(R.id.lv_ad);
        try {
            //动态设置高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lv_ad.getLayoutParams();
            // Height is the screen width less fromDipToPx(20), times 5/12, matching the 12:5 shape
            // of the requested 900x375 images. For example, a width of 1080 less 60px gives
            // 1020*5/12 = 425.
            layoutParams.height = (DeviceInfoUtils.getDensityWidth(lv_ad.getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20)) * 5 / 12;
            lv_ad.setLayoutParams(layoutParams);
        } catch (Exception e) {
            BaseTools.showToast(e.getMessage());
        }

        rl_topic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo actionInfo=new ActionInfo();
                actionInfo.setActiontype(ActionInfo.话题详情);
                // The id is read at click time from whichever reply getData stored last.
                actionInfo.setContentid(apiTopicInfo.getData().getId());
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            }
        });
        // The request is made last, after every view lookup, so the fields its callback touches
        // are already set.
        getData();
    }


    /**
     * The item position from the loop view indexes adInfoList directly, because ItemData entries
     * are built one per AdInfo in order. An empty list skips loading and looping, and the banner
     * stays hidden.
     */
    public void setBannerData(final List<AdInfo> adInfoList) {
        try {
            // The banner is hidden first, so an empty list also hides a banner that an earlier
            // call showed.
            lv_ad.setVisibility(View.GONE);
            List<ItemData> list = new ArrayList<>();
            for (AdInfo aAdInfoList : adInfoList) {
                ItemData itemData = new ItemData();
                // A fixed 900x375 fill-crop resize query is appended, the 12:5 ratio the banner
                // height uses.
                itemData.setImgUrl(aAdInfoList.getThumb() + "?x-oss-process" +
                        "=image/resize,m_fill,w_900,h_375");
                list.add(itemData);
            }
            LoopData data = new LoopData();
            data.setItems(list);
            if (data.getItems().size() > 0) {
                lv_ad.setVisibility(View.VISIBLE);
                lv_ad.refreshData(data);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // An analytics event is logged before navigating to the tapped ad's
                        // ActionInfo.
                        MobclickAgent.onEvent(getContext(), "click_recomment_bannner");
                        ActionInfo actionInfo = adInfoList.get(position).getActions();
                        JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests topic recommendations for the fixed cid "56". The panel is shown only for code 200
     * with a non-empty dynamic list, and is hidden on any other reply or on the error callback.
     */
    public void getData() {
        BaseRequest request = new BaseRequest();
        request.setCid("56");
        HttpSender.getInstance(getContext()).get("https://app.site.example/index.php?s=/Api/Topic/recomment", ApiTopicInfo.class,request,new CMJsonCallback<ApiTopicInfo>(){

            @Override
            public void onSuccess(final ApiTopicInfo data) {
                // The response is stored before the code check, so a non-200 reply still replaces
                // the one the click reads.
                apiTopicInfo=data;
                if (data.getCode()==200&&data.getData().getDynamic().size()>0){
                    rl_topic.setVisibility(VISIBLE);

                    tv_title.setText(data.getData().getTitle());
                    // Unlike the title, the circle label here is fixed text and not taken from the
                    // response.
                    tv_circle.setText("来自"+"相亲频道"+"的圈子");
                    // FadingView gets the dynamic list size and calls pos(i). Each call treats i
                    // as an index into getDynamic() and swaps in a single card for that entry.
                    tv_content.setTexts(data.getData().getDynamic().size(), new FadingView.FadingViewInterface() {
                        @Override
                        public void pos(int i) {
                            // A non-null, non-empty thumbs list gives an image card, while null or
                            // zero thumbs give a text card.
                            if (data.getData().getDynamic().get(i).getThumbs()!=null&&
                                    data.getData().getDynamic().get(i).getThumbs().size()>
                                            0) {
                                CircleImageCardItem cardItem=new CircleImageCardItem(getContext());
                                cardItem.onReceiveData(data.getData().getDynamic().get(i),
                                        getContext());
                                tv_content.removeAllViews();
                                tv_content.addView(cardItem);
                            }else {
                                CircleTextCardItem cardItem=new CircleTextCardItem(getContext());
                                cardItem.onReceiveData(data.getData().getDynamic().get(i),
                                        getContext());
                                tv_content.removeAllViews();
                                tv_content.addView(cardItem);
                            }
                        }

                    });

                }else {
                    rl_topic.setVisibility(GONE);
                }
            }

            @Override
            public void onError(String e) {
                rl_topic.setVisibility(GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_mood_head_item_item;
    }

    @Override
    public void onClick(View view) {
    }
}
