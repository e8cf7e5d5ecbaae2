/*
 * Builds a home-feed header with an auto-looping ad banner, a recommended-topic panel and two
 * image buttons. The two buttons open the same ActionInfo.相亲交友 screen, one with type "0" and the
 * other with type "1". onFinishAddView looks up the views, sizes the banner and wires the topic
 * and button clicks. setBannerData and getCircleData are public and fill the banner and the topic
 * panel after that. The topic response is kept in apiTopicInfo, which the panel's click handler
 * reads for the topic id, and every navigation goes through
 * JumpFragmentUtil.instance.startActivity with an ActionInfo.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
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

public class HomeNewsLoveHeadItem extends BaseCustomLayout implements View.OnClickListener {
    RelativeLayout rl_topic;
    TextView tv_title,tv_circle;
    FadingView tv_content;
    ImageView iv_man,iv_woman;
    /**
     * Latest topic response, assigned on every successful fetch whatever its code, and read by the
     * rl_topic click handler.
     */
    ApiTopicInfo apiTopicInfo;

    public HomeNewsLoveHeadItem(Context context) {
        super(context);
    }

    public HomeNewsLoveHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public HomeNewsLoveHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AdLoopView lv_ad;
    @Override
    protected void onFinishAddView() {
        iv_man= (ImageView) findViewById(R.id.iv_man);
        iv_woman= (ImageView) findViewById(R.id.iv_woman);
        rl_topic= (RelativeLayout) findViewById(R.id.rl_topic);
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_circle= (TextView) findViewById(R.id.tv_circle);
        tv_content= (FadingView) findViewById(R.id.tv_content);


        lv_ad = (AdLoopView) findViewById(R.id.lv_ad);
        // A failed cast or a null layout params object is caught here and its message shown as a
        // toast, leaving the banner at its layout height.
        try {
            //动态设置高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lv_ad.getLayoutParams();
            // Height is the screen width less fromDipToPx(20), times 5/12, so the banner keeps the
            // 12:5 shape of the 900x375 images requested in setBannerData. Multiplying before
            // dividing keeps integer precision: a width of 1080 less a 60px margin gives 1020*5/12
            // = 425.
            layoutParams.height = (DeviceInfoUtils.getDensityWidth(lv_ad.getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20)) * 5/12;
            lv_ad.setLayoutParams(layoutParams);
        } catch (Exception e) {
            BaseTools.showToast(e.getMessage());
        }
        
        rl_topic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo actionInfo=new ActionInfo();
                actionInfo.setActiontype(ActionInfo.话题详情);
                // The id is read from the stored response at click time, so the click opens
                // whichever topic the most recent getCircleData reply carried.
                actionInfo.setContentid(apiTopicInfo.getData().getId());
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            }
        });
        
        iv_man.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo actionInfo=new ActionInfo();
                actionInfo.setActiontype(ActionInfo.相亲交友);
                // The two buttons build the same action and differ only in this type value: "0"
                // here and "1" for iv_woman.
                actionInfo.setType("0");
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            }
        });
        iv_woman.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo actionInfo=new ActionInfo();
                actionInfo.setActiontype(ActionInfo.相亲交友);
                actionInfo.setType("1");
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            }
        });
    }


    /**
     * One ItemData is built per AdInfo in the same order, so the click position from the loop view
     * indexes adInfoList directly. An empty list leaves the banner hidden, never loaded or
     * looping. Any exception is printed and swallowed.
     */
    public void setBannerData(final List<AdInfo> adInfoList) {
        try {
            // The banner is hidden first, so a call with an empty list also hides a banner that an
            // earlier call made visible.
            lv_ad.setVisibility(View.GONE);
            List<ItemData> list = new ArrayList<>();
            for (AdInfo aAdInfoList : adInfoList) {
                ItemData itemData = new ItemData();
                // Each image URL gets a fixed resize query for a 900x375 fill crop, the 12:5 ratio
                // the banner height was set to.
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
                        // An analytics event is logged before navigating to the tapped ad's own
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
     * Requests topic recommendations for circle cid and fills the topic panel from the reply. The
     * panel is shown only for code 200 with a non-empty dynamic list, and is hidden on any other
     * reply or on the error callback.
     */
    public void getCircleData(String cid) {
        BaseRequest request = new BaseRequest();
        request.setCid(cid);
        HttpSender.getInstance(getContext()).get("https://app.site.example/index.php?s=/Api/Topic/recomment", ApiTopicInfo.class,request,new CMJsonCallback<ApiTopicInfo>(){

            @Override
            public void onSuccess(final ApiTopicInfo data) {
                // The response is stored before the code check, so even a non-200 reply replaces
                // the one the topic click reads.
                apiTopicInfo=data;
                if (data.getCode()==200&&data.getData().getDynamic().size()>0){
                    rl_topic.setVisibility(VISIBLE);

                    tv_title.setText(data.getData().getTitle());
                    // The circle name from the response, wrapped in a fixed prefix and suffix.
                    tv_circle.setText("来自"+data.getData().getCirclename()+"的圈子");
                    // FadingView gets the dynamic list size and calls pos(i). pos treats i as an
                    // index into getDynamic() and replaces tv_content's children with a single
                    // card for that entry.
                    tv_content.setTexts(data.getData().getDynamic().size(), new FadingView.FadingViewInterface() {
                        @Override
                        public void pos(int i) {
                            // An entry with a non-null, non-empty thumbs list gets an image card,
                            // and any other entry gets a text card. For example, 2 thumbs selects
                            // CircleImageCardItem, while null or 0 thumbs selects
                            // CircleTextCardItem.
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
        return R.layout.fragment_home_love_head_item_item;
    }

    @Override
    public void onClick(View view) {
    }
}
