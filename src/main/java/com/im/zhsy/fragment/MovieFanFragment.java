/*
 * Shows movie comments in a paged list with pull-to-refresh, inside an XListView that is built in
 * code rather than inflated. onCreateView wires the list, adapter and listener and requests page
 * 1. onRefresh and onLoadMore set the shared state field before calling loadData, and the single
 * callback reads that field to decide whether a reply replaces or extends mListData. Pages hold 20
 * rows, and each reply's size switches the footer between no-more and normal, or to error on
 * failure.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewMovieFanAdapter;
import com.im.zhsy.widget.XListView;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;

/**
 * <p/>
 * 电影->影迷圈
 *
 */
public class MovieFanFragment extends BaseFragment implements XListView.IXListViewListener {
    private Context mContext;
    private XListView mLv;
    private BaseAdapter mAdapter;
    /**
     * The adapter gets this same array instance, and the callback changes it in place before
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private JSONArray mListData = new JSONArray(); // listview数据

    private KJHttp http = AppContext.getHttp();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext comes from onCreate, so onCreate must have run before this view is built.
        mLv = new XListView(mContext);
        mLv.setDivider(null);
        mLv.setPullRefreshEnable(true);
        mLv.setPullLoadEnable(true);
        mLv.setXListViewListener(this);
        mAdapter = new ListViewMovieFanAdapter(mContext, mListData,
                R.layout.layout_fan_listitem);
        mLv.setAdapter(mAdapter);
        loadData(1);
        return mLv;
    }

    /**
     * The callback reads this value. It starts at INIT so the first reply fills the list the way a
     * refresh does, and only onRefresh and onLoadMore change it, so each reply is handled
     * according to the latest user action.
     */
    private int state = Constant.LIST_ACTION_INIT;

    private void loadData(int pageIndex) {
        String requestUrl = "http://api.movie.example/api/movie_pinlun.php?perpage=20&page="
                + pageIndex;
        http.urlGet(requestUrl, callback);
    }

    private StringCallBack callback = new StringCallBack() {
        @Override
        public void onSuccess(String str) {
            try {
                JSONObject obj = JSON.parseObject(str);
                // A reply without "list" gives null here, which makes a later call throw, so
                // control lands in the catch block.
                JSONArray list = obj.getJSONArray("list");

                switch (state) {
                    case Constant.LIST_ACTION_INIT: // 刚初始化界面
                    case Constant.LIST_ACTION_REFRESH: { // 下拉刷新
                        mLv.setVisibility(View.VISIBLE);
                        mListData.clear();
                        mListData.addAll(list);
                        mLv.stopRefresh();
                        break;
                    }
                    case Constant.LIST_ACTION_LOADMORE: // 上拉加载更多
                        mListData.addAll(list);
                        mLv.stopLoadMore();
                        break;
                }

                // 每页20条，不足一页说明已全部加载
                if (list.size() < 20) {
                    mLv.mFooterView.setState(XListView.Footer.STATE_NO_MORE);
                } else {
                    mLv.mFooterView.setState(XListView.Footer.STATE_NORMAL);
                }

                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                ViewInject.toast("网络太不给力了~");
                // Any parse or handling failure leaves the footer in its error state, whatever the
                // current action.
                mLv.mFooterView.setState(XListView.Footer.STATE_ERROR);
            }
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            System.out.println(strMsg);
            ViewInject.toast("网络太不给力了~");
            // Both paths stop the spinner that was started, but only a failed load-more also sets
            // the error footer.
            switch (state) {
                case Constant.LIST_ACTION_INIT: // 刚初始化界面
                case Constant.LIST_ACTION_REFRESH: // 下拉刷新
                    mLv.stopRefresh();
                    break;
                case Constant.LIST_ACTION_LOADMORE: // 上拉加载更多
                    mLv.stopLoadMore();
                    mLv.mFooterView.setState(XListView.Footer.STATE_ERROR);
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        state = Constant.LIST_ACTION_REFRESH;
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        state = Constant.LIST_ACTION_LOADMORE;
        // The next page comes from the rows already held: with 40 rows, 40 / 20 + 1 requests page
        // 3.
        loadData(mListData.size() / 20 + 1);
    }
}
