/*
 * Wraps each server call the app makes in a method on one shared enum constant. Each method builds
 * a BaseRequest from its arguments and often adds the uid of the current user from AppInfo. It
 * then passes the request, a fixed endpoint and a response class to HttpSender's get or post. The
 * CMJsonCallback reply may show a toast, show a score toast for a positive score, post a
 * RefreshEvent or UserEvent on the default EventBus, cache the bean in AppInfo, or forward the
 * bean or error text to a caller-supplied ResultInterface. Some methods read the uid without a
 * login check, so they expect AppInfo to already hold user info.
 */
package com.im.zhsy.util;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.JpushManager;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.fragment.UserSupplementFragment;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.ApiActivityCheckInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiHouseListInfo;
import com.im.zhsy.model.ApiUidInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * A single-constant enum works as a process-wide singleton, so callers reach every method through
 * HttpUtil.instance.
 */
public enum HttpUtil {

    instance;

    //视频播放计数
    public void vedioRead(String id, int secondTotal, boolean recond) {
        // Sends the view report as a GET. The video length goes only when recond is true, e.g.
        // secondTotal 95 is sent as "95". The uid is added only when logged in, so logged-out
        // plays still send a request, just without a uid.
        BaseRequest req = new BaseRequest();
        req.setContentid(id);
        if (recond) {
            req.setVideo_length(secondTotal + "");
        }
        if (AppInfo.getInstance().isLogin()) {
            req.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpSender.getInstance(App.getInstance())
                .get("https://app.site.example/index.php?s=/Api/Newsv3/newsPv", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        // Only a positive score shows the score toast; a score of zero or less
                        // leaves the UI unchanged.
                        if (bean.getScore() > 0) {
                            BaseTools.showScoreToast(bean.getScore());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }


    //举报圈子
    public void reportCircle(String cid, String tuid) {
        // Reads the uid with no login check. The server's retinfo text is toasted whatever the
        // reply code.
        BaseRequest req = new BaseRequest();
        req.setUid(AppInfo.getInstance().getUserInfo().getUid());
        req.setTuid(tuid);
        req.setContentid(cid);
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Public/report", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        BaseTools.showToast(bean.getRetinfo());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    //删除动态
    public void deleteCircle(String ids, ResultInterface result) {
        // The ids string is passed through as given, and from is fixed to "dynamic". Like
        // reportCircle, this expects user info to be present.
        BaseRequest req = new BaseRequest();
        req.setUid(AppInfo.getInstance().getUserInfo().getUid());
        req.setFrom("dynamic");
        req.setIds(ids);
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Dynamic/del", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        // The caller gets every reply before the code is checked, so it must test
                        // getCode itself. Only code 200 posts a RefreshEvent for subscribers and
                        // shows the success toast.
                        result.success(bean);
                        if (bean.getCode() == 200) {
                            EventBus.getDefault().post(new RefreshEvent());
                            BaseTools.showToast("删除成功");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Transport errors are toasted here and also passed to result.error, so
                        // callers need not toast them again.
                        BaseTools.showToast(msg);
                        result.error(msg);
                    }
                });
    }

    //回复动态或者评论
    public void replyData(BaseRequest req, ResultInterface result) {
        // The caller builds the whole request; unlike most methods here, no uid is added.
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Dynamic/reply", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        // Only code 200 reaches result.success, after any score toast. Any other
                        // code only toasts retinfo. Neither that path nor onError calls result, so
                        // the caller is not told about a failure.
                        if (bean.getCode() == 200) {
                            if (bean.getScore() > 0) {
                                BaseTools.showScoreToast(bean.getScore());
                            }
                            result.success(bean);
                        } else {
                            BaseTools.showToast(bean.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        BaseTools.showToast(msg);
                    }
                });
    }

    //关注用户
    public void follow(String fuid, ResultInterface resultInterface) {
        // Because cancel is fixed to "0", this method only sends follow requests. Success is
        // forwarded only on code 200, as in replyData.
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setFuid(fuid);
        request.setCancel("0");
        HttpSender.getInstance(App.getInstance()).
                post("https://app.site.example/index.php?s=/Api/UserFollow/follow", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        if (bean.getCode() == 200) {
                            resultInterface.success(bean);
                        } else {
                            BaseTools.showToast(bean.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        BaseTools.showToast(msg);
                    }
                });
    }

    //点赞或取消赞
    public void praiseCircle(int ifpraise, String id, ResultInterface resultInterface) {
        // ifpraise is sent as decimal text, e.g. 1 becomes "1". type is fixed to "0", and the uid
        // is added only when logged in.
        BaseRequest req = new BaseRequest();
        req.setId(id);
        req.setIfpraise(ifpraise + "");
        req.setType("0");
        if (AppInfo.getInstance().isLogin()) {
            req.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Dynamic/praise", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        // Neither the score toast nor result.success depends on the reply code, so
                        // the caller must inspect it.
                        if (bean.getScore() > 0) {
                            BaseTools.showScoreToast(bean.getScore());
                        }
                        resultInterface.success(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        BaseTools.showToast(msg);
                        resultInterface.error(msg);
                    }
                });
    }


    //关注或取消关注圈子
    public void followCircle(int cancelId, String cid, ResultInterface result) {

        // cancelId is sent as text in the cancel field, so one call either follows or unfollows
        // depending on its value. Replies and errors go straight to the caller, with no toasts
        // here.
        BaseRequest req = new BaseRequest();
        req.setUid(AppInfo.getInstance().getUserInfo().getUid());
        req.setCid(cid);
        req.setCancel(cancelId + "");
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Circle/follow", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        result.success(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        result.error(msg);
                    }
                });
    }

    //评论资讯或直播
    public void replyNewsOrLive(BaseRequest req, ResultInterface result) {
        // As in replyData, the caller builds the request. Here, though, result.success runs for
        // every reply, and the score toast shows only on code 200.
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Article/artReply/", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        result.success(bean);
                        if (bean.getCode() == 200) {
                            if (bean.getScore() > 0) {
                                BaseTools.showScoreToast(bean.getScore());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        BaseTools.showToast(msg);
                        result.error(msg);
                    }
                });
    }

    //检查活动
    public void checkActivity(String suburl, String fromid, ResultInterface result) {
        // When logged out, this returns before any request and without calling result, so the
        // caller's callbacks never fire.
        if (!AppInfo.getInstance().isLogin()) {
            return;
        }
        BaseRequest req = new BaseRequest();
        req.setUid(AppInfo.getInstance().getUserInfo().getUid());
        req.setFromid(fromid);
        req.setSuburl(suburl);
        HttpSender.getInstance(App.getInstance())
                .get("https://app.site.example/index.php?s=/Api/Activity/chkhave", ApiActivityCheckInfo.class, req, new CMJsonCallback<ApiActivityCheckInfo>() {
                    @Override
                    public void onSuccess(ApiActivityCheckInfo bean) {
                        result.success(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        BaseTools.showToast(msg);
                        result.error(msg);
                    }
                });
    }

    //更新用户位置
    public void updateUserLocation(double lat, double lng) {
        // Coordinates go as Java's default double text, e.g. 30.5 becomes "30.5". The uid is read
        // with no login check, and the reply is not used.
        BaseRequest req = new BaseRequest();
        req.setLat(lat + "");
        req.setLng(lng + "");
        req.setUid(AppInfo.getInstance().getUserInfo().getUid());
        HttpSender.getInstance(App.getInstance())
                .get("https://app.site.example/index.php?s=/Api/Loginv3/UpdatePosition", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    public void addTuiClick(ActionInfo info) {
        // Copies suburl, type and title only when they are non-empty, so empty values stay unset
        // on the request. actiontype is always sent as text, and the uid only when logged in.
        BaseRequest req = new BaseRequest();
        req.setContentid(info.getContentid());
        if (!StringUtils.isEmpty(info.getSuburl())) {
            req.setSuburl(info.getSuburl());
        }
        if (!StringUtils.isEmpty(info.getType())) {
            req.setType(info.getType());
        }
        if (!StringUtils.isEmpty(info.getTitle())) {
            req.setTitle(info.getTitle());
        }
        req.setActiontype(info.getActiontype() + "");
        if (AppInfo.getInstance().isLogin()) {
            req.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }

        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Public/sendPushrLog", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    public void getBannerData() {
        // Sends an empty BaseRequest. On success, the whole AdAllInfo is stored in AppInfo's cache
        // without checking the reply code.
        HttpSender.getInstance(App.getInstance())
                .get("https://app.site.example/index.php?s=/Api/banner/index_new", AdAllInfo.class, new BaseRequest(), new CMJsonCallback<AdAllInfo>() {
                    @Override
                    public void onSuccess(AdAllInfo bean) {
                        AppInfo.getInstance().saveCacheData(bean);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }


    public void loginOneKey(String accessCode, String accessToken) {
        // Sends the access code and token as gyuid and gytoken. On code 200 it stores the returned
        // user and updates push and login state; otherwise it toasts retinfo.
        BaseRequest req = new BaseRequest();
        req.setGyuid(accessCode);
        req.setGytoken(accessToken);
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Loginv3/onkeylogin", ApiUserInfo.class, req, new CMJsonCallback<ApiUserInfo>() {
                    @Override
                    public void onSuccess(ApiUserInfo bean) {
                        if (bean.getCode() == 200) {
                            BaseTools.showToast("登录成功");
                            // Order matters here. The user info is saved first because the alias
                            // call below reads the uid back from AppInfo, not from the bean. The
                            // UserEvent that follows tells subscribers the login state changed.
                            AppInfo.getInstance().saveUserInfo(bean.getData());
                            JpushManager.instance.setAlias(App.getInstance(),AppInfo.getInstance().getUserInfo().getUid());
                            EventBus.getDefault().post(new UserEvent());
                            JpushUtil.login(bean.getData());
                            if (bean.getData().getIs_new_user() == 1) {//新用户弹出信息补全界面
                                SharedFragmentActivity.startFragmentActivity(App.getInstance(), UserSupplementFragment.class, null);
                            }

                        } else {
                            BaseTools.showToast(bean.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        BaseTools.showToast(msg);
                    }
                });
    }

    public void getRecommentHouseData() {
        // Uses a separate house host, where act picks the operation. The list is cached only when
        // the reply is non-null and its status flag is true.
        BaseRequest req = new BaseRequest();
        req.setAct("indexEsf");
        HttpSender.getInstance(App.getInstance())
                .get("http://house-api.example/esf.php", ApiHouseListInfo.class, req, new CMJsonCallback<ApiHouseListInfo>() {
                    @Override
                    public void onSuccess(ApiHouseListInfo bean) {
                        if (bean != null && bean.isStatus()) {
                            AppInfo.getInstance().saveCacheData(bean);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    public void houseTelStatistics(String id) {
        // Uses the same host as getRecommentHouseData, with act countCall and the listing id. The
        // reply is not used.
        BaseRequest req = new BaseRequest();
        req.setAct("countCall");
        req.setId(id);
        HttpSender.getInstance(App.getInstance())
                .get("http://house-api.example/esf.php", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //通过bbsid  获取uid
    public void getUidByBbsuid(String bbsuid, ResultInterface result) {
        // Sends only the bbsuid. The ApiUidInfo bean or the error text goes straight to the
        // caller.
        BaseRequest req = new BaseRequest();
        req.setBbsuid(bbsuid);
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/User/getUidByBbsuid", ApiUidInfo.class, req, new CMJsonCallback<ApiUidInfo>() {
                    @Override
                    public void onSuccess(ApiUidInfo bean) {
                        result.success(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        result.error(msg);
                    }
                });
    }

    //推荐或取消推荐圈子
    public void recommentCircle(String id, ResultInterface result) {
        // Sends only the content id, so the server decides whether this adds or removes the
        // recommendation. The caller gets every reply, and a RefreshEvent is posted only on code
        // 200.
        BaseRequest req = new BaseRequest();
        req.setContentid(id);
        HttpSender.getInstance(App.getInstance())
                .post("https://app.site.example/index.php?s=/Api/Dynamic/changeRecommend", ApiBaseInfo.class, req, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo bean) {
                        result.success(bean);
                        if (bean.getCode() == 200) {
                            EventBus.getDefault().post(new RefreshEvent());
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }


    /**
     * Callback taken by the methods above that accept a result. Those methods declare it as a raw
     * type, so the bean arrives as whatever response class the method asked for, e.g. ApiUidInfo
     * from getUidByBbsuid or ApiActivityCheckInfo from checkActivity.
     */
    public interface ResultInterface<T extends BaseInfo> {
        void success(T bean);

        void error(String msg);
    }
}
