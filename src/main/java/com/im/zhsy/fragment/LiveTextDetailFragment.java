/*
 * Shows a text live broadcast with a banner image, a two-page pager holding the live feed and the
 * comment list, and a bottom bar for commenting, liking and sharing. initView reads the ActionInfo
 * passed under "action", builds both child pages and wires the tabs and buttons. The detail itself
 * is not fetched here: it arrives as a LiveEvent on the main thread, which fills the banner, the
 * like count and the share dialog. Comments and likes are posted straight through HttpSender with
 * type "11" and the content id read from the "id" argument, and both require a logged-in user. The
 * fragment joins the default EventBus in onCreate and leaves it in onDestroy.
 */
package com.im.zhsy.fragment;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.HomeSearchPagerAdapter;
import com.im.zhsy.event.LiveEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiLiveDtailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.GoodView.GoodView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveTextDetailFragment extends NewBaseFragment {

    private ViewPager viewpager;
    private TextView tv_title;
    private ImageView iv_back;
    private CheckBox cb_live;
    private RelativeLayout rl_live;
    private RadioButton rb_zhibo;
    private RadioButton rb_dajia;
    protected RelativeLayout rl_root;
    private SimpleDraweeView iv_logo;
    private ImageView iv_share;
    /**
     * Banner size in pixels, cached in initView so that showData can ask Fresco to decode the
     * thumbnail at that size.
     */
    int width;
    int height;
    private TextView tv_zan;
    private TextView tv_reply;
    ShareDialog shareDialog;

    GoodView mGoodView;
    InputTextMsgDialog inputTextMsgDialog;
    private RadioGroup rg_main;
    private ActionInfo actionInfo;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_live_text_detail;
    }

    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter is used; the detail data reaches this screen only through
        // onEventMainThread.
        return null;
    }

    @Override
    protected void initView(View view) {
        // Arguments must hold a serializable ActionInfo under "action". Its content id feeds the
        // live page, and the whole object feeds the comment page.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        mGoodView = new GoodView(getContext());

        // Page 0 is the live feed and page 1 the comment list. onClick and MyPageChanageListener
        // both depend on these two indexes.
        ArrayList<Fragment> fragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", actionInfo.getContentid());
        bundle1.putString("type", "5");
        NewLiveZhiBoFragment fragment1 = new NewLiveZhiBoFragment();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("action", actionInfo);

        HomeNewsReplyFragment fragment = new HomeNewsReplyFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        HomeSearchPagerAdapter homeSearchPagerAdapter = new HomeSearchPagerAdapter(getActivity(), viewpager, getChildFragmentManager(), fragments);
        viewpager.setAdapter(homeSearchPagerAdapter);
        // Keeps the radio tabs in step when the user swipes instead of tapping.
        viewpager.setOnPageChangeListener(new MyPageChanageListener());
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        cb_live = (CheckBox) view.findViewById(R.id.cb_live);
        rl_live = (RelativeLayout) view.findViewById(R.id.rl_live);
        rb_zhibo = (RadioButton) view.findViewById(R.id.rb_zhibo);
        rb_dajia = (RadioButton) view.findViewById(R.id.rb_dajia);
        rb_zhibo.setOnClickListener(this);
        rb_dajia.setOnClickListener(this);
        tv_reply = (TextView) view.findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(this);
        rl_root = (RelativeLayout) view.findViewById(R.id.root);
        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        iv_logo = (SimpleDraweeView) view.findViewById(R.id.iv_logo);
        // The banner is as wide as the device width and a third as tall, with integer division.
        // For example, a width of 1080 gives a height of 360, and 1000 gives 333.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_logo.getLayoutParams();
        layoutParams.width = DeviceInfoUtils.getDensityWidth(getContext());
        layoutParams.height = layoutParams.width * 1 / 3;
        iv_logo.setLayoutParams(layoutParams);
        width = layoutParams.width;
        height = layoutParams.height;
        tv_zan = (TextView) view.findViewById(R.id.tv_zan);
        tv_zan.setOnClickListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Created only once. Sent text goes to replyData, which rejects empty input.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Tapping a tab unchecks the other tab and moves the pager. tv_reply and tv_zan do nothing
        // for guests, and sharing does nothing until showData has built shareDialog.
        switch (v.getId()) {
            case R.id.rb_dajia:
                rb_zhibo.setChecked(false);
                viewpager.setCurrentItem(1);
                break;
            case R.id.rb_zhibo:
                rb_dajia.setChecked(false);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_reply:
                if (!AppInfo.getInstance().isLogin()) {
                    return;
                }
                inputTextMsgDialog.show();
                break;
            case R.id.iv_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            case R.id.tv_zan:
                if (!AppInfo.getInstance().isLogin()) {
                    return;
                }
                likeData();
                break;
        }
    }

    /**
     * Mirrors the selected page onto the two tabs; any position other than 0 or 1 leaves them
     * unchanged.
     */
    class MyPageChanageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                rb_zhibo.setChecked(true);
                rb_dajia.setChecked(false);
            } else if (position == 1) {
                rb_zhibo.setChecked(false);
                rb_dajia.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Posts a comment on this live item, and empty text only shows a prompt toast. The title is
     * added only after a LiveEvent has set info. The server's retinfo is shown whatever the code,
     * and a transport error shows its message.
     */
    public void replyData(String content) {
        if (StringUtils.isEmpty(content)) {
            BaseTools.showToast("请输入内容");
            return;
        }
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(getArguments().getString("id"));
        request.setType("11");
        if (info != null) {
            request.setTitle(info.getTitle());
        }
        request.setReply(content);

        HttpSender.getInstance(getActivity()).post("https://app.example/index.php?s=/Api/Article/artReply/",
                ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo info) {
                        if (info.getCode() == 200) {
                            BaseTools.showToast(info.getRetinfo());
                        } else {
                            BaseTools.showToast(info.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        BaseTools.showToast(error);
                    }
                });
    }

    /**
     * Sends a like for the content id. On code 200 the shown count and the stored praise rise
     * together, so a stored 7 shows 8 and the next success would show 9. The icon and text then
     * turn red and the GoodView animation plays. Other codes and errors are ignored.
     */
    public void likeData() {
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(getArguments().getString("id"));
        request.setType("11");

        HttpSender.getInstance(getActivity()).post("https://app.example/index.php?s=/Api/Article/praise/",
                ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo info) {
                        if (info.getCode() == 200) {
                            // The callback's own parameter is also named info, so the outer field
                            // is reached through LiveTextDetailFragment.this. The count is updated
                            // only once detail data has arrived.
                            if (LiveTextDetailFragment.this.info != null) {
                                tv_zan.setText("" + (LiveTextDetailFragment.this.info.getPraise() + 1));
                                LiveTextDetailFragment.this.info.setPraise(LiveTextDetailFragment.this.info.getPraise() + 1);
                            }
                            Drawable drawable = tv_zan.getResources().getDrawable(R.drawable.icon_detail_bottom_zan_red);
                            // setCompoundDrawables needs explicit bounds, so they are taken from
                            // the drawable's minimum size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_zan.setCompoundDrawables(drawable, null, null, null);
                            tv_zan.setTextColor(tv_zan.getResources().getColor(R.color.red));
                            mGoodView.setImage(tv_zan.getResources().getDrawable(R.drawable.icon_detail_bottom_zan_red));
                            mGoodView.show(tv_zan);
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * The share dialog reads the info field, not the parameter, so the field must be assigned
     * before this call, as onEventMainThread does. The thumbnail is requested at the cached banner
     * size, and the old controller is reused.
     */
    public void showData(ApiLiveDtailInfo info) {
        shareDialog = new ShareDialog(getActivity(), this.info.getShare_tit(), this.info.getShare_des(), this.info.getShare_img(), this.info.getShare_url(), R.style.dialog_center);

        tv_zan.setText("" + info.getPraise());
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(info.getThumb()))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController());
        AbstractDraweeController controller = builder
                .setImageRequest(request)
                .build();
        iv_logo.setController(controller);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy; onEventMainThread is the subscriber that receives
        // LiveEvent.
        EventBus.getDefault().register(this);
    }

    private ApiLiveDtailInfo info;
    private int mCurrentPos = -1;

    /**
     * Delivered on the main thread, so it may touch views. It stores the detail before calling
     * showData because showData reads the share fields from the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveEvent event) {
        info = event.getInfo();
        showData(event.getInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and the key listener are set again on every resume.
        getFocus();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes the input dialog if it is still showing when the fragment is destroyed.
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Makes the root view focusable and attaches a key listener that always returns false. Back
     * and other keys are therefore not consumed and are passed on.
     */
    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                }
                return false;
            }
        });
    }
}
