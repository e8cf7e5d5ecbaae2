/*
 * Screen for inviting friends to the app. initView fixes the link, title, description and
 * thumbnail that every share uses, registers with the WeChat SDK, and wires four share buttons.
 * Each button passes a type string to openShare. openShare wraps the content in a Umeng UMWeb card
 * and hands it to a ShareAction for WeChat chat, WeChat Moments, QQ or QZone, with failures
 * reported to shareListener. wxShare sends the same content straight through the WeChat API. The
 * fragment also subscribes on EventBus and closes its activity when a UserEvent arrives.
 */
package com.im.zhsy.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.BitmapUtil;
import com.im.zhsy.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteCodeFragment extends NewBaseFragment {

    private TextView tv_back, tv_title;
    private RelativeLayout title_layout;

    @Override
    protected void initView(View view) {
        // openShare and wxShare read these four fields, so they must be set before any share runs.
        url = "http://share.example/appshare/";
        image = "";
        title = "我正在使用【十堰头条】";
        des = "我正在使用【十堰头条】，推荐给您，聪明的随身咨询助手，每天为您提供本地最全的新闻咨询！赶紧下载体验吧！";
        // The true argument turns on signature checking. registerApp must run before wxShare calls
        // api.sendReq.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        title_layout = (RelativeLayout) view.findViewById(R.id.title_layout);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("告诉好友");
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_wechat = (TextView) view.findViewById(R.id.tv_wechat);
        tv_wechat.setOnClickListener(this);
        tv_pengyouquan = (TextView) view.findViewById(R.id.tv_pengyouquan);
        tv_pengyouquan.setOnClickListener(this);
        tv_qq = (TextView) view.findViewById(R.id.tv_qq);
        tv_qq.setOnClickListener(this);
        tv_zone = (TextView) view.findViewById(R.id.tv_zone);
        tv_zone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each share button passes the key that openShare's switch expects; ids not listed here do
        // nothing.
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_wechat) {
            openShare("wechat");
        } else if (v.getId() == R.id.tv_pengyouquan) {
            openShare("friend");
        } else if (v.getId() == R.id.tv_qq) {
            openShare("qq");
        } else if (v.getId() == R.id.tv_zone) {
            openShare("zone");
        }
    }

    private TextView tv_wechat, tv_pengyouquan, tv_qq, tv_zone;

    private String url;//跳转链接
    private String image;//缩略图
    private String title;//名字
    private String des;//介绍
    /**
     * Keys matched by openShare's switch; no button on this screen sends SINA.
     */
    private static final String WECHAT = "wechat", FRIEND = "friend", QQ = "qq", SINA = "sina", ZONE = "zone";
    public IWXAPI api;


    //微信分享代码编写
    public void wxShare(int share) {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        // getBitmap runs on the calling thread and may open a network connection before the
        // message is built.
        Bitmap thumb = getBitmap(image);
        //设置缩略图
        msg.thumbData = BitmapUtil.bitmapTobyte(thumb);
        // The timestamp used as transaction gives each request its own id.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //构造一个Req
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        // 发送到聊天界面WXSceneSession
        // 发送到朋友圈WXSceneTimeline
        if (share == 1) {//朋友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    /**
     * Reads the whole image from the URL and decodes it. Any exception, such as an unparsable URL
     * or a failed connection, falls back to the ic_launcher drawable.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bmp = null;
        try {
            URL url = new URL(path);
            InputStream inputStream = url.openStream();
            bmp = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_launcher);
        }
        return bmp;
    }


    public void qqShare() {
    }

    public void qqShareZone() {
    }

    public void sinnaShare() {
    }


    /**
     * An empty image field gives a thumbnail from the bundled sytt_share drawable; otherwise the
     * thumbnail is loaded from that address.
     */
    private void openShare(String type) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        UMImage image1;
        if (StringUtils.isEmpty(image)) {
            image1 = new UMImage(getActivity(), R.drawable.sytt_share);
        } else {
            image1 = new UMImage(getActivity(), image);//缩略图
        }
        // SCALE makes Umeng shrink the thumbnail by scaling it rather than by lowering its
        // quality.
        image1.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(image1);
        web.setDescription(des);//描述
        // A type that matches no case shares nothing.
        switch (type) {
            case WECHAT:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case FRIEND:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(shareListener).share();
                break;
            case QQ:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case SINA:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case ZONE:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                        .setCallback(shareListener).share();
                break;
        }
    }

    /**
     * Turns the codes ON_COMPLETE, ON_ERROR and ON_CANCEL into success, failure and cancel toasts;
     * any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_COMPLETE:
                    BaseTools.showToast("授权成功");
                    break;
                case ON_ERROR:
                    BaseTools.showToast("授权失败");
                    break;
                case ON_CANCEL:
                    BaseTools.showToast("授权取消");
                    break;
            }
        }
    };
    private static final int ON_COMPLETE = 0;
    private static final int ON_ERROR = 1;
    private static final int ON_CANCEL = 2;
    /**
     * Only onError does anything; the start, success and cancel callbacks are empty.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("why", "t.getMessage()=" + throwable.getMessage());
            // If the error message contains "2008", a toast says the target app is not installed;
            // any other error is only logged.
            if (throwable.getMessage().contains("2008")) {
                BaseTools.showToast("手机中没有安装该应用");
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so that onEventMainThread receives UserEvent from creation
        // onward.
        EventBus.getDefault().register(this);
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_invite_code;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Delivered on the main thread; any UserEvent closes the hosting activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        getActivity().finish();
    }
}
