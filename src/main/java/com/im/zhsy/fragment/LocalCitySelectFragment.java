/*
 * Shows a list of cities parsed from the bundled asset localcity.txt. Tapping one saves it through
 * AppInfo's cache, posts a CityLocalEvent and closes the activity. There is no presenter and
 * loadData does nothing, so all setup happens in initView. The back view also just closes the
 * activity.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.LocalCityAdapter;
import com.im.zhsy.event.CityLocalEvent;
import com.im.zhsy.model.ApiLocalCityInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.FileUtil;
import com.im.zhsy.util.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class LocalCitySelectFragment extends NewBaseFragment {
    private RecyclerView xRecyclerView;
    private TextView tv_title;

    private TextView tv_back;


    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter is created because the data comes only from the local asset.
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_xrecycleview;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("城市切换");
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        // The fragment itself is the listener, and onClick below handles only the back view.
        tv_back.setOnClickListener(this);
        xRecyclerView = (RecyclerView) view.findViewById(R.id.root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutManager);
        // The asset is read and parsed on the calling thread. Any exception, such as a missing
        // file or malformed JSON, is caught and ignored, leaving an empty list.
        try {
            String json = FileUtil.readStringFromInputStream(getActivity(), getActivity().getAssets().open("localcity.txt"));
            Gson gson = new Gson();
            ApiLocalCityInfo info = gson.fromJson(json, ApiLocalCityInfo.class);
            // Gson yields null for empty input, so the adapter is attached only when parsing
            // produced an object.
            if (info != null) {
                LocalCityAdapter adapter = new LocalCityAdapter(info.getList(), getActivity());
                xRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The city is saved before the event is posted, so subscribers reading the
                        // cache see the new value.
                        AppInfo.getInstance().saveCacheData(adapter.getList().get(position));
                        EventBus.getDefault().post(new CityLocalEvent());
                        getActivity().finish();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            getActivity().finish();
        }
    }
}
