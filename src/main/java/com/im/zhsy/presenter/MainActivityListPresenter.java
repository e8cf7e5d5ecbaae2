/*
 * Runs the background requests the main screen fires, one method per endpoint, through the base
 * presenter's addSubscription. Most results are not passed to the view; they go into AppInfo's
 * cache, user record or live token, or, for the channel table, into SharedPreferences as JSON
 * lists. submitCircle is the only method that reports back to MainActivityView. The
 * login-dependent methods read AppInfo's login state each time they are called, so a uid is added
 * only while a user is logged in.
 */
package com.im.zhsy.presenter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiAdAllInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.ApiScoreListInfo;
import com.im.zhsy.model.ApiSearchInfo;
import com.im.zhsy.model.ApiTableListInfo;
import com.im.zhsy.model.ApiTimeListInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.model.PaperFromVO;
import com.im.zhsy.model.TableListInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.MainActivityView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.FileUtil;
import com.im.zhsy.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MainActivityListPresenter extends NewBasePresenter<MainActivityView> {

    private long lastTime;

    public MainActivityListPresenter(MainActivityView mView) {
        super(mView);
    }

    /**
     * Reports a push-message action to the server and ignores the response and any error.
     */
    public void postGeTui(ActionInfo info) {
        BaseRequest request = new BaseRequest();
        // The content id is always copied; the optional suburl, type and title are copied only
        // when non-empty, so absent values are left out of the request instead of being sent
        // blank.
        request.setContentid(info.getContentid());
        if (!StringUtils.isEmpty(info.getSuburl())) {
            request.setSuburl(info.getSuburl());
        }
        if (!StringUtils.isEmpty(info.getType())) {
            request.setType(info.getType());
        }
        if (!StringUtils.isEmpty(info.getTitle())) {
            request.setTitle(info.getTitle());
        }
        // The int action type is sent as a string, e.g. 3 becomes "3".
        request.setActiontype(info.getActiontype() + "");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        addSubscription(mApiService.postGeTui(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiBaseInfo info) {

            }
        });
    }

    /**
     * Fetches the ad and banner data for this screen density and caches the two banner parts
     * separately.
     */
    public void getAdAll() {
        DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();
        BaseRequest request = new BaseRequest();
        // Density is sent as its float text, e.g. 2.0 becomes "2.0", along with the fixed source
        // "android".
        request.setDensity(displayMetrics.density + "");
        request.setSource("android");
        Log.d("androidandroid", displayMetrics.density + "");
        addSubscription(mApiService.getAdAll(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiAdAllInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiAdAllInfo apiBaseInfo) {
                // Both lists are cached only for a non-null response with code 200; otherwise, and
                // on network error, the existing cache is kept.
                if (apiBaseInfo != null && apiBaseInfo.getCode() == 200) {

                    AppInfo.getInstance().saveCacheData(apiBaseInfo.getBanner());
                    AppInfo.getInstance().saveCacheData(apiBaseInfo.getAdbanner());
                }
            }
        });

    }

    /**
     * Requests the score index only for a logged-in user; when logged out, no request is sent.
     */
    public void getScoreIndex() {

        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            addSubscription(mApiService.getScoreIndex(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiScoreListInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(ApiScoreListInfo apiBaseInfo) {
                    // The qiandao part is cached without a response-code check.
                    AppInfo.getInstance().saveCacheData(apiBaseInfo.getQiandao());
                }
            });
        }

    }

    /**
     * Caches the whole search response without a code check; errors are dropped.
     */
    public void getSearchList() {
        addSubscription(mApiService.getSearchList(), new Subscriber<ApiSearchInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiSearchInfo apiBaseInfo) {
                AppInfo.getInstance().saveCacheData(apiBaseInfo);
            }
        });
    }


    /**
     * Caches the whole time-list response as it arrives; errors are dropped.
     */
    public void getTimeList() {
        addSubscription(mApiService.getTimeList(), new Subscriber<ApiTimeListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiTimeListInfo apiBaseInfo) {
                AppInfo.getInstance().saveCacheData(apiBaseInfo);
            }
        });

    }

    /**
     * Caches the Dianzibao result as received; errors are dropped.
     */
    public void getDianzibaoData() {
        addSubscription(mApiService.getDianzibao(), new Subscriber<PaperFromVO>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(PaperFromVO paperFromVO) {
                AppInfo.getInstance().saveCacheData(paperFromVO);
            }
        });
    }

    /**
     * Refreshes the stored user record from the server, and only while logged in.
     */
    public void getUserData() {
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            addSubscription(mApiService.getUserInfo(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiUserInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(ApiUserInfo apiBaseInfo) {
                    if (apiBaseInfo.getCode() == 200) {
                        // The bbssid and bbstoken held in the current local user record are copied
                        // into the fresh data before saving, so the saved record keeps those two
                        // values.
                        apiBaseInfo.getData().setBbssid(AppInfo.getInstance().getUserInfo().getBbssid());
                        apiBaseInfo.getData().setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
                        AppInfo.getInstance().saveUserInfo(apiBaseInfo.getData());
                    }

                }
            });
        }
    }

    /**
     * table list
     */
    public void getChannelData() {
        // Loads the channel table from the server and stores it through saveTableJson.
        addSubscription(mApiService.getHomeTableList(), new Subscriber<ApiTableListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // If the request fails, the bundled asset table.txt is parsed with Gson and stored
                // the same way; any read or parse exception is ignored, leaving the stored lists
                // unchanged.
                try {
                    InputStream inputStream = App.getInstance().getAssets().open("table.txt");
                    String discountContent = FileUtil.readStringFromInputStream(App.getInstance(), inputStream);
                    ApiTableListInfo listInfo = new Gson().fromJson(discountContent, ApiTableListInfo.class);
                    saveTableJson(listInfo);
                } catch (Exception e1) {

                }
            }

            @Override
            public void onNext(ApiTableListInfo apiBaseInfo) {
                saveTableJson(apiBaseInfo);
            }
        });
    }

    /**
     * Splits the channel table into three lists and saves each as JSON, but only when the table's
     * update time differs from the last one stored.
     */
    private void saveTableJson(ApiTableListInfo listInfo) {
        // With no stored time, the default is the current millis as a string, which is compared
        // with the table's update time. If they differ, the lists are written.
        String serverTime = (String) SharedPreferencesUtils.getParam("updateChanneltime", System.currentTimeMillis() + "");
        List<MainChainnelInfo> selectList = new ArrayList<>();
        List<MainChainnelInfo> allList = new ArrayList<>();
        List<MainChainnelInfo> xianshiList = new ArrayList<>();
        // Example: stored "1700" and updatetime 1700 give equal strings, so nothing is rewritten;
        // updatetime 1800 would trigger a rewrite.
        if (!serverTime.equals(listInfo.getUpdatetime() + "")) {
            // The new time is stored before the code check, so a non-200 response with a new time
            // is recorded even though no lists are written.
            SharedPreferencesUtils.setParam("updateChanneltime", listInfo.getUpdatetime() + "");
            if (listInfo.getCode() == 200) {
                for (TableListInfo tableListInfo : listInfo.getListv()) {
                    for (MainChainnelInfo info : tableListInfo.getList()) {
                        // Fixed channels (fixed == 1) go to the selected list whatever their type.
                        // Of the rest, type "xsqbm" goes to its own list and every other type goes
                        // to the general list.
                        if (info.getFixed() == 1) {
                            selectList.add(info);
                        } else {
                            if (info.getType().equals("xsqbm")) {
                                xianshiList.add(info);
                            } else {
                                allList.add(info);
                            }
                        }
                    }
                }
                // Each list is serialized even when empty, so an empty group is saved as "[]" and
                // replaces the older value.
                String selectjson = new Gson().toJson(selectList);
                String alljson = new Gson().toJson(allList);
                String xianshijson = new Gson().toJson(xianshiList);
                SharedPreferencesUtils.setParam("selectJson", selectjson);
                SharedPreferencesUtils.setParam("newsselectJson", alljson);
                SharedPreferencesUtils.setParam("otherselectJson", xianshijson);
            }
        }
    }

    /**
     * Posts a circle submission built by the caller and reports the outcome to the view.
     */
    public void submitCircle(BaseRequest request) {
        addSubscription(mApiService.postDynamicStore(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure shows a fixed toast, and the view is not told.
                BaseTools.showToast("提交错误，请重新提交");
            }

            @Override
            public void onNext(ApiBaseInfo info) {
                // Only code 200 reaches onCircleSubmitSuccess; any other code shows the server's
                // retinfo as a toast.
                if (info.getCode() == 200) {
                    mView.onCircleSubmitSuccess(info, info.getRetinfo());
                } else {
                    BaseTools.showToast(info.getRetinfo());
                }
            }
        });
    }

    /**
     * Fetches the app config, with a uid when logged in, and caches any non-null response without
     * a code check.
     */
    public void getConfig() {
        BaseRequest request = new BaseRequest();
        if (AppInfo.getInstance().isLogin())
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        addSubscription(mApiService.getConfig(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiConfigInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiConfigInfo apiBaseInfo) {
                if (apiBaseInfo != null) {
                    AppInfo.getInstance().saveCacheData(apiBaseInfo);
                }
            }
        });
    }

    /**
     * Gets the live token; the openid is the user's uid when logged in, else the fixed text
     * "android".
     */
    public void getGdyLogin(Context context) {
        BaseRequest request = new BaseRequest();
        if (!AppInfo.getInstance().isLogin()) {
            request.setOpenid("android");
        } else {
            request.setOpenid(AppInfo.getInstance().getUserInfo().getUid());
        }
        addSubscription(mApiService.livelogin(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiBaseInfo apiBaseInfo) {
                if (apiBaseInfo != null) {
                    // Any non-null response's token is saved, with no code check.
                    AppInfo.getInstance().savaLiveToken(apiBaseInfo.getToken());
                }
            }
        });
    }

    public void getActivityInfo() {
        BaseRequest request = new BaseRequest();
        // The activity id "5" is always set; the uid only when logged in.
        request.setId(5 + "");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        addSubscription(mApiService.getActivityInfo(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiActivityInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiActivityInfo apiActivityInfo) {
                // Activity data is cached only on code 200; errors and other codes leave the cache
                // as it is.
                if (apiActivityInfo.getCode() == 200) {
                    AppInfo.getInstance().saveCacheData(apiActivityInfo.getData());
                }
            }
        });
    }

}
