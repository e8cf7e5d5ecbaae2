/*
 * A bottom-aligned dialog that shows a grid of share targets for a link and handles the tapped
 * target. Each constructor stores the link, title, description, thumbnail and ids, then calls init
 * to build the grid and setLayout to size the window. The grid items can send the link through the
 * Umeng share SDK, copy it, open the circle-posting screen, or post EventBus events for delete,
 * report or pin. The dialog registers itself on the default EventBus while attached to a window,
 * so a UserEvent closes it. It unregisters again on dismiss or detach.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.ShareDialogAdapter;
import com.im.zhsy.event.CircleRecommentEvent;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.fragment.NewCircleAddFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ShareActionInfo;
import com.im.zhsy.model.ShareInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Platform keys passed to openShare, whose switch maps each one to a SHARE_MEDIA value.
     */
    private static final String WECHAT = "wechat";//微信好友
    private static final String FRIEND = "friend";//朋友圈
    private static final String SINA = "sina";
    private static final String ZONE = "zone";//qq空间
    private static final String QQ = "qq";

    /**
     * Used as the context for share actions, the clipboard service and thumbnail images.
     */
    private Activity mContext;
    private TextView tv_cancle;
    /**
     * Thumbnail source string; init replaces null with an empty string.
     */
    private String image;
    private ImageView iv_share;
    private LinearLayout ll_root;
    public IWXAPI api;
    private String url;
    private String title;
    private String des;
    private RecyclerView recyclerview;
    /**
     * When set, openShare uses this bitmap as the thumbnail in preference to image.
     */
    private Bitmap imageBitmap;
    private ActionInfo actionInfo;

    /**
     * tuid and contentid start as empty strings for constructors that don't take them. With an
     * empty contentid, init adds neither the delete nor the report entry.
     */
    private String tuid = "";
    private String contentid = "";
    /**
     * Only the value 1 adds the pin entry; constructors that don't take it leave 0.
     */
    private int recomment;

    /**
     * Stores title and des exactly as given, with no app-name fallback, unlike the constructor
     * below.
     */
    public ShareDialog(Activity context, String title, String des, Bitmap imageBitmap, String shareLink, int theme, ActionInfo actionInfo) {
        super(context, theme);
        this.mContext = context;
        mContext = context;
        url = shareLink;
        this.imageBitmap = imageBitmap;
        this.actionInfo = actionInfo;
        this.title = title;
        this.des = des;
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    /**
     * Fills in blank text. With title null and des null, both become the app name. With title "A"
     * and des "", title stays "A" and des becomes "A".
     */
    public ShareDialog(Activity context, String title, String des, String image, String shareLink, int theme) {
        super(context, theme);
        this.mContext = context;
        mContext = context;
        url = shareLink;
        this.image = image;
        if (StringUtils.isEmpty(title)) {
            this.title = context.getResources().getString(R.string.app_name);
        } else {
            this.title = title;
        }
        if (StringUtils.isEmpty(des)) {
            if (StringUtils.isEmpty(title)) {
                this.des = context.getResources().getString(R.string.app_name);
            } else {
                this.des = title;
            }
        } else {
            this.des = des;
        }
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    public ShareDialog(Activity context, String title, String des, String image, String shareLink, int theme, ActionInfo actionInfo) {
        super(context, theme);
        this.mContext = context;
        mContext = context;
        url = shareLink;
        this.image = image;
        this.actionInfo = actionInfo;
        this.title = title;
        this.des = des;
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    /**
     * Every constructor assigns its fields before init runs, because init reads actionInfo,
     * contentid, tuid and recomment to decide which grid entries exist. Values set after
     * construction don't change the grid.
     */
    public ShareDialog(Activity context, String title, String des, String image, String shareLink, String tuid, String contentid, int theme) {
        super(context, theme);
        this.mContext = context;
        url = shareLink;
        this.image = image;
        this.tuid = tuid;
        this.contentid = contentid;
        this.title = title;
        this.des = des;
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    public ShareDialog(Activity context, String title, String des, String image, String shareLink, String tuid, String contentid, int recomment, int theme, ActionInfo actionInfo) {
        super(context, theme);
        this.mContext = context;
        url = shareLink;
        this.image = image;
        this.tuid = tuid;
        this.contentid = contentid;
        this.title = title;
        this.des = des;
        this.recomment = recomment;
        this.actionInfo = actionInfo;
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    public ShareDialog(Activity context, String title, String des, String image, String shareLink, String tuid, String contentid, int theme, ActionInfo actionInfo) {
        super(context, theme);
        this.mContext = context;
        url = shareLink;
        this.image = image;
        this.tuid = tuid;
        this.contentid = contentid;
        this.title = title;
        this.des = des;
        this.actionInfo = actionInfo;
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    /**
     * Builds the share grid from the current field values and installs the click and key handlers;
     * runs once, from the constructors.
     */
    private void init() {
        setContentView(R.layout.popwindow_share);
        // Any exception from here on is swallowed, and the rest of this block is skipped from the
        // failing step. The dialog may then show without the grid or the cancel or outside-tap
        // handlers. The key listener below is still installed.
        try {
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            iv_share = (ImageView) findViewById(R.id.iv_share);
            recyclerview = findViewById(R.id.recyclerview);
            // Four columns. The list holds six to eight entries, so the grid has two rows.
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            recyclerview.setLayoutManager(manager);
            final List<ShareInfo> list = new ArrayList<>();
            list.add(new ShareInfo(R.drawable.icon_share_wechat, "微信", ShareInfo.微信好友));
            list.add(new ShareInfo(R.drawable.icon_share_pengyouquan, "朋友圈", ShareInfo.微信朋友圈));
            list.add(new ShareInfo(R.drawable.icon_share_qq, "QQ", ShareInfo.QQ好友));
            list.add(new ShareInfo(R.drawable.icon_share_qq_zone, "QQ空间", ShareInfo.QQ空间));
            // The forward-to-headlines entry appears only when an ActionInfo was passed in.
            if (actionInfo != null)
                list.add(new ShareInfo(R.drawable.icon_sytt_share, "转发到头条", ShareInfo.头条));
            list.add(new ShareInfo(R.drawable.icon_lianjie, "复制链接", ShareInfo.复制链接));
            // Needs a non-empty contentid and a logged-in user. If tuid equals the current user's
            // uid the entry is delete, otherwise report. A null tuid throws here, and the catch
            // below then skips the rest of the setup.
            if (!StringUtils.isEmpty(contentid)) {
                if (AppInfo.getInstance().isLogin()) {
                    if (tuid.equals(AppInfo.getInstance().getUserInfo().getUid())) {
                        list.add(new ShareInfo(R.drawable.icon_share_delete, "删除",
                                ShareInfo.删除));
                    } else {
                        list.add(new ShareInfo(R.drawable.icon_share_report, "举报",
                                ShareInfo.举报));
                    }
                }
            }
            if (recomment == 1)
                list.add(new ShareInfo(R.drawable.icon_share_delete, "置顶",
                        ShareInfo.置顶));
            // The listener captures the final list, so the clicked position indexes the same
            // entries the adapter shows.
            ShareDialogAdapter adapter = new ShareDialogAdapter(list, getContext(), new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // shareToCircle dismisses only when a user is logged in; otherwise the dialog
                    // stays open while login starts.
                    if (list.get(position).getShareTo() == ShareInfo.头条) {
                        shareToCircle();
                    } else if (list.get(position).getShareTo() == ShareInfo.微信好友) {
                        // Dismissing first closes the sheet and unregisters from EventBus before
                        // the SDK share screen opens.
                        dismiss();
                        openShare(WECHAT);
                    } else if (list.get(position).getShareTo() == ShareInfo.微信朋友圈) {
                        dismiss();
                        openShare(FRIEND);
                    } else if (list.get(position).getShareTo() == ShareInfo.QQ好友) {
                        dismiss();
                        openShare(QQ);
                    } else if (list.get(position).getShareTo() == ShareInfo.QQ空间) {
                        dismiss();
                        openShare(ZONE);
                    } else if (list.get(position).getShareTo() == ShareInfo.微博) {
                        dismiss();
                        openShare(SINA);
                    } else if (list.get(position).getShareTo() == ShareInfo.复制链接) {
                        dismiss();
                        // Copies the share link, not the title or description.
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(url);
                        BaseTools.showToast("复制成功");
                    } else if (list.get(position).getShareTo() == ShareInfo.删除) {
                        dismiss();
                        EventBus.getDefault().post(new DeleteEvent(contentid, tuid));
                    } else if (list.get(position).getShareTo() == ShareInfo.举报) {
                        dismiss();
                        EventBus.getDefault().post(new DeleteEvent(contentid, tuid));
                    } else if (list.get(position).getShareTo() == ShareInfo.置顶) {
                        dismiss();
                        EventBus.getDefault().post(new CircleRecommentEvent(contentid));
                    }
                }
            });
            recyclerview.setAdapter(adapter);

            tv_cancle = (TextView) findViewById(R.id.tv_cancle);
            tv_cancle.setOnClickListener(this);
            ll_root = (LinearLayout) findViewById(R.id.ll_root);
            // Tapping the root layout closes the dialog, acting as the outside-tap handler that
            // setCancelable(false) turns off.
            ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Normalized so the isEmpty check in openShare and the ShareActionInfo in
            // shareToCircle get a non-null string.
            if (image == null) {
                image = "";
            }
        } catch (Exception e) {

        }

        // setLayout makes the dialog non-cancelable, so Back would do nothing by default. This
        // listener dismisses on the first Back press and ignores key repeats. Returning false lets
        // the event continue to other handlers.
        setOnKeyListener(new OnKeyListener() {//监听键盘事件
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Pins the window to the bottom edge at full width and content height.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager manager = getWindow().getWindowManager();
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        // Turns off the default cancel on Back and outside touch. The dialog then closes only
        // through the cancel text, the root tap, the key listener, grid actions or a UserEvent.
        setCancelable(false);
    }

    /**
     * Writes the bitmap as a PNG under a fixed name in the disk cache directory, deleting any
     * earlier copy first, so each call overwrites the same file. It returns the path even when
     * writing failed, after printing the stack trace.
     */
    private String saveImage(Bitmap bitmap) {
        FileOutputStream outputStream = null;
        File dir = FileUtils.getDiskCacheDir(getContext());
        File file = new File(dir, "shareImage.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Handles only the cancel text; init registers this dialog as its click listener.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancle) {
            dismiss();
        }
    }

    /**
     * Opens the circle-posting fragment with the thumbnail string, title and ActionInfo bundled
     * under the key "sharedata". Without a login it starts the login flow on the application
     * context instead.
     */
    private void shareToCircle() {
        if (AppInfo.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sharedata", new ShareActionInfo(image, title, actionInfo));
            SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
            dismiss();
        } else {
            LoginUtil.instance.login(App.getInstance());
        }
    }

    /**
     * Callbacks for every SDK share; only failures produce any effect.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs the failure message. When that message contains "2008", it shows a toast saying
            // the app is not installed on the phone.
            Log.e("why", "t.getMessage()=" + t.getMessage());
            if (t.getMessage() != null && t.getMessage().contains("2008")) {
                BaseTools.showToast("手机中没有安装该应用");
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Builds the shared web card. The thumbnail is imageBitmap if set; otherwise a bundled
     * drawable when image is empty; otherwise the image string. A blank description falls back to
     * a fixed promotional line. A key not in the switch shares nothing.
     */
    private void openShare(String platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage thumb;//缩略图
        if (imageBitmap != null)
            thumb = new UMImage(mContext, imageBitmap);
        else if (StringUtils.isEmpty(image))
            thumb = new UMImage(mContext, R.drawable.sytt_share);
        else
            thumb = new UMImage(mContext, image);
        // Asks the SDK to scale the thumbnail when shrinking it, rather than use another
        // compression style.
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(thumb);
        if (StringUtils.isEmpty(des)) {
            web.setDescription("更多权威资讯，尽在十堰头条客户端");
        } else {
            web.setDescription(des);
        }
        // The platforms differ only in the SHARE_MEDIA value; each uses the same web card and
        // listener.
        switch (platform) {
            case SINA:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case WECHAT:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case FRIEND:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case ZONE:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case QQ:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
        }
    }

    /**
     * Delivered on the main thread while registered, so a UserEvent closes an attached dialog.
     */
    @Subscribe(threadMode =ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        dismiss();
    }

    /**
     * Unregisters from EventBus as the dialog closes. The isRegistered check keeps repeated
     * dismiss calls from failing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Registers when the window attaches, so reopening a dismissed dialog subscribes again. The
     * guard avoids registering twice.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters here too, covering detach paths that skip dismiss.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only delegates to the dialog's own show; EventBus registration happens on attach.
     */
    @Override
    public void show() {
        super.show();

    }
}
