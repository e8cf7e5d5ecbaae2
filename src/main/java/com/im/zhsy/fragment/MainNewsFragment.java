/*
 * Shows one e-paper issue in two switchable forms: a ViewPager of web pages, one CommonWebView per
 * entry in pagerList, and a flat article list in an XRecyclerView whose items are grouped under
 * floating plate headers. Every fetch goes through the presenter with the single shared
 * BaseRequest, whose type and time fields are changed by three popup windows before they call
 * getList again. onSuccess replaces both data sets, rebuilds the header map, updates the list
 * adapter and then the pager. The ct_banmian and ct_list tabs toggle which view is visible, and
 * the pager is built again on the next switch to ct_banmian when data arrived while it was hidden.
 */
package com.im.zhsy.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DianzibaoRecyclerViewAdapter;
import com.im.zhsy.common.FloatingBarItemDecoration;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.ApiDianziDataInfo;
import com.im.zhsy.model.ApiTimeListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.DianziDataInfo;
import com.im.zhsy.model.DianziDataListInfo;
import com.im.zhsy.model.PaperFromVO;
import com.im.zhsy.popwindow.NormalPopWindow;
import com.im.zhsy.presenter.DianzibaoPresenter;
import com.im.zhsy.presenter.view.DianzibaoView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.view.CommonWebView;
import com.im.zhsy.view.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MainNewsFragment extends NewBaseFragment<DianzibaoPresenter> implements DianzibaoView {

    /**
     * Each popup stays null when its cached time list or config is absent, which is why onClick
     * checks for null before showing one.
     */
    NormalPopWindow windowWanbao;
    NormalPopWindow windowHistoryRiBao;
    NormalPopWindow windowHistoryWanBao;
    /**
     * Set by onSuccess when the pager is hidden at that moment; the next ct_banmian click rebuilds
     * the pager and clears it.
     */
    private boolean loadViewPager;

    @Override
    protected DianzibaoPresenter createPresenter() {
        return new DianzibaoPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_main_news;
    }


    //标题
    private TextView tv_title;
    private RelativeLayout title_layout;


    //标头
    private LinearLayout ll_title;
    private ImageView iv_history;
    private CheckedTextView ct_history;
    private ImageView iv_banmian;
    private CheckedTextView ct_banmian;
    private ImageView iv_list;
    private CheckedTextView ct_list;
    private CheckedTextView ct_title;
    private TextView tv_back;

    //内容
    private ViewPager viewPager;
    /**
     * Index-aligned with pagerList: MyPagerAdapter takes the web view at the same position as the
     * entry it loads, so the two lists must have the same length.
     */
    private ArrayList<CommonWebView> imageList;


    private XRecyclerView recyclerView;
    private DianzibaoRecyclerViewAdapter adapter;

    /**
     * Shared by loadData, the loading listener and all popups, so a popup choice changes what
     * every later refresh or load-more fetches.
     */
    private BaseRequest request = new BaseRequest();

    /**
     * Replaced by the response's list object in onSuccess rather than refilled.
     */
    List<DianziDataInfo> pagerList = new ArrayList<>();
    /**
     * Cleared and refilled in place on each response with the articles of all plates, flattened in
     * plate order.
     */
    List<DianziDataInfo> list = new ArrayList<>();

    @Override
    protected void loadData() {
        // Sends the request with whatever type and time it currently holds; on first load the time
        // is unset and the type comes from initView.
        mPresenter.getList(request);
    }

    @Override
    protected void initView(View rootView) {
        // Falls back to the type "syrb" when the caller gave no "type" argument.
        request.setType(getArguments().getString("type", "syrb"));

        tv_back = (TextView) rootView.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);

        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        title_layout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
        // The title bar appears only when the caller passes showTitle true; its text then comes
        // from the "title" argument.
        if (getArguments().getBoolean("showTitle", false)) {
            title_layout.setVisibility(View.VISIBLE);
            tv_title.setText(getArguments().getString("title", ""));
        } else {
            title_layout.setVisibility(View.GONE);
        }


        MobclickAgent.onEvent(getActivity(), "click_dubao");
        //标头
        iv_banmian = (ImageView) rootView.findViewById(R.id.iv_banmian);
        iv_list = (ImageView) rootView.findViewById(R.id.iv_list);
        iv_history = (ImageView) rootView.findViewById(R.id.iv_history);

        ll_title = (LinearLayout) rootView.findViewById(R.id.ll_title);
        ct_title = (CheckedTextView) rootView.findViewById(R.id.ct_title);
        ct_title.setOnClickListener(this);
        ct_history = (CheckedTextView) rootView.findViewById(R.id.ct_history);
        ct_history.setOnClickListener(this);
        ct_banmian = (CheckedTextView) rootView.findViewById(R.id.ct_banmian);
        ct_banmian.setOnClickListener(this);
        ct_list = (CheckedTextView) rootView.findViewById(R.id.ct_list);
        ct_list.setOnClickListener(this);

        //内容
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);


        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setPullRefreshEnabled(false);//设置禁止头部刷新
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        // Neither callback changes the request, so both pull-refresh and load-more wait 1000 ms,
        // stop their indicator and fetch the same issue again.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        recyclerView.refreshComplete();
                        mPresenter.getList(request);
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        recyclerView.loadMoreComplete();
                        mPresenter.getList(request);
                    }
                }, 1000);                //load more data here
            }
        });
        // Must run after the views above are found, because the popups read the current text of
        // ct_history and ct_title as their initial selection.
        initPopWindow();
    }

    /**
     * Adds a gap below every row and nothing on the other sides; the dp value is converted to
     * pixels once, when the decoration is built.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int dpValue) {
            mSpace = DeviceInfoUtils.fromDipToPx(getActivity(), dpValue);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


            adapter.getItemCount();
            parent.getChildAdapterPosition(view);

            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = mSpace;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back: {
                getActivity().finish();
                break;
            }
            // A label containing "日报" selects the daily archive popup; any other label selects the
            // second archive popup. Both are sized to the width of ll_title.
            case R.id.ct_history: {
                iv_history.setVisibility(View.VISIBLE);
                ct_history.setChecked(true);
                if (ct_title.getText().toString().contains("日报")) {
                    if (windowHistoryRiBao != null) {
                        windowHistoryRiBao.setWidth(ll_title.getWidth());
                        windowHistoryRiBao.showAsDropDown(ll_title);
                    }
                } else {
                    if (windowHistoryWanBao != null) {
                        windowHistoryWanBao.setWidth(ll_title.getWidth());
                        windowHistoryWanBao.showAsDropDown(ll_title);
                    }
                }
                break;
            }
            case R.id.ct_title: {
                if (windowWanbao != null) {
                    windowWanbao.setWidth(ct_title.getWidth());
                    windowWanbao.showAsDropDown(ct_title);
                }
                break;
            }
            // List tab: shows only its own indicator and checked state and swaps the pager out for
            // the recycler view.
            case R.id.ct_list: {
                iv_banmian.setVisibility(View.GONE);
                iv_list.setVisibility(View.VISIBLE);
                iv_history.setVisibility(View.GONE);

                ct_banmian.setChecked(false);
                ct_list.setChecked(true);
                ct_history.setChecked(false);
                ct_title.setChecked(false);

                viewPager.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            }
            // Page tab: the mirror of ct_list; it also rebuilds the pager when a response arrived
            // while the pager was hidden.
            case R.id.ct_banmian: {
                iv_banmian.setVisibility(View.VISIBLE);
                iv_list.setVisibility(View.GONE);
                iv_history.setVisibility(View.GONE);

                ct_banmian.setChecked(true);
                ct_list.setChecked(false);
                ct_history.setChecked(false);
                ct_title.setChecked(false);

                viewPager.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (loadViewPager) {
                    setViewPagerData();
                    loadViewPager = false;
                }
                break;
            }
        }
    }


    /**
     * The page count follows pagerList, and each page reuses the prebuilt web view at the same
     * index and loads its entry's link every time that page is instantiated.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pagerList.size();
        }


        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            CommonWebView view = imageList.get(position);
            view.load(pagerList.get(position).getLink());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * The first call creates the adapter and attaches the floating header decoration with
     * mHeaderList; preOperation refills that same map later, so the decoration keeps the map it
     * was given. Later calls hand the new list to adapter.addAll.
     */
    public void setData() {

        if(adapter == null){
            adapter = new DianzibaoRecyclerViewAdapter(getActivity(), list);

            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new FloatingBarItemDecoration(getActivity(),mHeaderList));
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    ActionInfo actionInfo = new ActionInfo();
                    // Opens the linkv1 of the tapped article as an e-paper detail page.
                    actionInfo.setUrl(adapter.getList().get(position).getLinkv1());
                    actionInfo.setActiontype(ActionInfo.电子报详情);
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);

                }
            });

        }else{
            adapter.addAll(list);
        }
    }

    @Override
    public void onSuccess(ApiDianziDataInfo apiDianziDataInfo, String data) {

        // The pager is built below in any case; the flag only records whether it was hidden, so
        // the ct_banmian click builds it again.
        if(viewPager.getVisibility() == View.VISIBLE){
            loadViewPager = false;
        }else{
            loadViewPager = true;
        }


        pagerList.clear();
        list.clear();

        pagerList = apiDianziDataInfo.getList();
        List<DianziDataListInfo> plates = apiDianziDataInfo.getPlate();
        // Each article gets its plate title as base title. For plates P1 with articles a and b and
        // P2 with c, list becomes a, b, c with titles P1, P1, P2.
        for (DianziDataListInfo dianziDataListInfo : plates) {
           List<DianziDataInfo> tempList = dianziDataListInfo.getList();
           for (DianziDataInfo dianziDataInfo : tempList) {
               dianziDataInfo.setBaseTitle(dianziDataListInfo.getTitle());
               list.add(dianziDataInfo);
           }
        }

        // Headers must be computed before setData, because the first setData hands mHeaderList to
        // the item decoration.
        preOperation(list);
        setData();
        setViewPagerData();
    }

    @Override
    public void onError() {

    }


    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();

    /**
     * Every item needs a non-null base title, since equals is called on the previous item's title;
     * an empty list leaves the map empty.
     */
    private void preOperation(List<DianziDataInfo> list) {
        mHeaderList.clear();
        if (list.size() == 0) return;
        // Each group is keyed at the list position of its first article. For titles A, A, B the
        // keys are 0 and 2.
        addHeaderToList(0, list.get(0).getBaseTitle());
        for (int i = 1; i < list.size(); i++) {
            if (!list.get(i - 1).getBaseTitle().equals(list.get(i).getBaseTitle()))
                addHeaderToList(i, list.get(i).getBaseTitle());
        }
    }

    private void addHeaderToList(int position, String header) {
        mHeaderList.put(position, header);
    }



    /**
     * Builds a full-size web view for each pager entry and registers a JSInterface as "JsObject"
     * on each one before setting a new adapter. Any exception is printed and swallowed, and then
     * the previous adapter stays in place.
     */
    private void setViewPagerData(){
        try {
            imageList = new ArrayList<>();
            for (int i = 0; i < pagerList.size(); i++) {//添加banner到banner列表中
                CommonWebView view = new CommonWebView(getActivity());
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
                imageList.add(view);
                view.getWebView().addJavascriptInterface(new JSInterface(), "JsObject");
            }
            viewPager.setAdapter(new MyPagerAdapter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class JSInterface {

        /**
         * Expects a comma-separated string with at least five fields and opens the fifth as an
         * e-paper detail page; a shorter string makes the index 4 lookup throw.
         */
        @JavascriptInterface
        public void onViewClick(String data) {
            if (data != null) {
                String[] result = data.split(",");
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setUrl(result[4]);
                actionInfo.setActiontype(ActionInfo.电子报详情);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            }
        }
    }

    /**
     * Builds up to three popups from data cached in AppInfo under each model's simple class name.
     * The first archive popup uses time1 of the cached ApiTimeListInfo, and the second uses time2
     * of the config's epapertimelist. The paper popup is built only when a config is cached.
     */
    public void initPopWindow() {
        final List<String> timeList1 = new ArrayList<>();
        if (AppInfo.getInstance().getCacheData(ApiTimeListInfo.class.getSimpleName()) != null) {
            timeList1.addAll(((ApiTimeListInfo) AppInfo.getInstance().getCacheData(ApiTimeListInfo.class.getSimpleName())).getTime1());
            windowHistoryRiBao = new NormalPopWindow<String>(getActivity(), NormalPopWindow.RecycleType.gridelayout, timeList1, ct_history.getText().toString(), new NormalPopWindow.onItemClick<String>() {
                @Override
                public void onItem(String data) {
                    ct_history.setChecked(false);
                    iv_history.setVisibility(View.GONE);
                    ct_history.setText(data);
                    // Dashes are stripped from the chosen date label before it is stored as the
                    // request time, so a label like yyyy-MM-dd becomes yyyyMMdd.
                    request.setTime(data.replace("-", ""));
                    mPresenter.getList(request);
                }
            });
        }

        final List<String> timeList2 = new ArrayList<>();
        ApiConfigInfo apiConfigInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
        if(apiConfigInfo!= null){
            if(apiConfigInfo.getData().getEpapertimelist() != null){
                ApiTimeListInfo  apiTimeListInfo = apiConfigInfo.getData().getEpapertimelist();
                timeList2.addAll(apiTimeListInfo.getTime2());
                windowHistoryWanBao = new NormalPopWindow<String>(getActivity(), NormalPopWindow.RecycleType.gridelayout, timeList2, ct_history.getText().toString(), new NormalPopWindow.onItemClick<String>() {
                    @Override
                    public void onItem(String data) {
                        ct_history.setChecked(false);
                        iv_history.setVisibility(View.GONE);
                        ct_history.setText(data);
                        request.setTime(data.replace("-", ""));
                        mPresenter.getList(request);
                    }
                });
            }
        }

        if(apiConfigInfo!=null){
            List<PaperFromVO.PaperFrom>  list = apiConfigInfo.getData().getEpaperlist();
            // Choosing a paper sets the request type, clears the time so the newest issue is
            // fetched, and resets the archive label to "往期" before reloading.
            windowWanbao = new NormalPopWindow<PaperFromVO.PaperFrom>(getActivity(), NormalPopWindow.RecycleType.linearlayout, list, ct_title.getText().toString(), new NormalPopWindow.onItemClick<PaperFromVO.PaperFrom>() {
                @Override
                public void onItem(PaperFromVO.PaperFrom data) {
                    ct_title.setText(data.getTitle());
                    request.setType(data.getType());
                    request.setTime("");
                    ct_history.setText("往期");
                    mPresenter.getList(request);
                }
            });
        }

    }

}
