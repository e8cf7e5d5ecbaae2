/*
 * Declares the app's HTTP endpoints as a Retrofit service interface; Retrofit builds the
 * implementation, and each method returns an RxJava 1 Observable that yields the response body
 * decoded into the named model type. Nearly every call takes its arguments as a HashMap of query
 * parameters, including the POST calls, so those requests put their data in the URL rather than in
 * a form body. Each annotation holds an absolute address across several hosts, so no base URL is
 * prefixed. Some addresses are shared, for example Newsv4/detail decodes into both ApiNewsInfo and
 * ApiPhotoInfo, so the caller's parameters decide which shape the server returns.
 */
package com.im.zhsy.api;

import com.im.zhsy.model.ApiActivityCheckInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiActivityListInfo;
import com.im.zhsy.model.ApiActivityMoneyWithDrawalListInfo;
import com.im.zhsy.model.ApiAdAllInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCircleInfo;
import com.im.zhsy.model.ApiCircleListInfo;
import com.im.zhsy.model.ApiCircleReplyListInfo;
import com.im.zhsy.model.ApiCircleUserLookListInfo;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.ApiCommunityDetailInfo;
import com.im.zhsy.model.ApiCommunityListInfo;
import com.im.zhsy.model.ApiCommunityOldListInfo;
import com.im.zhsy.model.ApiCommunityTableListInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.ApiDianziDataInfo;
import com.im.zhsy.model.ApiFormTagInfo;
import com.im.zhsy.model.ApiFormTagListInfo;
import com.im.zhsy.model.ApiFriendInfo;
import com.im.zhsy.model.ApiHistoryListInfo;
import com.im.zhsy.model.ApiHouseActivityListInfo;
import com.im.zhsy.model.ApiHouseDetailInfo;
import com.im.zhsy.model.ApiHouseDongtaiListInfo;
import com.im.zhsy.model.ApiHouseListInfo;
import com.im.zhsy.model.ApiHousePhotoListInfo;
import com.im.zhsy.model.ApiHouseUnitDetailInfo;
import com.im.zhsy.model.ApiHouseUnitListInfo;
import com.im.zhsy.model.ApiLeaderInfo;
import com.im.zhsy.model.ApiLeaderListInfo;
import com.im.zhsy.model.ApiLiveDtailInfo;
import com.im.zhsy.model.ApiLiveInfo;
import com.im.zhsy.model.ApiLiveListInfo;
import com.im.zhsy.model.ApiLocalCommunityInfo;
import com.im.zhsy.model.ApiLocalCommunityListInfo;
import com.im.zhsy.model.ApiNewsContentInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.ApiPhotoInfo;
import com.im.zhsy.model.ApiPopupInfo;
import com.im.zhsy.model.ApiPostChatAndPostInfoInfo;
import com.im.zhsy.model.ApiPostChatListInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostConditionInfo;
import com.im.zhsy.model.ApiPostInfo;
import com.im.zhsy.model.ApiPostJobInfo;
import com.im.zhsy.model.ApiPostJobListInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.ApiPostRecordListInfo;
import com.im.zhsy.model.ApiPostTalentInfo;
import com.im.zhsy.model.ApiPostTalentListInfo;
import com.im.zhsy.model.ApiPostTalentWorkInfo;
import com.im.zhsy.model.ApiPostVisitUserListInfo;
import com.im.zhsy.model.ApiRecommentListInfo;
import com.im.zhsy.model.ApiReplyListInfo;
import com.im.zhsy.model.ApiScoreListInfo;
import com.im.zhsy.model.ApiSearchDataInfo;
import com.im.zhsy.model.ApiSearchInfo;
import com.im.zhsy.model.ApiSecondHouseDetailInfo;
import com.im.zhsy.model.ApiSpecialTopicInfo;
import com.im.zhsy.model.ApiTableLinkInfo;
import com.im.zhsy.model.ApiTableListInfo;
import com.im.zhsy.model.ApiTableVedioListInfo;
import com.im.zhsy.model.ApiTimeListInfo;
import com.im.zhsy.model.ApiTopicInfo;
import com.im.zhsy.model.ApiTopicListInfo;
import com.im.zhsy.model.ApiUidInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.ApiUserListInfo;
import com.im.zhsy.model.ApiUserReplyInfo;
import com.im.zhsy.model.ApiUserReplyListInfo;
import com.im.zhsy.model.ApiVersionInfo;
import com.im.zhsy.model.ApiWetherListInfo;
import com.im.zhsy.model.PaperFromVO;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * A Retrofit instance must have an RxJava 1 call adapter registered to create this interface, and
 * a converter that can build the model classes; otherwise creating or calling a method fails.
 * Query map entries are added after any query already in the address, so getFormTagList asks for
 * orderby=perforapp plus each map entry. Retrofit rejects a map that holds a null key or a null
 * value. A HashMap keeps no fixed order, so the order of parameters in the URL may change between
 * calls. getDianziBaoDetail takes the whole address from its argument. upload sends its one file
 * part as a multipart POST.
 */
public interface ApiService {

    /**
     * 用户信息
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Loginv3/modifyothv3")
    Observable<ApiUserInfo> getUserInfo(@QueryMap HashMap<String, String> params);

    /**
     * 更新用户信息
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Loginv3/modifyothv3")
    Observable<ApiUserInfo> updateUserInfo(@QueryMap HashMap<String, String> params);

    /**
     * 好友列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Loginv3/FriendsList")
    Observable<ApiUserListInfo> getUserInfoList(@QueryMap HashMap<String, String> params);

    /**
     * 更新用户位置
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Loginv3/UpdatePosition")
    Observable<ApiBaseInfo> updatePosition(@QueryMap HashMap<String, String> params);

    /**
     * 用户操作记录
     */
    @GET("https://api.citynews.example/index.php?s=/Api/User/actionLog")
    Observable<ApiHistoryListInfo> getUserLog(@QueryMap HashMap<String, String> params);

    /**
     * 搜索关键字列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Search/getKeywords")
    Observable<ApiSearchInfo> getSearchList();

    /**
     * 版本更新
     */
    @GET("https://api.citynews.example/index.php?s=/Api/index/version")
    Observable<ApiVersionInfo> getVersion();

    /**
     * 搜索结果
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Search/index/")
    Observable<ApiSearchDataInfo> getSearchKeyword(@QueryMap HashMap<String, String> params);

    /**
     * 稿件评论
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Article/artReply/")
    Observable<ApiBaseInfo> postNewsDetailReply(@QueryMap HashMap<String, String> params);

    /**
     * 评论列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Article/index/")
    Observable<ApiReplyListInfo> getReplyList(@QueryMap HashMap<String, String> params);

    /**
     * 评论赞
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Article/replypraise/")
    Observable<ApiBaseInfo> posZan(@QueryMap HashMap<String, String> params);

    /**
     * 稿件列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Newsv4/index")
    Observable<ApiNewsListInfo> getNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 稿件详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Newsv4/detail")
    Observable<ApiNewsInfo> getNewsDetail(@QueryMap HashMap<String, String> params);

    /**
     * 图集详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Newsv4/detail")
    Observable<ApiPhotoInfo> getPhotoDetail(@QueryMap HashMap<String, String> params);

    /**
     * 直播浏览量
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Liveplay/livespv")
    Observable<ApiBaseInfo> read(@QueryMap HashMap<String, String> params);

    /**
     * 稿件阅读
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Newsv3/newsPv")
    Observable<ApiBaseInfo> readDetail(@QueryMap HashMap<String, String> params);

    /**
     * 导航列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/category/indexv5")
    Observable<ApiTableListInfo> getHomeTableList();

    /**
     * 首页导航列表
     */
    @GET("https://api.citynews.example/index.php?s=/Home/Newsv2/Navigat")
    Observable<ApiTableLinkInfo> getTableLinkList();

    /**
     * 电子报类型
     */
    @GET("https://api.citynews.example/index.php?s=/Home/Epaper/papertype")
    Observable<PaperFromVO> getDianzibao();

    /**
     * 电子报list
     */
    @GET("https://api.citynews.example/index.php?s=/Home/Epaper/EpaperList/")
    Observable<ApiDianziDataInfo> getDianzibao(@QueryMap HashMap<String, String> params);

    /**
     * 电子报日期列表
     */
    @GET("https://api.citynews.example/index.php?s=/Home/Epaper/newspaperdate")
    Observable<ApiTimeListInfo> getTimeList();

    /**
     * 电子报稿件详情
     *
     * @param url 完整地址
     */
    @GET
    Observable<ApiNewsInfo> getDianziBaoDetail(@Url String url);

    /**
     * 圈社详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Circle/show")
    Observable<ApiLocalCommunityInfo> getLocalCommunity(@QueryMap HashMap<String, String> params);

    /**
     * 圈社列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Circle")
    Observable<ApiLocalCommunityListInfo> getLocalCommunityList(@QueryMap HashMap<String, String> params);

    /**
     * 推荐列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Navrcmd")
    Observable<ApiRecommentListInfo> getRecommentList(@QueryMap HashMap<String, String> params);

    /**
     * 政务新闻列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Special/zw_newslist")
    Observable<ApiNewsListInfo> getZhengwuNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 视频导航列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/category/appcatev3")
    Observable<ApiTableVedioListInfo> getVedioList(@QueryMap HashMap<String, String> params);

    /**
     * 视频频道新闻列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Newsv4/vediodetail")
    Observable<ApiNewsListInfo> getVedioNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 本地新闻列表
     */
    @GET("http://local.citynews.example/index.php?s=/Home/Newsv2/sytt_news_list")
    Observable<ApiNewsListInfo> getXianshiNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 本地新闻详情
     */
    @GET("https://local.citynews.example/index.php?s=/Home/Newsv2/sytt_news_detail")
    Observable<ApiNewsInfo> getNewsLocalDetail(@QueryMap HashMap<String, String> params);

    /**
     * 专题新闻列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Special/newslist")
    Observable<ApiNewsListInfo> getSpecialNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 用户回复
     */
    @GET("https://api.citynews.example/index.php?s=/Api/UserFollow")
    Observable<ApiUserReplyInfo> getUserReply(@QueryMap HashMap<String, String> params);

    /**
     * 用户回复列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/UserFollow/show")
    Observable<ApiUserReplyListInfo> getUserReplyList(@QueryMap HashMap<String, String> params);


    /**
     * 关注用户
     */
    @POST("https://api.citynews.example/index.php?s=/Api/UserFollow/follow")
    Observable<ApiBaseInfo> postUserFollow(@QueryMap HashMap<String, String> params);

    /**
     * 房源列表
     */
    @GET("http://housing.partner.example/esf.php")
    Observable<ApiHouseListInfo> getHouseList(@QueryMap HashMap<String, String> params);

    /**
     * 房产首页
     */
    @GET("http://housing.partner.example/esf.php")
    Observable<ApiBaseInfo> getHouseIndex(@QueryMap HashMap<String, String> params);

    /**
     * 二手房列表
     */
    @GET("http://housing.partner.example/esf_list.php")
    Observable<ApiHouseListInfo> getHouseSecond(@QueryMap HashMap<String, String> params);

    /**
     * 楼盘详情
     */
    @GET("http://housing.partner.example/house.php")
    Observable<ApiHouseDetailInfo> getHouseDetail(@QueryMap HashMap<String, String> params);

    /**
     * 新房详情
     */
    @GET("http://housing.partner.example/house.php")
    Observable<ApiSecondHouseDetailInfo> getNewHouseDetail(@QueryMap HashMap<String, String> params);

    /**
     * 租房详情
     */
    @GET("http://housing.partner.example/cz.php")
    Observable<ApiSecondHouseDetailInfo> getRentHouseDetail(@QueryMap HashMap<String, String> params);

    /**
     * 二手房详情
     */
    @GET("http://housing.partner.example/esf.php")
    Observable<ApiSecondHouseDetailInfo> getSecondHouseDetail(@QueryMap HashMap<String, String> params);

    /**
     * 楼盘动态
     */
    @GET("http://housing.partner.example/house.php")
    Observable<ApiHouseDongtaiListInfo> getHouseDongTai(@QueryMap HashMap<String, String> params);

    /**
     * 楼盘活动
     */
    @GET("http://housing.partner.example/active_list.php")
    Observable<ApiHouseActivityListInfo> getHouseActivityList(@QueryMap HashMap<String, String> params);

    /**
     * 楼盘相册
     */
    @GET("http://housing.partner.example/house_album.php")
    Observable<ApiHousePhotoListInfo> getHousePhotoList(@QueryMap HashMap<String, String> params);

    /**
     * 户型详情
     */
    @GET("http://housing.partner.example/house_units.php")
    Observable<ApiHouseUnitDetailInfo> getHouseUnit(@QueryMap HashMap<String, String> params);

    /**
     * 户型列表
     */
    @GET("http://housing.partner.example/house_units.php")
    Observable<ApiHouseUnitListInfo> getHouseUnitList(@QueryMap HashMap<String, String> params);

    /**
     * 新房列表
     */
    @GET("http://housing.partner.example/house_list.php")
    Observable<ApiHouseListInfo> getHouseNew(@QueryMap HashMap<String, String> params);

    /**
     * 租房列表
     */
    @GET("http://housing.partner.example/rent_list.php")
    Observable<ApiHouseListInfo> getHouseRent(@QueryMap HashMap<String, String> params);

    /**
     * 公共配置
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Public/config")
    Observable<ApiConfigInfo> getConfig(@QueryMap HashMap<String, String> params);

    /**
     * 天气
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Public/weather")
    Observable<ApiWetherListInfo> getWetherInfo(@QueryMap HashMap<String, String> params);

    /**
     * 微信登录绑定
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Loginv3/bindweixin")
    Observable<ApiBaseInfo> bindweixin(@QueryMap HashMap<String, String> params);

    /**
     * 登录
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Loginv3/signInv3")
    Observable<ApiUserInfo> login(@QueryMap HashMap<String, String> params);

    /**
     * 发送验证码
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Loginv3/getsmscodev3")
    Observable<ApiBaseInfo> sendcode(@QueryMap HashMap<String, String> params);

    /**
     * 修改密码
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Loginv3/modifypwv3")
    Observable<ApiCodeInfo> postPass(@QueryMap HashMap<String, String> params);

    /**
     * 一键登录
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Loginv3/onkeylogin")
    Observable<ApiUserInfo> postOnekeyLogin(@QueryMap HashMap<String, String> params);

    /**
     * 领导详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/leader/show")
    Observable<ApiLeaderInfo> getLeaderDetail(@QueryMap HashMap<String, String> params);

    /**
     * 领导列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/leader")
    Observable<ApiLeaderListInfo> getLeaderList(@QueryMap HashMap<String, String> params);

    /**
     * 积分列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/score/index")
    Observable<ApiScoreListInfo> getScoreList(@QueryMap HashMap<String, String> params);

    /**
     * 签到
     */
    @GET("https://api.citynews.example/index.php?s=/Api/score/signin")
    Observable<ApiBaseInfo> getScoreSignin(@QueryMap HashMap<String, String> params);

    /**
     * 积分首页
     */
    @GET("https://api.citynews.example/index.php?s=/Api/score/index")
    Observable<ApiScoreListInfo> getScoreIndex(@QueryMap HashMap<String, String> params);

    /**
     * 专题列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Special/getList/")
    Observable<ApiSpecialTopicInfo> getSpecialList(@QueryMap HashMap<String, String> params);

    /**
     * 话题列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Topic")
    Observable<ApiTopicListInfo> getTopicList(@QueryMap HashMap<String, String> params);

    /**
     * 话题详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Topic/show")
    Observable<ApiTopicInfo> getTopicDetail(@QueryMap HashMap<String, String> params);

    /**
     * 专题详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Special/detail")
    Observable<ApiSpecialTopicInfo> getSpecialDetail(@QueryMap HashMap<String, String> params);

    /**
     * 广告列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/banner/index_new")
    Observable<ApiAdAllInfo> getAdAll(@QueryMap HashMap<String, String> params);

    /**
     * 弹出广告页
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Banner/tanchu")
    Observable<ApiPopupInfo> getPopupAll();

    /**
     * 举报
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Public/report")
    Observable<ApiBaseInfo> postReport(@QueryMap HashMap<String, String> params);

    /**
     * 关注用户列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/UserFollow/followUserList")
    Observable<ApiUserListInfo> getFollowUserList(@QueryMap HashMap<String, String> params);

    /**
     * 关注
     */
    @GET("https://api.citynews.example/index.php?s=/Api/UserFollow/follow")
    Observable<ApiBaseInfo> getFollow(@QueryMap HashMap<String, String> params);

    /**
     * 动态新闻列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/dynamic/newslist")
    Observable<ApiNewsListInfo> getDynamicNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 记者列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Newsman/reporterlist")
    Observable<ApiUserListInfo> getNewsManList(@QueryMap HashMap<String, String> params);

    /**
     * 推送消息列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/jpush/index")
    Observable<ApiNewsListInfo> getJpushList(@QueryMap HashMap<String, String> params);

    /**
     * 粉丝列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/UserFollow/fans")
    Observable<ApiFriendInfo> getFansList(@QueryMap HashMap<String, String> params);

    /**
     * 关注列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/UserFollow/followers")
    Observable<ApiFriendInfo> getFollowList(@QueryMap HashMap<String, String> params);

    /**
     * 论坛关注
     */
    @GET("https://forum.citynews.example/appapiv2/joinfollow.php")
    Observable<ApiBaseInfo> getBbsFollow(@QueryMap HashMap<String, String> params);

    /**
     * 作者新闻列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Newsv4/newslist")
    Observable<ApiNewsListInfo> getAuthorNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 帖子列表
     */
    @GET("https://forum.citynews.example/appapiv2/thread.php")
    Observable<ApiCommunityListInfo> getCommunityList(@QueryMap HashMap<String, String> params);

    /**
     * 帖子推荐
     */
    @GET("https://forum.citynews.example/appapiv2/thread_recommand.php")
    Observable<ApiCommunityOldListInfo> getCommunnityOldList(@QueryMap HashMap<String, String> params);

    /**
     * 帖子版块
     */
    @GET("https://forum.citynews.example/appapiv2/board.php")
    Observable<ApiCommunityTableListInfo> getCommunityTableList(@QueryMap HashMap<String, String> params);

    /**
     * 帖子搜索
     */
    @GET("https://forum.citynews.example/appapiv2/search.php")
    Observable<ApiCommunityListInfo> getCommunitySearchList(@QueryMap HashMap<String, String> params);

    /**
     * 帖子详情
     */
    @GET("https://forum.citynews.example/appapiv2/threadview.php")
    Observable<ApiCommunityDetailInfo> getCommunityDetail(@QueryMap HashMap<String, String> params);

    /**
     * 首页版块推荐
     */
    @GET("https://forum.citynews.example/appapiv2/thread_recommand.php")
    Observable<ApiCommunityListInfo> getFormCommentList(@QueryMap HashMap<String, String> params);

    /**
     * 根据论坛uid获取uid
     */
    @GET("https://api.citynews.example/index.php?s=/Api/User/getUidByBbsuid")
    Observable<ApiUidInfo> getUidInfo(@QueryMap HashMap<String, String> params);

    /**
     * 我的帖子
     */
    @GET("https://forum.citynews.example/bbsapi/mytopic.php")
    Observable<ApiCommunityListInfo> getCommunityMyList(@QueryMap HashMap<String, String> params);


    /**
     * 标签列表
     */
    @GET("https://forum.citynews.example/bbsapi/mytags/index.php?orderby=perforapp")
    Observable<ApiFormTagListInfo> getFormTagList(@QueryMap HashMap<String, String> params);

    /**
     * 部门列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/forum/department")
    Observable<ApiFormTagListInfo> getFormUnitList(@QueryMap HashMap<String, String> params);

    /**
     * 版块标签详情
     */
    @GET("https://forum.citynews.example/appapiv2/forumtagsreply.php")
    Observable<ApiFormTagInfo> getCommunityFormDetail(@QueryMap HashMap<String, String> params);

    /**
     * 动态点赞
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Dynamic/praise")
    Observable<ApiBaseInfo> postDynamicPraise(@QueryMap HashMap<String, String> params);

    /**
     * 动态评论 回复评论
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Dynamic/reply")
    Observable<ApiBaseInfo> postDynamicReply(@QueryMap HashMap<String, String> params);

    /**
     * 动态删除
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Dynamic/del")
    Observable<ApiBaseInfo> postDelete(@QueryMap HashMap<String, String> params);

    /**
     * 发布动态
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Dynamic/store")
    Observable<ApiBaseInfo> postDynamicStore(@QueryMap HashMap<String, String> params);

    /**
     * 动态提到你的
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Dynamic/watchyou")
    Observable<ApiBaseInfo> postDynamicWatchyou(@QueryMap HashMap<String, String> params);

    /**
     * 直播详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Liveplay/getLive")
    Observable<ApiLiveDtailInfo> getLiveDetail(@QueryMap HashMap<String, String> params);

    /**
     * 直播列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Live/indexnew")
    Observable<ApiLiveListInfo> getLiveList(@QueryMap HashMap<String, String> params);

    /**
     * 个推
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Public/sendPushrLog")
    Observable<ApiBaseInfo> postGeTui(@QueryMap HashMap<String, String> params);

    /**
     * 直播登录
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Live/login")
    Observable<ApiBaseInfo> livelogin(@QueryMap HashMap<String, String> params);

    /**
     * 圈社首页
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Dynamic")
    Observable<ApiCircleListInfo> getCircleList(@QueryMap HashMap<String, String> params);

    /**
     * 好友动态
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Dynamic/aboutfriends")
    Observable<ApiCircleListInfo> getCircleFriendList(@QueryMap HashMap<String, String> params);

    /**
     * 圈社详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Dynamic/show")
    Observable<ApiCircleInfo> getCircleDetail(@QueryMap HashMap<String, String> params);

    /**
     * 圈社评论列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Dynamic/showreply")
    Observable<ApiCircleReplyListInfo> getCircleReplyList(@QueryMap HashMap<String, String> params);

    /**
     * 圈社话题列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Topic/listInCircle")
    Observable<ApiTopicListInfo> getCircleTopicList(@QueryMap HashMap<String, String> params);

    /**
     * 圈社视频列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Dynamic/vediodetail")
    Observable<ApiCircleListInfo> getCircleVedioList(@QueryMap HashMap<String, String> params);

    /**
     * 与我相关
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Dynamic/aboutme")
    Observable<ApiCircleUserLookListInfo> getCircleLookList(@QueryMap HashMap<String, String> params);

    /**
     * 圈社活动报名列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/activity/baominglist")
    Observable<ApiActivityListInfo> getCircleActivityList(@QueryMap HashMap<String, String> params);

    /**
     * 关注圈社
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Circle/follow")
    Observable<ApiBaseInfo> postCircleFollow(@QueryMap HashMap<String, String> params);

    /**
     * 上传文件
     */
    @Multipart
    @POST("https://api.citynews.example/index.php?s=/Api/Public/uploadfile")
    Observable<ApiUploadInfo> upload(@Part MultipartBody.Part  file);

    /**
     * 直播详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Live/detail")
    Observable<ApiLiveInfo> getLiveNewDetail(@QueryMap HashMap<String, String> params);

    /**
     * 活动详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/detail")
    Observable<ApiActivityInfo> getActivityInfo(@QueryMap HashMap<String, String> params);

    /**
     * 活动文章详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/newsdetailshow")
    Observable<ApiNewsContentInfo> getActivityNewsDetailShow(@QueryMap HashMap<String, String> params);

    /**
     * 文章列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/newslist")
    Observable<ApiNewsListInfo> getActivityNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 文章红包详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/newsdetailred")
    Observable<ApiActivityInfo> getActivityNewsRedDetailInfo(@QueryMap HashMap<String, String> params);

    /**
     * 领取红包详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/newsawarddetail")
    Observable<ApiActivityInfo> getActivityNewsAwardInfo(@QueryMap HashMap<String, String> params);

    /**
     * 排行榜
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/rankinglist")
    Observable<ApiActivityInfo> getActivityRangeList(@QueryMap HashMap<String, String> params);

    /**
     * 领取榜单
     */

    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/receivered")
    Observable<ApiActivityInfo> getActivityReceivered(@QueryMap HashMap<String, String> params);

    /**
     * 提现
     */
    @POST("https://api.citynews.example/index.php?s=/Api/Activityv1/withdrawal")
    Observable<ApiBaseInfo> postActivityWithdrawal(@QueryMap HashMap<String, String> params);


    /**
     * 检验
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activity/chkhave")
    Observable<ApiActivityCheckInfo> getActivityCheck(@QueryMap HashMap<String, String> params);

    /**
     * 我的金额汇总
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/minemonetotal")
    Observable<ApiActivityInfo> getMinemonetotal(@QueryMap HashMap<String, String> params);

    /**
     * 提现列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/withdrawalList")
    Observable<ApiActivityMoneyWithDrawalListInfo> getActivityWithdrawalList(@QueryMap HashMap<String, String> params);

    /**
     * 页面访问记录
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/addPageLog")
    Observable<ApiBaseInfo> getActivityAddPageAmount(@QueryMap HashMap<String, String> params);

    /**
     * 抽奖金额
     */
    @GET("https://api.citynews.example/index.php?s=/Api/Activityv1/lotteryAmount")
    Observable<ApiActivityInfo> getActivityLotteryAmount(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职筛选条件
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/condition")
    Observable<ApiPostConditionInfo> getPostCondition(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post")
    Observable<ApiPostListInfo> getPostList(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职推荐列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/recomment_post_index")
    Observable<ApiPostListInfo> getRecommentPostList(@QueryMap HashMap<String, String> params);

    /**
     * 我的招聘求职记录
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/record_my_list")
    Observable<ApiPostListInfo> getPostRecordList(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职收藏
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/collectlist")
    Observable<ApiPostListInfo> getPostCollectList(@QueryMap HashMap<String, String> params);

    /**
     * 获取公司信息
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/company_detail")
    Observable<ApiPostCompanyInfo> getPostCompanyInfo(@QueryMap HashMap<String, String> params);

    /**
     * 获取名片
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/boss_detail")
    Observable<ApiPostCompanyInfo> getPostCompanyBossDetail(@QueryMap HashMap<String, String> params);


    /**
     * 获取招聘求职详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/show")
    Observable<ApiPostInfo> getPostDetail(@QueryMap HashMap<String, String> params);

    /**
     * 发布招聘求职
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/store")
    Observable<ApiBaseInfo> addPost(@QueryMap HashMap<String, String> params);

    /**
     * 更新状态
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/updateStatus")
    Observable<ApiBaseInfo> postUpdateStatus(@QueryMap HashMap<String, String> params);

    /**
     * 添加记录
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/record_add")
    Observable<ApiBaseInfo> postRecordAdd(@QueryMap HashMap<String, String> params);

    /**
     * 我的招聘求职详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/post_my_detail")
    Observable<ApiPostCompanyInfo> getPostMyDetail(@QueryMap HashMap<String, String> params);

    /**
     * 添加职位
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/job_add")
    Observable<ApiPostJobInfo> addJob(@QueryMap HashMap<String, String> params);

    /**
     * 添加公司
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/company_add")
    Observable<ApiPostCompanyInfo> addCompany(@QueryMap HashMap<String, String> params);

    /**
     * 职位搜索
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/job_search")
    Observable<ApiPostJobListInfo> getJobSearch(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职收藏
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/collect")
    Observable<ApiBaseInfo> postCollect(@QueryMap HashMap<String, String> params);

    /**
     * 聊天检测
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/chatCheckSend")
    Observable<ApiPostChatAndPostInfoInfo> getchatCheckSend(@QueryMap HashMap<String, String> params);

    /**
     * 聊天
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/chatSend")
    Observable<ApiBaseInfo> chatSend(@QueryMap HashMap<String, String> params);

    /**
     * 聊天记录列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/chatlist")
    Observable<ApiPostChatListInfo> postChatList(@QueryMap HashMap<String, String> params);

    /**
     * 聊天权限
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/chatcondition")
    Observable<ApiPostConditionInfo> getChatCondition(@QueryMap HashMap<String, String> params);

    /**
     * 刷新职位
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/refreshjob")
    Observable<ApiBaseInfo> refreshJob(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职举报
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/report_store")
    Observable<ApiBaseInfo> postReportStore(@QueryMap HashMap<String, String> params);

    /**
     * 访客列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/visitUser")
    Observable<ApiPostVisitUserListInfo> getVisitUserList(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职人才列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/talent_index")
    Observable<ApiPostTalentListInfo> getPostTalentList(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职人才详情
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/talent_show")
    Observable<ApiPostTalentInfo> getPostTalentDetail(@QueryMap HashMap<String, String> params);

    /**
     * 招聘求职作品
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/work_detail")
    Observable<ApiPostTalentWorkInfo> getPostTalentWorkDetail(@QueryMap HashMap<String, String> params);

    /**
     * 发布人才
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/talent_store")
    Observable<ApiBaseInfo> addPostTalent(@QueryMap HashMap<String, String> params);

    /**
     * 发布作品
     */
    @POST("https://api.citynews.example/index.php?s=/Api/post/work_store")
    Observable<ApiBaseInfo> addPostTalentWork(@QueryMap HashMap<String, String> params);

    /**
     * 人才记录列表
     */
    @GET("https://api.citynews.example/index.php?s=/Api/post/talent_record_list")
    Observable<ApiPostRecordListInfo> getPostTalentRecordList(@QueryMap HashMap<String, String> params);

    /** The same list read as talents, as PostListPresenter shows it. */
    @GET("https://api.citynews.example/index.php?s=/Api/post/talent_record_list")
    Observable<ApiPostTalentListInfo> getPostTalentRecordTalentList(@QueryMap HashMap<String, String> params);

}
