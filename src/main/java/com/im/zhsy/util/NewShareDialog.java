/*
 * Shows a bottom sheet that shares a link card (url, title, thumbnail, description) through the
 * social share SDK. The top row holds the messaging and social targets, plus a forward-to-circle
 * item when an action is given. The bottom row shows the caller's list, to which init always
 * appends a copy-link entry; its items open the font-size dialog, open the card-image dialog, or
 * copy the url. EventBus registration follows window attach and detach, with each step guarded by
 * isRegistered, and dismiss also unregisters, so a UserEvent closes the dialog only while it is
 * attached.
 */
package com.im.zhsy.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.NewShareAdapter;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.fragment.NewCircleAddFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ShareActionInfo;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.model.TextSizeInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShareDialog extends AppCompatDialog implements View.OnClickListener {

    public IWXAPI api;

    private Activity mContext;

    private RecyclerView rv_share;
    private RecyclerView rv_bottom;
    private TextView tv_cancle;
    private LinearLayout ll_root;
    /**
     * openShare uses this bitmap as the thumbnail in preference to the image url whenever it is
     * set.
     */
    private Bitmap imageBitmap;

    List<TextSizeInfo> textSizeInfoList = new ArrayList<TextSizeInfo>();

    private static final String WECHAT = "wechat";
    private static final String FRIEND = "friend";
    private static final String ZONE = "zone";
    private static final String QQ = "qq";
    private static final String SINA = "sina";

    private ShareInfo shareInfo;
    /**
     * The caller's list, changed in place: init appends a copy-link entry to it, so a list reused
     * across several dialogs gains one entry per dialog built.
     */
    private List<ShareInfo> shareInfoList;

    private ActionInfo actionInfo;


    /**
     * Uses the same construction order as the card dialog: animation, then init, then setLayout,
     * with the caller supplying the theme.
     */
    public NewShareDialog(Activity context, ShareInfo shareInfo, List<ShareInfo> shareInfoList, int theme, ActionInfo actionInfo) {
        super(context, theme);
        mContext = context;
        this.shareInfo = shareInfo;
        this.actionInfo = actionInfo;
        this.shareInfoList = shareInfoList;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.popwindow_share_new);
        // If anything in this block throws (for example when shareInfoList is null at the append),
        // the remaining setup is skipped, but the back-key listener is still installed.
        try {
            textSizeInfoList.add(new TextSizeInfo("16", "小"));
            textSizeInfoList.add(new TextSizeInfo("18", "中"));
            textSizeInfoList.add(new TextSizeInfo("20", "大"));
            textSizeInfoList.add(new TextSizeInfo("22", "特大"));
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            rv_share = findViewById(R.id.rv_share);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_share.setLayoutManager(manager);
            rv_bottom = findViewById(R.id.rv_bottom);
            LinearLayoutManager bottomManager = new LinearLayoutManager(getContext());
            bottomManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_bottom.setLayoutManager(bottomManager);
            // Indexes in the click handler below refer to this list, so its order must match the
            // top row on screen.
            List<ShareInfo> list = new ArrayList<ShareInfo>();
            list.add(new ShareInfo(R.drawable.icon_share_wechat, "微信", ShareInfo.微信好友));
            list.add(new ShareInfo(R.drawable.icon_share_pengyouquan, "朋友圈", ShareInfo.微信朋友圈));
            list.add(new ShareInfo(R.drawable.icon_share_qq, "QQ", ShareInfo.QQ好友));
            list.add(new ShareInfo(R.drawable.icon_share_qq_zone, "QQ空间", ShareInfo.QQ空间));
            if (actionInfo != null) {
                list.add(new ShareInfo(R.drawable.icon_sytt_share, "转发到头条", ShareInfo.头条));
            }
            // Appended on every construction, after any entries the caller supplied, so copy link
            // appears last in the bottom row.
            shareInfoList.add(new ShareInfo(R.drawable.icon_lianjie, "复制链接", ShareInfo.复制链接));
            NewShareAdapter adapter = new NewShareAdapter(list, getContext());
            rv_share.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                                                   // The top row only routes to forward or to
                                                   // openShare; copying the link is handled by the
                                                   // bottom row.
                                                   if (list.get(i).getShareTo() == ShareInfo.头条) {
                                                       shareToCircle();
                                                   } else if (list.get(i).getShareTo() == ShareInfo.微信好友) {
                                                       dismiss();
                                                       openShare(WECHAT);
                                                   } else if (list.get(i).getShareTo() == ShareInfo.微信朋友圈) {
                                                       dismiss();
                                                       openShare(FRIEND);

                                                   } else if (list.get(i).getShareTo() == ShareInfo.QQ好友) {
                                                       dismiss();
                                                       openShare(QQ);

                                                   } else if (list.get(i).getShareTo() == ShareInfo.QQ空间) {
                                                       dismiss();
                                                       openShare(ZONE);
                                                   } else if (list.get(i).getShareTo() == ShareInfo.微博) {
                                                       dismiss();
                                                       openShare(SINA);
                                                   }
                                               }
                                           }
            );
            // Because copy link has just been appended, this test is true whenever execution
            // reaches it, so the bottom row is shown.
            if (shareInfoList.size() > 0) {
                rv_bottom.setVisibility(View.VISIBLE);
                NewShareAdapter adapter2 = new NewShareAdapter(shareInfoList, getContext());
                rv_bottom.setAdapter(adapter2);
                adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        if (shareInfoList.get(i).getShareTo() == ShareInfo.调整字号) {
                            dismiss();
                            // This dialog is closed first; the font-size dialog is a separate
                            // centered dialog created from the same activity.
                            new TypefaceDialog(mContext, R.style.dialog_center).show();
                        } else if (shareInfoList.get(i).getShareTo() == ShareInfo.分享卡片) {
                            // The card dialog gets the same shareInfo and actionInfo and is shown
                            // before this sheet closes, so one of the two dialogs stays on screen
                            // throughout.
                            new NewShareCardDialog(mContext, shareInfo, R.style.dialog_center, actionInfo).show();
                            dismiss();
                        } else if (shareInfoList.get(i).getShareTo() == ShareInfo.复制链接) {
                            dismiss();
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies only the url; the title and description are not included.
                            clipboard.setText(shareInfo.getUrl());
                            BaseTools.showToast("复制成功");
                        }
                    }
                });
            } else {
                rv_bottom.setVisibility(View.GONE);
            }
            tv_cancle = findViewById(R.id.tv_cancle);
            tv_cancle.setOnClickListener(this);
            ll_root = findViewById(R.id.ll_root);
            ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
        }
        // Needed because setLayout disables cancel-on-back; the listener closes the dialog on the
        // first back press and returns false without consuming the event.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    dismiss();
                }

                return false;
            }
        });
    }

    /**
     * Same window setup as the card dialog: bottom gravity, full width, content height,
     * non-cancelable.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    /**
     * A guest is sent to login and this sheet stays open; a logged-in user gets the new-circle
     * screen with the image, title and action under "sharedata", and the sheet then closes.
     */
    private void shareToCircle() {
        if (!AppInfo.getInstance().isLogin()) {
            LoginUtil.instance.login(App.getInstance());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("sharedata", new ShareActionInfo(shareInfo.getImage(), shareInfo.getTitle(), actionInfo));
        SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
        dismiss();
    }

    /**
     * Handles errors the same way as the card dialog: the message is logged, and messages
     * containing "2008" trigger the toast saying the app is not installed.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable t) {
            Log.e("why", "t.getMessage()=" + t.getMessage());
            if (t.getMessage().contains("2008")) {
                BaseTools.showToast("手机中没有安装该应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Builds a single web card that every platform receives unchanged; only the SHARE_MEDIA value
     * differs between cases.
     */
    private void openShare(String shareName) {
        UMWeb web = new UMWeb(shareInfo.getUrl());
        web.setTitle(shareInfo.getTitle());//标题
        UMImage image;
        // Thumbnail priority: the stored bitmap, else the bundled default drawable when the image
        // url is empty, else the image url itself.
        if (imageBitmap != null) {
            image = new UMImage(mContext, imageBitmap);
        } else {
            if (StringUtils.isEmpty(shareInfo.getImage())) {
                image = new UMImage(mContext, R.drawable.sytt_share);
            } else {
                image = new UMImage(mContext, shareInfo.getImage());
            }
        }

        image.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(image);  //缩略图
        // An empty description falls back to a fixed promotional line, so the card never goes out
        // without a description.
        if (StringUtils.isEmpty(shareInfo.getDes())) {
            web.setDescription("更多权威资讯，尽在十堰头条客户端");//描述
        } else {
            web.setDescription(shareInfo.getDes());//描述
        }

        switch (shareName) {
            case WECHAT:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                break;
            case FRIEND:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                break;
            case ZONE:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
                break;
            case QQ:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                break;
            case SINA:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(shareListener).share();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the sheet when a UserEvent arrives on the main thread; this happens only between
     * attach and detach or dismiss, while the dialog is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The isRegistered guard makes dismiss safe to pair with onDetachedFromWindow, which also
        // unregisters.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window: showing the dialog attaches it and registers it, and
        // the guard prevents a second registration on a repeated attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters on detach as well, so the dialog stops receiving events even when it leaves
        // the window without going through dismiss.
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
