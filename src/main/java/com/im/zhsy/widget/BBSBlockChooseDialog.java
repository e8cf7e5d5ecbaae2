/*
 * Dialog that fills the screen width from the top and lists forum blocks to choose from when
 * posting. initWindow must run first: it inflates the layout, builds the adapter over the shared
 * obj and catalog, and starts the HTTP request. The async callback merges the JSON reply into obj
 * and has the adapter rebuild its rows. Tapping a row hands that item to the UICallBack set by
 * setUiCallback, then dismisses the dialog.
 */
package com.im.zhsy.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewBlockChooseAdapter;
import com.im.zhsy.beans.Catalog;
import com.im.zhsy.utils.UIHelper;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;

/**
 * 发帖选择版块Dialog
 */
public class BBSBlockChooseDialog extends Dialog {

    private Context mContext;
    /**
     * The adapter keeps this same instance, so setCatalog changes what the adapter sees without
     * rebuilding it.
     */
    private Catalog catalog = new Catalog(0);
    /**
     * The adapter holds this object; the reply is merged into it in place rather than replaced.
     */
    private JSONObject obj = new JSONObject();
    private KJHttp cached_http = AppContext.getCachedHttp();
    // 用来监听Dialog的点击事件
    private UIHelper.UICallBack uiCallback = null;

    // 异步加载过程的回调函数
    public StringCallBack callback = new StringCallBack() {
        // Runs when the cached GET completes; bad JSON is dropped silently, so the list stays as
        // it was.
        @Override
        public void onSuccess(String json) {
            try {
                JSONObject _obj = JSON.parseObject(json);
                if (_obj != null) {
                    // putAll on the shared object is what makes the new data visible to the
                    // adapter; generateDataset then rebuilds the rows from it.
                    obj.putAll(_obj);
                    mAdapter.generateDataset(false);
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    };

    private PinnedSectionListView mLv;

    private ListViewBlockChooseAdapter mAdapter;

    public BBSBlockChooseDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
    }

    /**
     * 初始化以及窗体属性
     */
    public void initWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater
                .inflate(R.layout.layout_block_choose_dialog, null);

        layout.findViewById(R.id.cancel_btn).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

        mLv = (PinnedSectionListView) layout.findViewById(R.id.listView);
        // The adapter is built before any data arrives, so the list starts empty until the
        // callback fills it.
        mAdapter = new ListViewBlockChooseAdapter(mContext, obj, catalog,
                android.R.layout.simple_list_item_1, android.R.id.text1);
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (uiCallback != null) {
                    // The callback gets the adapter item rather than the position, so the caller
                    // needs no access to the dataset.
                    uiCallback.onReturn(mAdapter.getItem(position));
                }
                dismiss();
            }
        });

        setContentView(layout);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // The request is started before the window is shown; the reply may arrive before or after
        // show().
        getData();

        lp.gravity = Gravity.TOP;
        lp.alpha = 1.0f;

        DisplayMetrics metric = new DisplayMetrics();
        if (metric != null) {
            getWindow().getWindowManager().getDefaultDisplay()
                    .getMetrics(metric);

            lp.width = metric.widthPixels;
            // The height fills the screen below the top gravity.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.dialogBT);
        // Only the cancel button or a row tap closes the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setUiCallback(UIHelper.UICallBack uiCallback) {
        this.uiCallback = uiCallback;
    }

    public void setCatalog(int catalog) {
        this.catalog.setCatalog(catalog);
    }

    @Override
    public void show() {
        // mAdapter exists only after initWindow, so calling show() first throws
        // NullPointerException.
        mAdapter.notifyDataSetChanged();
        super.show();
    }

    /********************************
     * 自定义方法
     ***********************************/

    public void getData() {
        String requestUrl = "http://forum.example/appapi/gs_android_forums.php";

        // The callback is the public field above; the reply goes through the cached HTTP client.
        cached_http.urlGet(requestUrl, callback);
    }

}
