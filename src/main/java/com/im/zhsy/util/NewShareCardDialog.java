/*
 * Shows a bottom sheet that draws the shared item's title, image and url into a card view, then
 * lets the user save that card as a picture, forward it to a circle post, or send it as an image
 * through the social share SDK. The constructor inflates the layout, builds a horizontal row of
 * share targets and the card, registers the dialog on the default EventBus, and then pins the
 * window to the bottom at full width. An item click either saves a bitmap snapshot of the card,
 * starts the forward flow, or closes the dialog and calls openShare, which takes fresh snapshots
 * of the card. A UserEvent posted on the bus closes the dialog, and dismiss removes it from the
 * bus.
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
import android.widget.FrameLayout;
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
import com.im.zhsy.view.share.ShareNewsView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShareCardDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Created and registered with the app id in init; no other code in this class reads it.
     */
    public IWXAPI api;

    /**
     * The owning activity, kept because ShareAction, UMImage and the clipboard lookup are all
     * built from it.
     */
    private Activity mContext;

    private RecyclerView rv_share;
    private TextView tv_cancle;
    private LinearLayout ll_root;
    private Bitmap imageBitmap;
    private FrameLayout fl_card;

    List<TextSizeInfo> textSizeInfoList = new ArrayList<TextSizeInfo>();

    /**
     * Keys passed from the item click handler to openShare, where a switch on them picks the
     * SHARE_MEDIA platform.
     */
    private static final String WECHAT = "wechat";
    private static final String FRIEND = "friend";
    private static final String ZONE = "zone";
    private static final String QQ = "qq";
    private static final String SINA = "sina";

    private ShareInfo shareInfo;

    /**
     * When non-null, init adds the forward item, and shareToCircle packs this value into the
     * ShareActionInfo it sends.
     */
    private ActionInfo actionInfo;
    /**
     * The rendered card; the save branch and openShare both snapshot this view, and it stays null
     * if init throws before the card is created.
     */
    ShareNewsView shareView;

    /**
     * Forwards the content to a new circle post, as NewShareDialog does; a guest is sent to login
     * first and the dialog stays open.
     */
    private void shareToCircle() {
        if (!AppInfo.getInstance().isLogin()) {
            LoginUtil.instance.login(App.getInstance());
            return;
        }
        Bundle bundle = new Bundle();
        // The image, title and action travel as one serializable object under the key "sharedata".
        bundle.putSerializable("sharedata", new ShareActionInfo(shareInfo.getImage(), shareInfo.getTitle(), actionInfo));
        SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
        dismiss();
    }

    /**
     * Order matters: the window animation is set before content exists, init inflates and wires
     * the views, and setLayout then applies gravity and size to that window.
     */
    public NewShareCardDialog(Activity context, ShareInfo shareInfo, int theme, ActionInfo actionInfo) {
        super(context, theme);
        mContext = context;
        this.shareInfo = shareInfo;
        this.actionInfo = actionInfo;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    private void init() {
        // This must run first so that every findViewById call below resolves against the inflated
        // layout.
        setContentView(R.layout.popwindow_share_card);
        // If anything in this block throws, the remaining setup steps are skipped, but the
        // back-key listener after the block is still installed.
        try {
            textSizeInfoList.add(new TextSizeInfo("16", "小"));
            textSizeInfoList.add(new TextSizeInfo("18", "中"));
            textSizeInfoList.add(new TextSizeInfo("20", "大"));
            textSizeInfoList.add(new TextSizeInfo("22", "特大"));
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            // Registration happens once here; the overridden dismiss unregisters, so every close
            // path leaves the bus.
            EventBus.getDefault().register(this);
            fl_card = findViewById(R.id.fl_card);
            rv_share = findViewById(R.id.rv_share);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_share.setLayoutManager(manager);
            // Position i in the click handler indexes this list, so its order is the on-screen
            // order: five fixed targets, plus a sixth forward item only when actionInfo is
            // non-null.
            List<ShareInfo> list = new ArrayList<ShareInfo>();
            list.add(new ShareInfo(R.drawable.icon_share_save, "保存图片", ShareInfo.保存图片));
            list.add(new ShareInfo(R.drawable.icon_share_wechat, "微信", ShareInfo.微信好友));
            list.add(new ShareInfo(R.drawable.icon_share_pengyouquan, "朋友圈", ShareInfo.微信朋友圈));
            list.add(new ShareInfo(R.drawable.icon_share_qq, "QQ", ShareInfo.QQ好友));
            list.add(new ShareInfo(R.drawable.icon_share_qq_zone, "QQ空间", ShareInfo.QQ空间));
            if (actionInfo != null) {
                list.add(new ShareInfo(R.drawable.icon_sytt_share, "转发到头条", ShareInfo.头条));
            }
            NewShareAdapter adapter = new NewShareAdapter(list, getContext());
            rv_share.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                                                   if (list.get(i).getShareTo() == ShareInfo.保存图片) {
                                                       // The card view is rendered into a bitmap at click
                                                       // time, so the saved picture matches what is on
                                                       // screen.
                                                       Bitmap bitmap = ImageLayoutUtil.loadBitmapFromView(shareView);
                                                       BitmapUtil.saveImageToGallery(getContext(), bitmap);
                                                       BaseTools.showToast("图片保存成功");
                                                       dismiss();
                                                   } else if (list.get(i).getShareTo() == ShareInfo.头条) {
                                                       shareToCircle();
                                                   } else if (list.get(i).getShareTo() == ShareInfo.微信好友) {
                                                       // The dialog closes before the share starts;
                                                       // openShare still reads shareView, which dismiss
                                                       // does not clear.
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
                                                   } else if (list.get(i).getShareTo() == ShareInfo.复制链接) {
                                                       dismiss();
                                                       ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                       // Only the url is copied, not the title or the card
                                                       // image.
                                                       clipboard.setText(shareInfo.getUrl());
                                                       BaseTools.showToast("复制成功");
                                                   }
                                               }
                                           }
            );
            tv_cancle = findViewById(R.id.tv_cancle);
            tv_cancle.setOnClickListener(this);
            ll_root = findViewById(R.id.ll_root);
            ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Clearing the container first ensures it holds exactly one card view.
            fl_card.removeAllViews();
            shareView = new ShareNewsView(getContext());
            shareView.setData(shareInfo.getTitle(), shareInfo.getImage(), shareInfo.getUrl());
            fl_card.addView(shareView);
        } catch (Exception e) {
        }
        // setLayout makes the dialog non-cancelable, which turns off the default back-to-close, so
        // this listener closes it on back; checking for a repeat count of 0 means a held key
        // closes it only once.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    dismiss();
                }

                // The key event is not consumed, so default handling still runs, but because the
                // dialog is non-cancelable it does not close the dialog a second time.
                return false;
            }
        });
    }

    /**
     * Anchors the window at the bottom, sets full width and content height, and turns off
     * cancel-on-back and cancel-on-outside-touch; the ll_root click handler and the key listener
     * take over closing.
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

    /**
     * Only the cancel text is wired to this listener; any other view id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    /**
     * Only onError acts: it logs the message, and when the message contains "2008" it shows a
     * toast saying the app is not installed on the phone.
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
     * Takes two separate snapshots of the card, both using scaled compression, with one set as the
     * other's thumbnail. WECHAT sends the image that carries the thumb, FRIEND sends only the
     * thumb image, and QQ, ZONE and SINA also attach the title text; an unknown key shares
     * nothing.
     */
    private void openShare(String shareName) {
        UMImage shareImage = new UMImage(mContext, ImageLayoutUtil.loadBitmapFromView(shareView));
        UMImage thumb_image = new UMImage(mContext, ImageLayoutUtil.loadBitmapFromView(shareView));
        shareImage.compressStyle = UMImage.CompressStyle.SCALE;
        thumb_image.compressStyle = UMImage.CompressStyle.SCALE;
        shareImage.setThumb(thumb_image);
        switch (shareName) {
            case WECHAT:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(shareImage).setCallback(shareListener).share();
                break;
            case FRIEND:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(thumb_image).setCallback(shareListener).share();
                break;
            case ZONE:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE).withText(shareInfo.getTitle()).withMedia(shareImage).setCallback(shareListener).share();
                break;
            case QQ:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).withText(shareInfo.getTitle()).withMedia(shareImage).setCallback(shareListener).share();
                break;
            case SINA:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA).withText(shareInfo.getTitle()).withMedia(shareImage).setCallback(shareListener).share();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so it can close the dialog directly whenever a UserEvent is posted
     * while the dialog is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The dialog closes first and is then removed from the bus, so no further UserEvent
        // reaches it.
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void show() {
        super.show();
    }
}
