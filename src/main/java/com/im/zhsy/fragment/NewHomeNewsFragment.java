/*
 * Shows one news channel as a pull-to-refresh list whose channel type and id come from the
 * fragment arguments. loadData builds the shared request in initData, then either shows the saved
 * last page and refreshes, or asks the presenter for page 1; the presenter answers through
 * onGetNewsListSuccess or onError. Successful loads replace or extend the list that the adapter
 * also holds, then splice in queued list ads, card entries and third-party ad views at configured
 * positions. The page field is shared by pull-down refresh, adapter load-more and the city event,
 * and is rolled back when a later page fails. EventBus events, registered between onCreate and
 * onDestroy, trigger city reloads, share dialogs and tab-click refreshes.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.event.CityLocalEvent;
import com.im.zhsy.event.HomeVedioShareEvent;
import com.im.zhsy.event.TabRefreshCompletedEvent;
import com.im.zhsy.event.TabRefreshEvent;
import com.im.zhsy.item.BaseCustomLayout;
import com.im.zhsy.item.HomeNewsCircleLocalHeadItem;
import com.im.zhsy.item.HomeNewsHouseHeadItem;
import com.im.zhsy.item.HomeNewsLoveHeadItem;
import com.im.zhsy.item.HomeNewsWeatherItem;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.AdHubInfo;
import com.im.zhsy.model.AdHubItemInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiLocalCityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.NewsRecord;
import com.im.zhsy.presenter.NewsListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.NetUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.NewsTipView;
import com.im.zhsy.view.border.BottomBarItem;
import com.im.zhsy.view.jzvd.JZMediaManager;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.JzvdMgr;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.kc.openset.OSETInformation;
import com.kc.openset.OSETInformationListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeNewsFragment extends NewBaseFragment<NewsListPresenter> implements NewsListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Set in initData to the class name followed by the channel id, which defaults to "1".
     */
    String TAG;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tip_view)
    NewsTipView tip_view;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Built in initData over the same list instance, so every change to list must be followed by a
     * notify call for the view to match.
     */
    NewHomeNewsAdapter adapter;

    /**
     * One request object reused for every fetch; initData fills the fixed fields and the paging
     * code only rewrites its page value before each call.
     */
    BaseRequest request = new BaseRequest();

    /**
     * Page last requested; 1 means a full reload. Raised by load-more, reset by refresh and the
     * city event, and lowered again by onError when a later page fails.
     */
    private int page = 1;

    /**
     * Items shown by the adapter: news from the server mixed with ad and card entries inserted at
     * list indexes.
     */
    List<NewsContent> list = new ArrayList<>();
    /**
     * Spinning tab-icon animation, created on the first home-tab refresh and reused afterwards.
     */
    private RotateAnimation mRotateAnimation;
    private boolean isVedio = true;
    /**
     * Cached ad configuration read in initData; used for header banners and, on each page-1 load,
     * to refill the queued ad lists by channel id.
     */
    private AdAllInfo adAllInfo;
    /**
     * Set only in onRefreshEvent and never cleared here, so after one home-tab refresh every later
     * load reaches postRefreshCompletedEvent, where isClickTabRefreshing decides whether anything
     * is posted.
     */
    private boolean isHomeTabRefresh;
    /**
     * Set when a tab click starts a refresh and cleared once the completion event is posted, so at
     * most one event is sent per click.
     */
    private boolean isClickTabRefreshing;
    /**
     * Page size sent as perpage, and the stride setBanner uses to find where a page begins in
     * list.
     */
    private int pageTotal = 10;
    public final static int ITEMS_COUNT = 20;
    /**
     * List ads waiting to be inserted; entries are removed as they are placed, so ones whose
     * position is beyond the current list length stay queued and are retried after the next page
     * arrives.
     */
    private List<AdInfo> adInfoList = new ArrayList<>();
    /**
     * Card entries waiting to be inserted, handled like adInfoList but given a display type from
     * their label name.
     */
    private List<AdInfo> adCardInfoList = new ArrayList<>();
    /**
     * Counts list and card entries inserted since the last page-1 load.
     */
    private int adsize = 0;
    /**
     * Third-party feed ad loader, taken as a singleton the first time getBannerData finds an entry
     * for this channel.
     */
    private OSETInformation osetInformation;
    /**
     * Ad views from the last successful third-party load; view i is placed on page i + 1 by
     * setBanner.
     */
    private List<View> informations = new ArrayList<>();
    private int loadedSize;
    /**
     * Offset within a page where setBanner inserts a third-party view, taken from the channel's ad
     * hub entry; stays 0 until an entry is found.
     */
    private int adplace;
    /**
     * Last saved record of this channel; when present, loadData shows its items before fresh data
     * arrives.
     */
    private NewsRecord mNewsRecord;
    private int mAdPosition = 0;
    /**
     * Weather header, created only for the city channel; the CityLocalEvent handler refreshes it.
     */
    private HomeNewsWeatherItem homeNewsWeatherItem;

    @Override
    protected NewsListPresenter createPresenter() {
        // Passes this fragment as the view the presenter reports results to.
        return new NewsListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void loadData() {
        // initData must run first: it creates the adapter and header and fills the request that
        // the fetch below sends.
        initData();
        mStateView.showLoading();
        // The saved record is looked up by channel id; an empty id is used when the argument is
        // missing.
        mNewsRecord = NewsRecordHelper.getLastNewsRecord(getArguments().getString("id", ""));
        if (mNewsRecord == null) {
            mNewsRecord = new NewsRecord();
            // No saved record: fetch page 1 now; the loading state stays until the presenter calls
            // back.
            mPresenter.getNewsList(getArguments().getString("type", ""), request);
        } else {
            // Saved JSON is turned back into items and shown at once, so the channel is not blank
            // while fresh data loads.
            List<NewsContent> newsList = NewsRecordHelper.convertToNewsList(mNewsRecord.getJson());
            list.addAll(newsList);
            adapter.notifyDataSetChanged();
            mStateView.showContent();
            // This fragment is the layout's delegate, so starting a refresh leads to
            // onBGARefreshLayoutBeginRefreshing, which requests page 1; its result then replaces
            // these saved items.
            mRefreshLayout.beginRefreshing();
        }
    }


    public void initData() {
        // Fields every request shares; page is rewritten later by refresh and load-more.
        request.setPage("" + page);
        request.setPerpage("" + pageTotal);
        request.setType(getArguments().getString("type", ""));
        // The channel id goes into catid for the xsqbm type and into cid for all others; both
        // default to "1".
        if(getArguments().getString("type", "").equals("xsqbm")){
            request.setCatid(getArguments().getString("id", "1"));
        }else {
            request.setCid(getArguments().getString("id", "1"));
        }

        // The city channel filters by the cached local city name and falls back to a fixed
        // district name when nothing is cached; the CityLocalEvent handler repeats the same
        // choice.
        if (getArguments().getString("type", "").equals("city")) {
            ApiLocalCityInfo.LocalCityInfo localCityInfo = (ApiLocalCityInfo.LocalCityInfo) AppInfo.getInstance().getCacheData(ApiLocalCityInfo.LocalCityInfo.class.getSimpleName());
            if (localCityInfo != null) {
                request.setCityname(localCityInfo.getName());
            } else {
                request.setCityname("茅箭区");
            }
        } else if (getArguments().getString("type", "").equals("政务专题")) {
            request.setIsad("1");
        }
        request.setVersion("2.0");
        // uid is added only for logged-in users and only here, so a later login does not change
        // this request.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        // Read before addheadView below, which uses it for the header banners.
        adAllInfo = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());
        TAG = NewHomeNewsFragment.class.getSimpleName() + getArguments().getString("id", "1");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);

        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        // The local channel uses a white refresh header with tv0 text; other channels swap the two
        // colours.
        if (getArguments().getString("type", "").equals("local")) {
            refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.white);
            refreshViewHolder.setPullDownRefreshTextColor(R.color.tv0);
        } else {
            refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.tv0);
            refreshViewHolder.setPullDownRefreshTextColor(R.color.white);
        }


        refreshViewHolder.setPullDownRefreshText("下拉推荐");
        refreshViewHolder.setReleaseRefreshText("松开推荐");
        refreshViewHolder.setRefreshingText("推荐中");

        // The adapter keeps a reference to list and is told the channel type, so later code
        // mutates list and then notifies it.
        adapter = new NewHomeNewsAdapter(list, getActivity(), getArguments().getString("type", ""));
        mRvNews.setAdapter(adapter);

        // Paging is driven by the adapter's load-more callback, onLoadMoreRequested; the refresh
        // layout's own load-more callback returns false.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with display type 6 first report a read to the presenter; every item then
                // opens the target described by its actions.
                if (list.get(position).getDisplaytype() == 6) {
                    mPresenter.read("" + list.get(position).getContentid());
                }

                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
            }
        });

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

        // Stops playback when the row holding the playing video scrolls off screen.
        mRvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                MyJZVideoPlayerStandard player = (MyJZVideoPlayerStandard) view.findViewById(R.id.player);
                // The row is matched against the media manager's current URL, so detaching rows
                // with another video or none does nothing.
                if (player != null && player.jzDataSource != null && player.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd jzVideoPlayerCurrent = JzvdMgr.getCurrentJzvd();
                    // release the playing video once it scrolls away, unless it is fullscreen (screen 2)
                    if (jzVideoPlayerCurrent != null && jzVideoPlayerCurrent.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }

            }
        });

        // Header depends on channel type; null means the list starts directly with items.
        BaseCustomLayout baseCustomLayout = addheadView();
        if (baseCustomLayout != null) {
            adapter.addHeaderView(baseCustomLayout);
        }

    }

    /**
     * Chooses a header by channel type: local and mood always get one, city gets the weather item
     * kept in homeNewsWeatherItem, house gets one only when house banners are cached, and empty,
     * hot and other types get none.
     */
    public BaseCustomLayout addheadView() {
        if (StringUtils.isEmpty(getArguments().getString("type", ""))) {
            return null;
        }
        if (getArguments().getString("type", "").equals("local")) {
            HomeNewsCircleLocalHeadItem homeNewsCircleLocalHeadItem = new HomeNewsCircleLocalHeadItem(getContext());
            // Banners are set only when some are cached; getData is called either way.
            if (adAllInfo != null && adAllInfo.getHuandeng().size() > 0) {
                homeNewsCircleLocalHeadItem.setBannerData(adAllInfo.getHuandeng());
            }
            homeNewsCircleLocalHeadItem.getData(getArguments().getString("type", ""));
            return homeNewsCircleLocalHeadItem;
        } else if (getArguments().getString("type", "").equals("hot")) {
            // no header for the hot channel
        } else if (getArguments().getString("type", "").equals("city")) {
            homeNewsWeatherItem = new HomeNewsWeatherItem(getContext());
            return homeNewsWeatherItem;
        } else if (getArguments().getString("type", "").equals("mood")) {
            HomeNewsLoveHeadItem homeNewsCircleHeadItem = new HomeNewsLoveHeadItem(getContext());
            if (adAllInfo != null && adAllInfo.getMood() != null && adAllInfo.getMood().size() > 0) {
                homeNewsCircleHeadItem.setBannerData(adAllInfo.getMood());
            }
            homeNewsCircleHeadItem.getCircleData("56");
            return homeNewsCircleHeadItem;
        } else if (getArguments().getString("type", "").equals("house")) {
            // Without cached house banners no header is made for this channel.
            if (adAllInfo != null && adAllInfo.getHouse() != null && adAllInfo.getHouse().size() > 0) {
                HomeNewsHouseHeadItem homeNewsHouseHeadItem = new HomeNewsHouseHeadItem(getContext());
                homeNewsHouseHeadItem.setBannerData(adAllInfo.getHouse());
                homeNewsHouseHeadItem.getData(getArguments().getString("type", ""));
                return homeNewsHouseHeadItem;
            }
        } else if (getArguments().getString("type", "").equals("mood")){
            if (adAllInfo != null && adAllInfo.getMood() != null && adAllInfo.getMood().size() > 0) {
                HomeNewsHouseHeadItem homeNewsHouseHeadItem = new HomeNewsHouseHeadItem(getContext());
                homeNewsHouseHeadItem.setBannerData(adAllInfo.getMood());
                homeNewsHouseHeadItem.getCircleData("56");
                homeNewsHouseHeadItem.getData(getArguments().getString("type", ""));
                return homeNewsHouseHeadItem;
            }
        }
        return null;
    }


    /**
     * Handles both page-1 and later-page results. Page 1 clears the list, refills the queued ads
     * from the cache and saves the raw result so loadData can show it next time; later pages just
     * append. In both cases queued ads are then spliced in, so an ad whose position was past the
     * end of a short first page can appear once enough pages are loaded.
     */
    @Override
    public void onGetNewsListSuccess(List<NewsContent> contents, String msg) {
        try {
            mRefreshLayout.endRefreshing();
            // Ends the tab spinner flow; the completion event is posted at most once per tab
            // click.
            if (isHomeTabRefresh) {
                postRefreshCompletedEvent();
            }
            mStateView.showContent();
            if (page == 1) {
                getBannerData();
                adsize = 0;
                tip_view.show("已更新至最新");
                list.clear();
                // Queued list ads are replaced only when the cache has some for this channel id;
                // otherwise whatever is left from earlier loads stays queued.
                if (adAllInfo != null && adAllInfo.getLiebiao().get(getArguments().getString("id", "")) != null && adAllInfo.getLiebiao().get(getArguments().getString("id", "")).size() > 0) {
                    adInfoList.clear();
                    adInfoList.addAll(adAllInfo.getLiebiao().get(getArguments().getString("id", "")));
                }
                if (adAllInfo != null && adCardInfoList != null && adAllInfo.getKapian() != null && adAllInfo.getKapian().get(getArguments().getString("id", "")) != null && adAllInfo.getKapian().get(getArguments().getString("id", "")).size() > 0) {
                    adCardInfoList.clear();
                    adCardInfoList.addAll(adAllInfo.getKapian().get(getArguments().getString("id", "")));
                }
                // Only page-1 results are saved, keyed by the channel id argument.
                NewsRecordHelper.saveNews(getArguments().getString("id"), new Gson().toJson(contents));
            } else {
                adapter.loadMoreComplete();
            }

            list.addAll(contents);
            // An empty page marks the end, so the adapter stops asking for more; a non-empty one
            // re-arms load-more.
            if (contents.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
            // Third-party views for later pages are inserted once that page's items exist; for
            // page 1 the loader's loadSuccess callback does it.
            if (page > 1) {
                setBanner(page);
            }
            // Run after every page so queued ads whose positions now fall inside the list get
            // placed.
            setBannerAd();
        } catch (Exception e) {
            adapter.notifyDataSetChanged();
            Log.e("openseterror", "onGetNewsListSuccess", e);
        }
    }

    /**
     * Asks the third-party SDK for feed ad views for this channel's ad hub entry, returning
     * without a request when the cache or the entry is missing. The views arrive in loadSuccess,
     * which stores them and inserts the one for the current page.
     */
    public void getBannerData() {
        AdHubInfo adHubInfo = (AdHubInfo) AppInfo.getInstance().getCacheData(AdHubInfo.class.getSimpleName());
        if (adHubInfo == null || adHubInfo.getLiebiao() == null || adHubInfo.getLiebiao().size() <= 0) {
            return;
        }
        AdHubItemInfo adHubItemInfo = adHubInfo.getLiebiao().get(getArguments().getString("id", ""));
        if (adHubItemInfo == null) {
            return;
        }
        // adplace is updated before the load so setBanner uses this channel's offset.
        adplace = adHubItemInfo.getPlace();
        if (osetInformation == null) {
            osetInformation = OSETInformation.getInstance();
        }
        // The requested ad width is the device screen width.
        osetInformation.show(getActivity(), DeviceInfoUtils.getDensityWidth(getContext()), 0, adHubItemInfo.getPlaceid(), 10, new OSETInformationListener() {
            @Override
            public void onRenderSuess(View view) {

            }

            @Override
            public void onRenderFail(View view) {
                Log.e("openseterror", "onClick");
            }

            @Override
            public void onClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }

            @Override
            public void onVideoPlayError(View view, String error, String mpid) {

            }

            @Override
            public void onError(String code, String message) {
                Log.e("openseterror", "onError");
            }

            @Override
            public void loadSuccess(List<View> views) {
                Log.e("openseterror", "loadSuccess");
                if (views != null) {
                    informations.clear();
                    informations.addAll(views);
                    loadedSize = views.size();
                    setBanner(page);
                }
            }

            @Override
            public void onShow(View view) {
                Log.e("openseterror", "onShow");
            }

            @Override
            public void onItemError(String code, String message) {
                Log.e("openseterror", "onItemError");
            }

        });
    }

    /**
     * View i belongs to page i + 1, so each page gets at most one view. Its position is (page - 1)
     * * pageTotal + adplace. For example, page 2 with adplace 3 inserts at 13. Nothing is
     * inserted unless that position is below list.size().
     */
    public void setBanner(int page) {
        // Any exception is swallowed, so a failed insertion leaves list as it was at that point
        // and the load carries on.
        try {
            if (informations.size() > 0) {
                for (int i = 0; i < informations.size(); i++) {
                    int index = i + 1;
                    if (index == page) {
                        NewsContent newsContent = new NewsContent();
                        newsContent.setDisplaytype(NewHomeNewsAdapter.AD_HUT);
                        newsContent.setAdHutView(informations.get(i));
                        // list already holds earlier ads and cards, so this index counts them as
                        // well as news items.
                        if ((page - 1) * pageTotal + adplace < list.size()) {
                            list.add((page - 1) * pageTotal + adplace, newsContent);
                            adapter.notifyItemInserted((page - 1) * pageTotal + adplace);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Moves queued list ads, then queued card entries, into list at each entry's place. The loop
     * always looks at the head of a queue and removes it only after inserting it, so a head whose
     * place is 0 or not below list.size() holds back the rest of that queue until a later call.
     * For example, with 10 items and queued places 3 and 15, one ad goes in at 3; the second waits
     * until the list has more than 15 items.
     */
    public void setBannerAd() {
        int sizeTotal = adInfoList.size();
        if (adInfoList.size() > 0) {
            for (int i = 0; i < sizeTotal; i++) {
                if (adInfoList.get(0).getPlace() > 0 && adInfoList.get(0).getPlace() < list.size()) {
                    list.add(adInfoList.get(0).getPlace(), adInfoList.get(0));
                    adapter.notifyItemInserted(adInfoList.get(0).getPlace());
                    adInfoList.remove(0);
                    adsize = adsize + 1;
                }
            }
        }

        if (adCardInfoList.size() > 0) {
            int sizeTotal1 = adCardInfoList.size();
            for (int i1 = 0; i1 < sizeTotal1; i1++) {
                if (adCardInfoList.get(0).getPlace() > 0 && adCardInfoList.get(0).getPlace() < list.size()) {
                    // The label name picks the adapter display type; a head card whose label
                    // matches none of the six is not inserted and, like an out-of-range one, holds
                    // back the cards behind it.
                    if (adCardInfoList.get(0).getLabelsname().equals("头条号推荐")) {
                        adCardInfoList.get(0).setDisplaytype(NewHomeNewsAdapter.MEDIA_AUTHOR);
                        list.add(adCardInfoList.get(0).getPlace(), adCardInfoList.get(0));

                        adapter.notifyItemInserted(adCardInfoList.get(0).getPlace());
                        adCardInfoList.remove(0);
                        adsize = adsize + 1;
                    } else if (adCardInfoList.get(0).getLabelsname().equals("抖音视频")) {
                        adCardInfoList.get(0).setDisplaytype(NewHomeNewsAdapter.SMALL_VEDIO);
                        list.add(adCardInfoList.get(0).getPlace(), adCardInfoList.get(0));
                        adapter.notifyItemInserted(adCardInfoList.get(0).getPlace());
                        adCardInfoList.remove(0);
                        adsize = adsize + 1;
                    } else if (adCardInfoList.get(0).getLabelsname().equals("房产在线")) {
                        adCardInfoList.get(0).setDisplaytype(NewHomeNewsAdapter.SECOND_HOUSE);
                        list.add(adCardInfoList.get(0).getPlace(), adCardInfoList.get(0));
                        adapter.notifyItemInserted(adCardInfoList.get(0).getPlace());
                        adCardInfoList.remove(0);
                        adsize = adsize + 1;
                    } else if (adCardInfoList.get(0).getLabelsname().equals("政务专题")) {
                        adCardInfoList.get(0).setDisplaytype(NewHomeNewsAdapter.SPECIAL_GOVERMENT);
                        list.add(adCardInfoList.get(0).getPlace(), adCardInfoList.get(0));
                        adapter.notifyItemInserted(adCardInfoList.get(0).getPlace());
                        adCardInfoList.remove(0);
                        adsize = adsize + 1;
                    } else if (adCardInfoList.get(0).getLabelsname().equals("新闻报料")) {
                        adCardInfoList.get(0).setDisplaytype(NewHomeNewsAdapter.NEWS_INFOMATION);
                        list.add(adCardInfoList.get(0).getPlace(), adCardInfoList.get(0));
                        adapter.notifyItemInserted(adCardInfoList.get(0).getPlace());
                        adCardInfoList.remove(0);
                        adsize = adsize + 1;
                    } else if (adCardInfoList.get(0).getLabelsname().equals("十堰直聘")) {
                        adCardInfoList.get(0).setDisplaytype(NewHomeNewsAdapter.POST_JOB);
                        list.add(adCardInfoList.get(0).getPlace(), adCardInfoList.get(0));
                        adapter.notifyItemInserted(adCardInfoList.get(0).getPlace());
                        adCardInfoList.remove(0);
                        adsize = adsize + 1;
                    }
                }
            }
        }


    }

    /**
     * Shows the error tip, offers a retry only when nothing is shown, and ends any refresh or tab
     * spinner. A failed later page moves page back: if page 3 fails, page becomes 2 and the next
     * load-more asks for 3 again.
     */
    @Override
    public void onError() {
        tip_view.show();
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }
        if (page > 1) {
            page--;
            request.setPage("" + page);
            adapter.loadMoreFail();
        }
    }

    /**
     * Pull-down refreshes and the beginRefreshing calls in loadData and onRefreshEvent all land
     * here and restart at page 1.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null)
            mPresenter.getNewsList(getArguments().getString("type", ""), request);
    }

    /**
     * Returns false so the refresh layout does not load more itself; the adapter's load-more is
     * used instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Called by the adapter near the list end; page is raised before the request and rolled back
     * in onError if it fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        request.setPage("" + page);
        mPresenter.getNewsList(getArguments().getString("type", ""), request);
    }

    /**
     * Registers for events here; onDestroy unregisters, so the two must stay paired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Reloads page 1 for the city channel when the local city changes, using the newly cached
     * name, and refreshes the weather header; other channels ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityLocalEvent event) {
        if (getArguments().getString("type", "").equals("city")) {
            page = 1;
            request.setPage("" + page);
            ApiLocalCityInfo.LocalCityInfo localCityInfo = (ApiLocalCityInfo.LocalCityInfo) AppInfo.getInstance().getCacheData(ApiLocalCityInfo.LocalCityInfo.class.getSimpleName());
            if (localCityInfo != null) {
                request.setCityname(localCityInfo.getName());
            } else {
                request.setCityname("茅箭区");
            }
            mPresenter.getNewsList(getArguments().getString("type"), request);
            // homeNewsWeatherItem is set by addheadView for the city type, so initData must have
            // run before this event arrives.
            homeNewsWeatherItem.getWetherData();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Opens a share dialog with the title, description, image and link carried by the event; any
     * exception is dropped silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeVedioShareEvent event) {
        try {
            // share
            ShareDialog shareDialog = new ShareDialog(getActivity(), event.getData()
                    .getShare_tit(), event.getData().getShare_des(), event
                    .getData().getShare_img(), event.getData().getShare_url(),
                    R.style.dialog_center);
            shareDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Refreshes only the fragment whose mainChainnelInfo argument equals the event's channel, and
     * not while a refresh is already running or the network is down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        if (getArguments().getSerializable("mainChainnelInfo") == null || !event.getChainnelInfo().equals(getArguments().getSerializable("mainChainnelInfo"))) {
            return;
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            return;
        }
        if (!NetUtil.checkNet(mActivity)) {
            tip_view.show();
            return;
        }
        isClickTabRefreshing = true;
        // On the home tab the bottom bar icon becomes a loading image spinning a full turn every
        // 800 ms, repeating without end.
        if (event.isHomeTab()) {
            BottomBarItem bottomBarItem = event.getBottomBarItem();
            bottomBarItem.setIconSelectedResourceId(R.drawable.tab_loading);
            bottomBarItem.setStatus(true);
            if (mRotateAnimation == null) {
                mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF
                        , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mRotateAnimation.setDuration(800);
                mRotateAnimation.setRepeatCount(Animation.INFINITE);
            }
            SimpleDraweeView iv = bottomBarItem.getImageView();
            iv.setAnimation(mRotateAnimation);
            iv.startAnimation(mRotateAnimation);
        }
        // Recorded so the success and error handlers know to post the completion event that stops the tab
        // animation.
        isHomeTabRefresh = event.isHomeTab();
        // Jumps to the first item before starting the refresh, which reloads from page 1.
        mRvNews.scrollToPosition(0);
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Posts TabRefreshCompletedEvent only for a refresh started by a tab click, then clears the
     * flag so later pull-down refreshes post nothing.
     */
    private void postRefreshCompletedEvent() {
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected void initView(View view) {

    }
}
