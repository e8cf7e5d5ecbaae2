/*
 * Shows movie news under two tabs, hot and new, fetching each through the cached HTTP client from
 * a URL whose op value comes from the current catalog. The tab listeners recolour both buttons,
 * set the shared Catalog and call loadData. loadData passes a success on only if the tab it asked
 * for is still selected. The shared callback then replaces the rows, and scrolls to the top when
 * the tab differs from the one the rows came from. Tapping a row opens the detail screen for that
 * row's id.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewMovieNewsAdapter;
import com.im.zhsy.beans.Catalog;
import com.im.zhsy.utils.UIHelper;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * <p/>
 * 电影->电影资讯
 *
 */
public class MovieNewsFragment extends BaseFragment{
    private Context mContext;
    private ListView mLv;
    private BaseAdapter mAdapter;
    private JSONArray mListData = new JSONArray(); // listview数据

    private KJHttp cached_http = AppContext.getCachedHttp();

    public static MovieNewsFragment newInstance() {
        MovieNewsFragment f = new MovieNewsFragment();
        Bundle b = new Bundle();
        // The Bundle stays empty, so the fragment carries no arguments.
        f.setArguments(b);
        return f;
    }

    /**
     * These are the values kept in Catalog, and the switch in loadData maps them to the op strings
     * hot and new.
     */
    public static final int MOVIE_NEWS_TYPE_HOT = 0;
    public static final int MOVIE_NEWS_TYPE_NEW = 1;

    private TextView leftBtn;
    private TextView rightBtn;

    private int state = 1;
    /**
     * The adapter, loadData and the callback all use this one object. The click listeners change
     * its value rather than replacing it, so all of them see the selected tab.
     */
    private Catalog catalog = new Catalog(MOVIE_NEWS_TYPE_HOT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_movie_news, null);

        leftBtn = (TextView) v.findViewById(R.id.hot_play);
        leftBtn.setOnClickListener(leftClickListener);
        rightBtn = (TextView) v.findViewById(R.id.will_play);
        rightBtn.setOnClickListener(rightClickListener);

        mLv = (ListView) v.findViewById(R.id.listview);
        mAdapter = new ListViewMovieNewsAdapter(mContext, mListData,
                R.layout.layout_listview_movie_news_item, catalog);
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes mListData directly, since no header views are added to this
                // ListView. The id string is converted with -1 as the second argument. Any
                // exception is swallowed, so a malformed row does nothing when tapped.
                try {
                    UIHelper.showMovieNewsDetail(
                            mContext,
                            StringUtils.toInt(
                                    mListData.getJSONObject(position)
                                            .getString("id"), //news id
                                    -1));
                } catch (Exception e) {
                }

            }
        });
        loadData(catalog);
        return v;
    }

    private void loadData(Catalog catalog) {
        String requestUrl = "http://api.movie.example/api/movie_list.php?op=";
        // A catalog value outside the two constants leaves the URL ending in op= with nothing
        // after it.
        switch (catalog.getCatalog()) {
            case MOVIE_NEWS_TYPE_HOT:
                requestUrl += "hot";
                break;
            case MOVIE_NEWS_TYPE_NEW:
                requestUrl += "new";
                break;
        }

        // This is captured when the request is made. For example, if hot (0) is tapped and then
        // new (1), the hot reply arrives while catalog is 1 and is dropped, and only the new reply
        // reaches the callback.
        final int requested = catalog.getCatalog();
        cached_http.urlGet(requestUrl, new StringCallBack() {
            @Override
            public void onSuccess(String str) {
                if (requested == MovieNewsFragment.this.catalog.getCatalog()) {
                    callback.onSuccess(str);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Failures are passed on whatever tab is now selected, so a failure for an old
                // request still shows a toast.
                callback.onFailure(t, errorNo, strMsg);
            }
        });
    }

    private View.OnClickListener leftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The catalog is set before loadData so that both the URL and the captured request
            // value use the new tab.
            catalog.setCatalog(MOVIE_NEWS_TYPE_HOT);
            rightBtn.setBackgroundResource(R.color.full_transparent);
            rightBtn.setTextColor(Color.parseColor("#2377eb"));

            leftBtn.setBackgroundResource(R.drawable.ltab);
            leftBtn.setTextColor(Color.parseColor("#ffffff"));

            loadData(catalog);

        }
    };

    private View.OnClickListener rightClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            catalog.setCatalog(MOVIE_NEWS_TYPE_NEW);
            leftBtn.setBackgroundResource(R.color.full_transparent);
            leftBtn.setTextColor(Color.parseColor("#2377eb"));

            rightBtn.setBackgroundResource(R.drawable.rtab);
            rightBtn.setTextColor(Color.parseColor("#ffffff"));

            loadData(catalog);


        }
    };

    private StringCallBack callback = new StringCallBack() {
        // Catalog of the rows currently held. It starts at 0, which equals MOVIE_NEWS_TYPE_HOT, so
        // the first hot reply fills the empty list.
        private int pre_catalog = MOVIE_NEWS_TYPE_HOT;

        @Override
        public void onSuccess(String str) {
            try {
                JSONObject obj = JSON.parseObject(str);
                JSONArray list = obj.getJSONArray("list");

                if (list != null) {
                    // Replies for a tab that is no longer selected are dropped before reaching here.
                    boolean catalogChanged = pre_catalog != catalog.getCatalog();
                    // Rows are always replaced by the reply.
                    mListData.clear();
                    // pre_catalog records the tab of the rows now held. For example, with hot rows
                    // held and a new reply arriving, catalogChanged is true and the list jumps to
                    // row 0. A second new reply keeps the scroll position.
                    pre_catalog = catalog.getCatalog();
                    mListData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    if (catalogChanged) {
                        mLv.setSelection(0);
                    }
                } else {
                    // A reply with no "list" key keeps the current rows and only shows a toast.
                    ViewInject.toast("抱歉，加载失败！");
                }

            } catch (Exception e) {
                ViewInject.toast("网络太不给力了~");
            }
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            ViewInject.toast("网络太不给力了~");
        }
    };

}
