/*
 * Lists movie theatres, fetched through the cached HTTP client once each time the view is created.
 * Tapping a row opens the theatre screen for that row's id. The callback replaces the held rows
 * only when the reply carries a non-empty list.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewMovieTheatreAdapter;
import com.im.zhsy.utils.UIHelper;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * <p/>
 * 电影->影院列表
 *
 */
public class MovieTheatreFragment extends BaseFragment {
    private Context mContext;
    private ListView mLv;
    private BaseAdapter mAdapter;
    /**
     * The adapter is built over this same instance, so the callback only changes it in place and
     * notifies.
     */
    private JSONArray mListData = new JSONArray(); // listview数据

    private KJHttp cached_http = AppContext.getCachedHttp();

    public static MovieTheatreFragment newInstance() {
        MovieTheatreFragment f = new MovieTheatreFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_movie_theatre, null);

        mLv = (ListView) v.findViewById(R.id.listview);
        mAdapter = new ListViewMovieTheatreAdapter(mContext, mListData,
                R.layout.listview_movie_thratre);
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position maps straight into mListData. The id is converted with -1 as the second
                // argument, and exceptions are ignored.
                try {
                    UIHelper.showMovieTheater(
                            mContext,
                            StringUtils.toInt(
                                    mListData.getJSONObject(position).getString("id"),
                                    -1)
                    );
                } catch (Exception e) {}
            }
        });
        loadData();
        return v;
    }

    private void loadData() {
        // The request takes no paging or query parameters, so every call fetches the same full
        // list.
        String requestUrl = "http://api.movie.example/api/movie_company_list.php";

        cached_http.urlGet(requestUrl, callback);
    }

    /**
     * Only onSuccess is overridden here; onFailure is not handled in this class.
     */
    private StringCallBack callback = new StringCallBack() {
        @Override
        public void onSuccess(String str) {
            try {
                JSONObject obj = JSON.parseObject(str);
                JSONArray list = obj.getJSONArray("list");

                // A missing or empty list leaves the previous rows shown; a reply of {"list":[]},
                // for example, changes nothing.
                if (list != null && list.size() > 0) {
                    // The fetched list replaces any rows already held.
                    mListData.clear();
                    mListData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A reply that cannot be parsed shows a toast and leaves the rows untouched.
                ViewInject.toast("网络太不给力了~");
            }
        }
    };

}
