/*
 * Shows a city weather header: the current icon and temperature, plus forecasts for today,
 * tomorrow and the day after. onFinishAddView finds the views and wires two taps: the city name
 * opens LocalCitySelectFragment and the whole row opens a weather web page. It then calls
 * getWetherData. That method takes the city code from the cached LocalCityInfo, sends a GET
 * through HttpSender and fills the views only in the success callback, and only when the response
 * passes its checks.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.LocalCitySelectFragment;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiLocalCityInfo;
import com.im.zhsy.model.ApiWetherListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.util.JumpFragmentUtil;

public class HomeNewsWeatherItem extends BaseCustomLayout implements View.OnClickListener {
    private RelativeLayout rl_root;
    private TextView tv_city;
    private SimpleDraweeView iv_current;
    private TextView tv_current_temperature, tv_today_temperature, tv_today_wether
            , tv_tomorrow_temperature, tv_tomorrow_wether
            , tv_after_temperature, tv_after_wether;

    protected Context context;

    public HomeNewsWeatherItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsWeatherItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsWeatherItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        rl_root = findViewById(R.id.rl_root);
        tv_city = findViewById(R.id.tv_city);
        iv_current = findViewById(R.id.iv_current);
        tv_current_temperature = findViewById(R.id.tv_current_temperature);
        tv_today_temperature = findViewById(R.id.tv_today_temperature);
        tv_today_wether = findViewById(R.id.tv_today_wether);
        tv_tomorrow_temperature = findViewById(R.id.tv_tomorrow_temperature);
        tv_tomorrow_wether = findViewById(R.id.tv_tomorrow_wether);
        tv_after_temperature = findViewById(R.id.tv_after_temperature);
        tv_after_wether = findViewById(R.id.tv_after_wether);

        tv_city.setOnClickListener(this);
        // A row tap builds a web-type ActionInfo pointing at the weather page and hands it to
        // JumpFragmentUtil to open it.
        rl_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo action=new ActionInfo();
                action.setActiontype(ActionInfo.网页);
                action.setUrl("http://appx.news-portal.example/weather/");
                JumpFragmentUtil.instance.startActivity(getContext(),action);
            }
        });
        // The request is sent once, when the views are set up. Nothing in this class calls
        // getWetherData again, so a city change shows up only when it is called again.
        getWetherData();
    }


    public void getWetherData() {
        BaseRequest request = new BaseRequest();
        // The city is looked up in the app cache by its class's simple name. When nothing is
        // cached, a fixed default code is sent instead.
        ApiLocalCityInfo.LocalCityInfo localCityInfo = (ApiLocalCityInfo.LocalCityInfo) AppInfo.getInstance().getCacheData(ApiLocalCityInfo.LocalCityInfo.class.getSimpleName());
        if (localCityInfo != null) {
            request.setDid(localCityInfo.getCitycode());
        } else {
            request.setDid("420302");
        }

        HttpSender sender = HttpSender.getInstance(getContext());
        // The callback runs after the request completes, so the views show their layout defaults
        // until a successful response arrives. An error leaves them unchanged.
        sender.get("https://app.news-portal.example/index.php?s=/Api/Public/weather", ApiWetherListInfo.class, request, new CMJsonCallback<ApiWetherListInfo>() {
            @Override
            public void onSuccess(ApiWetherListInfo apiSubjectInfo) {
                // The response must have code 200, non-null data and at least three forecasts, so
                // that the get(0), get(1) and get(2) calls below stay in range. Otherwise nothing
                // is updated.
                if (apiSubjectInfo.getCode() == 200 && apiSubjectInfo.getData() != null && apiSubjectInfo.getData().getForecasts().size() >= 3) {
                    iv_current.setImageURI(Uri.parse(apiSubjectInfo.getData().getNow().getIcon()));
                    tv_current_temperature.setText(apiSubjectInfo.getData().getNow().getTemp() + "°");
                    // Each day shows high over low, for example high 30 and low 22 give "30°/22°",
                    // and its weather line shows the day text and night text joined by "/".
                    tv_today_temperature.setText(apiSubjectInfo.getData().getForecasts().get(0).getHigh() + "°" + "/" + apiSubjectInfo.getData().getForecasts().get(0).getLow() + "°");
                    tv_today_wether.setText(apiSubjectInfo.getData().getForecasts().get(0).getText_day() + "/" + apiSubjectInfo.getData().getForecasts().get(0).getText_night());
                    tv_tomorrow_temperature.setText(apiSubjectInfo.getData().getForecasts().get(1).getHigh() + "°" + "/" + apiSubjectInfo.getData().getForecasts().get(1).getLow() + "°");
                    tv_tomorrow_wether.setText(apiSubjectInfo.getData().getForecasts().get(1).getText_day() + "/" + apiSubjectInfo.getData().getForecasts().get(1).getText_night());
                    tv_after_temperature.setText(apiSubjectInfo.getData().getForecasts().get(2).getHigh() + "°" + "/" + apiSubjectInfo.getData().getForecasts().get(2).getLow() + "°");
                    tv_after_wether.setText(apiSubjectInfo.getData().getForecasts().get(2).getText_day() + "/" + apiSubjectInfo.getData().getForecasts().get(2).getText_night());
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The city selector opens with no arguments.
        if (v.getId() == R.id.tv_city) {
            SharedFragmentActivity.startFragmentActivity(getContext(), LocalCitySelectFragment.class, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_city_title;
    }
}
