/*
 * Runs the home screen: a tabbed pager of channel fragments under a collapsing header with
 * scrolling search hints, the user avatar, a live entry and a floating ad. The channel lists are
 * read from three JSON strings in shared preferences. selectList drives both mChannelFragments and
 * the tab adapter, so the channel-editor callbacks keep those two lists index-aligned and write
 * all three lists back when the editor closes. currentPos follows the selected tab and decides
 * which floating ad setBottomAd shows and what a tap on it does. EventBus events, received between
 * onCreate and onDestroy, refresh the avatar, rename the city tab and jump to a named channel.
 */
package com.im.zhsy.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.ChannelPagerAdapter;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.event.CityLocalEvent;
import com.im.zhsy.event.HomeChannelEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.ApiLocalCityInfo;
import com.im.zhsy.model.ApiSearchInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.HomePresenter;
import com.im.zhsy.presenter.view.HomeView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HomeDialog;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.OnChannelListener;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.MarqueeView;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends NewBaseFragment<HomePresenter> implements OnChannelListener, HomeView {

    /**
     * Built from mChannelFragments and selectList, so every edit to either list is followed by
     * notifyDataSetChanged.
     */
    private ChannelPagerAdapter adatper;
    /**
     * Holds one fragment per selectList entry at the same index; moves and inserts are applied to
     * both lists together so tab titles and pages stay paired.
     */
    private List<Fragment> mChannelFragments = new ArrayList<>();
    /**
     * Tabs currently shown. initView iterates it without a null check, so a stored "selectJson"
     * value must exist before initView runs.
     */
    private List<MainChainnelInfo> selectList;
    /**
     * Channel pools offered by the editor dialog; both stay null until initChannelData finds their
     * stored JSON, and the editor does not open while any list is null.
     */
    private List<MainChainnelInfo> newsList;
    private List<MainChainnelInfo> otherList;
    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.iv_live)
    SimpleDraweeView iv_live;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    /**
     * Index into selectList of the selected tab, read by setBottomAd and by the iv_add and iv_ad
     * clicks.
     */
    private int currentPos = 1;
    @BindView(R.id.iv_bg)
    SimpleDraweeView iv_bg;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @BindView(R.id.tv_title)
    MarqueeView tv_title;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.rl_live)
    RelativeLayout rl_live;

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    @BindView(R.id.iv_ad)
    SimpleDraweeView iv_ad;

    @BindView(R.id.iv_ad_close)
    ImageView iv_ad_close;

    /**
     * First entry of the cached "xuanfu" ad list; while it is null the local tab shows no floating
     * ad.
     */
    private AdInfo adInfo;

    /**
     * Runs only for a logged-in user and sends their uid; the presenter answers through
     * onGetNewsListSuccess.
     */
    @Override
    protected void loadData() {
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getHomeData(request);
        }
    }

    @Override
    public void onGetNewsListSuccess(NewsContent newsContent, String msg) {
        // Every successful response opens a new centered dialog with the returned title, content
        // and actions.
        new HomeDialog(getActivity(), newsContent.getTitle(), newsContent.getContent(), newsContent.getActions(), R.style.dialog_center).show();
    }


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_new;
    }


    /**
     * Order matters: channel data must be loaded before the fragments are built, and both before
     * the tab scan and the adapter below.
     */
    @Override
    protected void initView(View root) {


        if (AppInfo.getInstance().isLogin()) {
            iv_user.setImageURI(Uri.parse(AppInfo.getInstance().getUserInfo().getHeadpic()));
        }

        MobclickAgent.onEvent(getActivity(), "click_new_xinwen");
        // Cached search keywords feed the marquee; the click handler reads titles from the same
        // list, so a marquee position maps to the same keyword title.
        ApiSearchInfo searchInfo = (ApiSearchInfo) AppInfo.getInstance().getCacheData(ApiSearchInfo.class.getSimpleName());
        if (searchInfo != null && searchInfo.getKlist_v3() != null) {
            List<String> info = new ArrayList<>();
            for (int i = 0; i < searchInfo.getKlist_v3().size(); i++) {
                info.add(searchInfo.getKlist_v3().get(i).getTitle());
            }
            tv_title.startWithList(info);
        }
        tv_title.setOnItemClickListener((position, textView) -> {
            MobclickAgent.onEvent(getActivity(), "click_search");
            Bundle bundle = new Bundle();
            if (searchInfo != null && searchInfo.getKlist_v3() != null) {
                bundle.putString("title", searchInfo.getKlist_v3().get(position).getTitle());
            }
            SharedFragmentActivity.startFragmentActivity(getActivity(), HomeSearchFragment.class, bundle);

        });

        DeviceInfoUtils.setPaddingSmart(getContext(),toolbar);
        DeviceInfoUtils.setPaddingSmart(getContext(),rl_title);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        HttpUtil.instance.getRecommentHouseData();
        initChannelData();
        initChannelFragments();


       // At this point currentPos still holds its initial value 1, so the first ad decision is
       // made for tab 1.
       getLevitationAd();

        // Saves the index of a "city" tab under "citypos" and puts the index of a "local" tab in
        // currentPos; if several tabs match, the last one wins.
        for(int i=0;i<selectList.size();i++){
            if(selectList.get(i).getType().equals("city")){
                SharedPreferencesUtils.setParam("citypos", i);
            }else if(selectList.get(i).getType().equals("local")){

                this.currentPos= i;
            }
        }



        adatper = new ChannelPagerAdapter(mChannelFragments, selectList, getChildFragmentManager());
        pager.setAdapter(adatper);
        // A limit equal to the tab count keeps every channel fragment alive once created, so
        // switching tabs does not rebuild them.
        pager.setOffscreenPageLimit(selectList.size());
        xTabLayout.setupWithViewPager(pager);

        // Only the first tab is restored from the saved position; anything else falls back to tab 1
        currentPos = (int) SharedPreferencesUtils.getParam("pos", 1);
        if (currentPos != 0) {
            currentPos = 1;
        }
        // This call happens before the page listener below is attached, so the initial selection
        // neither writes "pos" nor calls setBottomAd.
        pager.setCurrentItem(currentPos);


        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Each selection stops all video players, saves the index under "pos" for the next
            // launch, logs it and recomputes the floating ad.
            @Override
            public void onPageSelected(int position) {

                currentPos = position;
                Jzvd.releaseAllVideos();
                SharedPreferencesUtils.setParam("pos", position);
                MobclickAgent.onEvent(getActivity(), "HomeFragment-" + position);
                Log.d("HomeFragment", "" + position);
                setBottomAd();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ViewGroup.LayoutParams params = iv_bg.getLayoutParams();
        // Header height is the status bar plus 86 dp in pixels; for example a 72 px status bar at
        // density 3 gives 72 + 258 = 330 px.
        params.height = DeviceInfoUtils.getStatusBarHeight(getContext()) + DeviceInfoUtils.fromDipToPx(getContext(), 86);
        iv_bg.setLayoutParams(params);
        //Setting a Background Color
        ApiConfigInfo apiInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
        // getData() is called without a null check whenever the cached config exists.
        if (apiInfo != null && apiInfo.getData().getHomeconfing() != null) {
            if (!StringUtils.isEmpty(apiInfo.getData().getHomeconfing().getImageurl())) {
                iv_bg.setImageURI(Uri.parse(apiInfo.getData().getHomeconfing().getImageurl()));
            }
            if (!StringUtils.isEmpty(apiInfo.getData().getHomeconfing().getBgcolor())) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // such as one without a leading "#" for hex values.
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(apiInfo.getData().getHomeconfing().getBgcolor()));
                // Uses the configured color as placeholder, failure and progress image with no
                // fade, so the header shows the color until the image loads or when it fails.
                GenericDraweeHierarchy defaultHierarchy = new GenericDraweeHierarchyBuilder(
                        getResources()).setPlaceholderImage(colorDrawable)
                        .setFailureImage(colorDrawable)
                        .setProgressBarImage(colorDrawable)
                        .setFadeDuration(0)
                        .build();
                iv_bg.setHierarchy(defaultHierarchy);
            }
        }
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Hides the head row only when fully collapsed: with a scroll range of 300, an
                // offset of -300 hides it and -120 shows it.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    rl_head.setVisibility(View.GONE);
                } else {
                    rl_head.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each list is replaced only when its preference string is non-empty; otherwise it keeps its
     * previous value, which is null on first use.
     */
    private void initChannelData() {
        String json = (String) SharedPreferencesUtils.getParam("selectJson", "");
        if (!StringUtils.isEmpty(json)) {
            selectList = new Gson().fromJson(json, new TypeToken<List<MainChainnelInfo>>() {
            }.getType());

        }
        String newsjson = (String) SharedPreferencesUtils.getParam("newsselectJson", "");
        if (!StringUtils.isEmpty(newsjson)) {
            newsList = new Gson().fromJson(newsjson, new TypeToken<List<MainChainnelInfo>>() {
            }.getType());

        }
        String otherjson = (String) SharedPreferencesUtils.getParam("otherselectJson", "");
        if (!StringUtils.isEmpty(otherjson)) {
            otherList = new Gson().fromJson(otherjson, new TypeToken<List<MainChainnelInfo>>() {
            }.getType());

        }
    }

    private void initChannelFragments() {
        // Appends in selectList order, so fragment i belongs to tab i.
        for (MainChainnelInfo strings : selectList) {
            mChannelFragments.add(getFragment(strings));
        }
    }

    /**
     * Maps a channel type string to its page; any type not listed falls to the generic news
     * fragment, which receives the channel object plus an id and the type.
     */
    public Fragment getFragment(MainChainnelInfo mainChainnelInfo) {
        if (mainChainnelInfo.getType().equals("epaper")) {
            Bundle bundle = new Bundle();
            // The e-paper page gets the channel cid as a string and is told to hide its own title
            // bar.
            bundle.putString("cid", mainChainnelInfo.getCid() + "");
            bundle.putBoolean("showTitle", false);

            MainNewsFragment fragment = new MainNewsFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else if (mainChainnelInfo.getType().equals("bbswswz")) {
            return HomeGovermentListFragment.getInstance();
        } else if (mainChainnelInfo.getType().equals("ad")) {
            return HomeWebviewFragment.getInstance(mainChainnelInfo.getLinkurl());
        } else if (mainChainnelInfo.getType().equals("government")) {
            return HomeLeaderListFragment.getInstance();
        } else if (mainChainnelInfo.getType().equals("localcity")) {
            return NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.RECOMMEND);
        } else if (mainChainnelInfo.getType().equals("newsreport")) {
            return HomeColumnFragment.getInstance();
        } else if (mainChainnelInfo.getType().equals("house")) {
            // Builds the same arguments as the default branch but opens the house news list
            // instead.
            Bundle bundle = new Bundle();
            if (mainChainnelInfo.getType().equals("xsqbm"))
                bundle.putString("id", mainChainnelInfo.getCatid() + "");
            else
                bundle.putString("id", mainChainnelInfo.getCid() + "");
            bundle.putString("type", mainChainnelInfo.getType());
            bundle.putSerializable("mainChainnelInfo", mainChainnelInfo);
            NewHouseNewsListFragment fragment = new NewHouseNewsListFragment();
            fragment.setArguments(bundle);
            return fragment;

        } else {
            Bundle bundle = new Bundle();
            // For "xsqbm" channels the id passed is the catid; every other type passes the cid.
            if (mainChainnelInfo.getType().equals("xsqbm"))
                bundle.putString("id", mainChainnelInfo.getCatid() + "");
            else
                bundle.putString("id", mainChainnelInfo.getCid() + "");
            bundle.putString("type", mainChainnelInfo.getType());
            bundle.putSerializable("mainChainnelInfo", mainChainnelInfo);
            NewHomeNewsFragment fragment = new NewHomeNewsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Returns the channel for the pager's current tab, except at the last tab or beyond, where tab
     * 1 is returned: with five tabs, position 2 gives selectList.get(2) and position 4 gives
     * selectList.get(1). At least two tabs are needed.
     */
    public MainChainnelInfo getCurrentChannelCode() {

        int pos = pager.getCurrentItem();
        if(pos>=selectList.size()-1){

            return selectList.get(1);
        }else  if (selectList.size() > pos) {
            return selectList.get(pos);
        } else {
            return selectList.get(1);
        }
    }



    @Override
    @OnClick({R.id.iv_add,R.id.rl_live,R.id.iv_user,R.id.tv_title,R.id.iv_ad,R.id.iv_ad_close})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add) {
            MobclickAgent.onEvent(getContext(), "click_channel");
            // The editor opens only when all three lists are loaded and currentPos points inside
            // selectList; it receives the current tab's channel as the selected one.
            if (selectList != null && newsList != null && otherList != null) {
                if (selectList.size() <= currentPos) {
                    return;
                }
                HomeChannelFragment channelFragment = HomeChannelFragment.newInstance(selectList, newsList, otherList, selectList.get(currentPos));
                // This fragment is the listener, so onItemMove, onMoveToMyChannel and
                // onMoveToOtherChannel change the live lists while the dialog is open.
                channelFragment.setOnChannelListener(this);
                channelFragment.show(getChildFragmentManager(), "CHANNEL");
                // On dismiss all three lists are serialized back to their preference keys, so the
                // next initChannelData restores the edited order.
                channelFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        SharedPreferencesUtils.setParam("selectJson", new Gson().toJson(selectList));
                        SharedPreferencesUtils.setParam("newsselectJson", new Gson().toJson(newsList));
                        SharedPreferencesUtils.setParam("otherselectJson", new Gson().toJson(otherList));

                    }
                });
            }
        }else if (v.getId() == R.id.rl_live) {
            MobclickAgent.onEvent(getContext(), "click_new_live");
            SharedFragmentActivity.startFragmentActivity(getContext(), NewHomeLiveFragment.class, null);
        }else if (v.getId() == R.id.tv_title) {

            SharedFragmentActivity.startFragmentActivity(getActivity(), HomeSearchFragment.class, null);

        }else if (v.getId() == R.id.iv_user) {

            MobclickAgent.onEvent(getContext(), "click_new_user");

            SharedFragmentActivity.startFragmentActivity(getActivity(), MineFragment.class, null);

        }else if (v.getId() == R.id.iv_ad) {

            MobclickAgent.onEvent(getContext(), "click_new_score");
                // What the floating button does depends on the current tab: on "newsreport" a
                // logged-in user opens the post composer for community id "62" and others are sent
                // to login; on "local" the cached ad's actions run.
                if (selectList != null && selectList.size() > currentPos && selectList.get(currentPos).getType().equals("newsreport")) {
                    if (AppInfo.getInstance().isLogin()) {

                        Bundle bundle = new Bundle();
                        LocalCommunityInfo data = new LocalCommunityInfo();
                        data.setId("62");
                        bundle.putSerializable("data", data);
                        SharedFragmentActivity.startFragmentActivity(this.getContext(), NewCircleAddFragment.class, bundle);
                    } else {
                        LoginUtil.instance.login(getContext());
                    }
                } else if (selectList != null && selectList.size() > currentPos && selectList.get(currentPos).getType().equals("local")) {

                    if (adInfo != null) {
                        JumpFragmentUtil.instance.startActivity(this.getContext(), adInfo.getActions());
                    }
                }


        }else if (v.getId() == R.id.iv_ad_close) {

            // Closing only hides the views; the next page selection calls setBottomAd and may show
            // them again.
            iv_ad.setVisibility(View.GONE);
            iv_ad_close.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy, so events reach only a
        // fragment that has been created and not yet destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        if (AppInfo.getInstance().isLogin()) {
            // Appends an image-processing query asking the server for a 100 by 100 fill-resized
            // avatar; after logout the image is cleared with a null Uri.
            iv_user.setImageURI(Uri.parse(AppInfo.getInstance().getUserInfo().getHeadpic() + "?x-oss-process=image/resize,m_fill,w_100,h_100"));
        } else {
            iv_user.setImageURI((Uri) null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Applies the same move to selectList and mChannelFragments; for example starPos 1 and endPos
     * 3 turn [A, B, C, D] into [A, C, D, B] in both.
     */
    @Override
    public void onItemMove(int starPos, int endPos) {
        listMove(selectList, starPos, endPos);
        listMove(mChannelFragments, starPos, endPos);
        adatper.notifyDataSetChanged();
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos, int type) {
        try {
            MainChainnelInfo mainChainnelInfo = null;
            if (type == MainChainnelInfo.TYPE_NEWS_CHANNEL) {
                mainChainnelInfo = newsList.remove(starPos);
            } else if (type == MainChainnelInfo.TYPE_OTHER_CHANNEL) {
                mainChainnelInfo = otherList.remove(starPos);
            }

            if (mainChainnelInfo != null) {
                selectList.add(endPos, mainChainnelInfo);
                mChannelFragments.add(endPos, getFragment(mainChainnelInfo));
                adatper.notifyDataSetChanged();
                // Any exception in this block is caught and dropped.
                pager.setCurrentItem(1);

            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos, int type) {
        try {
            MainChainnelInfo mainChainnelInfo = selectList.get(starPos);
            if (type == MainChainnelInfo.TYPE_NEWS_CHANNEL) {
                newsList.add(endPos, mainChainnelInfo);
            } else if (type == MainChainnelInfo.TYPE_OTHER_CHANNEL) {
                otherList.add(endPos, mainChainnelInfo);
            }

            selectList.remove(starPos);
            mChannelFragments.remove(starPos);
            adatper.notifyDataSetChanged();
            // Any exception in this block is caught and dropped.
            pager.setCurrentItem(1);

        } catch (Exception e) {
        }
    }


    /**
     * endPos is an index into the list after the removal, since the element is taken out before it
     * is reinserted.
     */
    private void listMove(List list, final int starPos, final int endPos) {
        try {
            Object obj = list.get(starPos);
            list.remove(starPos);
            list.add(endPos, obj);
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityLocalEvent event) {
        // Renames every "city" tab to the cached local city name; nothing changes when no city is
        // cached.
        ApiLocalCityInfo.LocalCityInfo localCityInfo = (ApiLocalCityInfo.LocalCityInfo) AppInfo.getInstance().getCacheData(ApiLocalCityInfo.LocalCityInfo.class.getSimpleName());
        if (localCityInfo != null) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getType().equals("city")) {
                    xTabLayout.getTabAt(i).setText(localCityInfo.getName());
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeChannelEvent event) {
        try {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getTitle().equals(event.getMainChainnelInfo().getTitle())) {
                    if (pager.getChildCount() > i) {
                        pager.setCurrentItem(i);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void getLevitationAd() {
        // Takes the first ad of the cached "xuanfu" list, then refreshes the floating ad for the
        // current tab.
        AdAllInfo adview = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());
        if (adview != null && adview.getXuanfu() != null && adview.getXuanfu().size() > 0) {
            this.adInfo = adview.getXuanfu().get(0);
            setBottomAd();
        }
    }

    /**
     * Three cases: a "newsreport" tab shows a bundled image without a close button, a "local" tab
     * with a cached ad shows its thumbnail with a close button, and every other case hides both
     * views.
     */
    public void setBottomAd() {

        if (selectList != null && selectList.size() > currentPos && selectList.get(currentPos).getType().equals("newsreport")) {

            iv_ad.setVisibility(View.VISIBLE);
            iv_ad_close.setVisibility(View.GONE);
            // A res URI built from the package name and drawable id lets the image view load the
            // bundled drawable.
            String uri = "res://" + getContext().getPackageName() + "/" + (R.drawable.zt_ad_score);
            iv_ad.setImageURI(Uri.parse(uri));

        } else if (this.adInfo != null && selectList.get(currentPos).getType().equals("local")) {

            iv_ad.setVisibility(View.VISIBLE);
            iv_ad_close.setVisibility(View.VISIBLE);
            iv_ad.setImageURI(Uri.parse(this.adInfo.getThumb()));

        } else {
            iv_ad.setVisibility(View.GONE);
            iv_ad_close.setVisibility(View.GONE);
        }
    }


}
