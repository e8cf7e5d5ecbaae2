/*
 * Home screen of the app: a grid of click handlers that each open another screen, plus a weather
 * line that is filled in from one web request. Most handlers are bound by name from the layout and
 * simply start an activity. The user center, store and order entries first check the login state
 * or the stored user held by the application object. initWidget starts the weather request, and
 * its callback turns the first result's description into an icon index and shows the city and
 * temperature. Back presses are intercepted only when this is the last open activity, so a second
 * press within two seconds is needed before the app exits.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.AutoScrollViewPager;
import com.im.zhsy.widget.qrcode.MipcaActivityCapture;

import java.net.URLEncoder;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.KJActivityManager;
import org.kymjs.aframe.ui.ViewInject;

public class NineGridActivity extends BaseActivity {
    @BindView(id = R.id.weather_txt, click = false)
    private TextView weatherInfo;

    @BindView(id = R.id.weather_image, click = false)
    private ImageView weatherImage;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always falls outside the two-second window.
     */
    private long mExitTime;

    private AutoScrollViewPager viewPager;

    /**
     * Weather icons, indexed by the value that the weather callback picks from the description
     * prefix. Index 0 is also the fallback when no prefix matches. The array has to hold at least
     * 33 entries, because the highest index the callback sets is 32. Some drawables appear at
     * several indices.
     */
    private int[] weatherResource = { R.drawable.clear_day,
            R.drawable.partly_cloudy_day, R.drawable.cloudy_day_night,
            R.drawable.scatttered_thundershowers_day,
            R.drawable.thundershowers_day_night,
            R.drawable.thundershowers_day_night,
            R.drawable.snow_rain_mix_day_night,
            R.drawable.light_rain_day_night,
            R.drawable.scattered_showers_day_night,
            R.drawable.rain_day_night, R.drawable.thunderstorm_day_night,
            R.drawable.thunderstorm_day_night,
            R.drawable.thunderstorm_day_night, R.drawable.sleet_mix_day_night,
            R.drawable.flurries_day_night, R.drawable.snow_rain_mix_day_night,
            R.drawable.snow_day_night, R.drawable.heavy_snow_day_night,
            R.drawable.fog_day_night, R.drawable.freezing_rain_day_night,
            R.drawable.dust_day_night, R.drawable.light_rain_day_night,
            R.drawable.scattered_showers_day_night, R.drawable.rain_day_night,
            R.drawable.clear_day, R.drawable.thunderstorm_day_night,
            R.drawable.thunderstorm_day_night, R.drawable.snow_day_night,
            R.drawable.heavy_snow_day_night, R.drawable.windy_day_night,
            R.drawable.dust_day_night, R.drawable.dust_day_night,
            R.drawable.smoky_day_night, R.drawable.partly_cloudy_day };

    @Override
    public void setRootView() {
        setContentView(R.layout.ninegrid_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.checkVersion(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The weather request starts on each initWidget call. Its result is applied only when the
        // response arrives, so until then the labels show their layout defaults.
        getWeather();
    }

    public void showSettingsActivity(View v) {
        showActivity(this, SettingsActivity.class);
    }

    public void showNewsActivity(View v) {
        showActivity(this, NewsMainActivity.class);
    }

    public void showPictureActivity(View v) {
        showActivity(this, PictureMainActivity.class);
    }

    public void onScan(View v) {
        showActivity(this, MipcaActivityCapture.class);
    }

    public void showWSWZ(View v) {
        showActivity(this, WZMainActivity.class);
    }

    /**
     * Opens the login screen or the user center, depending on the login state that AppContext
     * reports for the user database. The check runs on every click, so a login completed elsewhere
     * takes effect on the next tap.
     */
    public void showUCenter(View view) {
        AppContext appContext = (AppContext) getApplication();
        boolean isLogin = appContext.isLogin(DBManager.openUserDatabase());
        if (!isLogin) {
            showActivity(this, UserLoginActivity.class);
        } else {
            showActivity(this, UCenterActivity.class);
        }
    }

    public void showBBS(View view) {
        showActivity(this, BBSMainActivity.class);
    }

    /**
     * This and showYou open the same ActActivity and differ only in the act_catalog value they
     * pass.
     */
    public void showTuan(View view) {
        Intent intent = new Intent(this, ActActivity.class);
        intent.putExtra("act_catalog", Constant.WEB_CLIENT_TYPE_ACT_SCT);
        startActivity(intent);
    }

    public void showYou(View view) {
        Intent intent = new Intent(this, ActActivity.class);
        intent.putExtra("act_catalog", Constant.WEB_CLIENT_TYPE_ACT_ZMY);
        startActivity(intent);
    }

    public void showMovie(View view) {
        showActivity(this, MovieMainActivity.class);
    }

    public void showPhoneBook(View view) {
        UIHelper.showCommonLocalHtml(this, Constant.LOCAL_WEB_TYPE_PHONEBOOK);
    }

    /**
     * The stored user's uid is appended to the userid parameter when a user is present. With no
     * user, the URL ends right after "userid=", so the page is requested with an empty id.
     */
    public void showHSH(View view) {
        String uri_str = "http://portal.example/muserapi/user_store_list.php?userid=";
        AppContext appContext = (AppContext) getApplication();
        if(appContext.getUser_2()!=null){
            uri_str += appContext.getUser_2().getUid();
        }
        UIHelper.showCommonHtml(this, uri_str, Constant.WEB_CLIENT_TYPE_HSH);
    }

    /**
     * Follows the same pattern as showHSH, with the order page and the order client type.
     */
    public void showOrder(View view) {
        String uri_str = "http://portal.example/mnews/dingdan.php?userid=";
        AppContext appContext = (AppContext) getApplication();
        if(appContext.getUser_2()!=null){
            uri_str += appContext.getUser_2().getUid();
        }
        UIHelper.showCommonHtml(this, uri_str, Constant.WEB_CLIENT_TYPE_ORDER);
    }

    public void showFav(View view) {
        showActivity(this, FavoriteActivity.class);
    }

    /**
     * Requests current weather for a fixed city from the Baidu weather API, using the
     * application's shared cached KJHttp. Only onSuccess is overridden on the callback here.
     */
    private void getWeather() {
        KJHttp kjh = AppContext.getCachedHttp();
        // 发送http请求
        String requestUrl = "http://api.map.baidu.com/telematics/v3/weather?location="
                + URLEncoder.encode("十堰") + "&output=json&ak=";
        requestUrl += "YOUR_BAIDU_AK";
        kjh.urlGet(requestUrl, new StringCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    // Reads results[0].currentCity, then replaces m with weather_data[0]. As a
                    // result, both the description and the temperature below come from the first
                    // forecast entry. A missing key or array leads to a null or an exception,
                    // which lands in the catch block.
                    JSONObject m = JSON.parseObject(t).getJSONArray("results")
                            .getJSONObject(0);
                    String city = m.getString("currentCity");
                    m = m.getJSONArray("weather_data").getJSONObject(0);
                    String info = m.getString("weather");
                    // Picks the icon by testing the description's prefix in the order written
                    // below, and the first match wins. If nothing matches, the value stays 0.
                    // Example: a description starting with "雾" sets 18, which is fog_day_night,
                    // while an unlisted description shows clear_day.
                    int resItem = 0;
                    if (info.startsWith("晴")) {
                        resItem = 0;
                    } else if (info.startsWith("多云")) {
                        resItem = 1;
                    } else if (info.startsWith("阴")) {
                        resItem = 2;
                    } else if (info.startsWith("阵雨")) {
                        resItem = 3;
                    } else if (info.startsWith("雷阵雨")) {
                        resItem = 4;
                    } else if (info.startsWith("雷阵雨伴有冰雹")) {
                        resItem = 5;
                    } else if (info.startsWith("雨夹雪")) {
                        resItem = 6;
                    } else if (info.startsWith("小雨")) {
                        resItem = 7;
                    } else if (info.startsWith("中雨")) {
                        resItem = 8;
                    } else if (info.startsWith("大雨")) {
                        resItem = 9;
                    } else if (info.startsWith("暴雨")) {
                        resItem = 10;
                    } else if (info.startsWith("大暴雨")) {
                        resItem = 11;
                    } else if (info.startsWith("特大暴雨")) {
                        resItem = 12;
                    } else if (info.startsWith("阵雪")) {
                        resItem = 13;
                    } else if (info.startsWith("小雪")) {
                        resItem = 14;
                    } else if (info.startsWith("大雪")) {
                        resItem = 16;
                    } else if (info.startsWith("暴雪")) {
                        resItem = 17;
                    } else if (info.startsWith("雾")) {
                        resItem = 18;
                    } else if (info.startsWith("冻雨")) {
                        resItem = 19;
                    } else if (info.startsWith("沙尘暴")) {
                        resItem = 20;
                    } else if (info.startsWith("浮尘")) {
                        resItem = 29;
                    } else if (info.startsWith("扬沙")) {
                        resItem = 30;
                    } else if (info.startsWith("强沙尘暴")) {
                        resItem = 31;
                    } else if (info.startsWith("霾")) {
                        resItem = 32;
                    }
                    weatherImage.setImageResource(weatherResource[resItem]);
                    // Shows the city and temperature on two lines. The temperature is read from
                    // the weather_data entry that m now points at.
                    weatherInfo.setText(city + "\n"
                            + m.getString("temperature"));
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("获取天气失败!");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewPager != null)
            viewPager.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewPager != null)
            viewPager.startAutoScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The exit guard applies only to the back key, and only when KJActivityManager counts at
        // most one activity. Otherwise the key goes straight to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && KJActivityManager.create().getCount() <= 1) {
            // The first press, or any press more than 2000 ms after the last hint, shows the hint,
            // records the time and consumes the event. Example: a press at 10000 ms sets mExitTime
            // to 10000. A press at 11500 ms is only 1500 ms later, so it falls through to AppExit.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ViewInject.toast(getResources().getString(R.string.msg_app_exit));
                mExitTime = System.currentTimeMillis();
                return true;
            }
            // After AppExit returns, the method still continues to super.onKeyDown below.
            KJActivityManager.create().AppExit(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
