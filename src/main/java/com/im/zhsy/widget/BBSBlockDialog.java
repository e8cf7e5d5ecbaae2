/*
 * Dialog that drops down from below an anchor view and lists forum groups, each group keeping only
 * the sub-blocks whose names are not in mExistBlock. The anchor must be set before initWindow,
 * which sizes the window from the anchor's bottom edge and starts the fetch. The async reply is
 * cached in blockObj and saveBlock turns it into mListData, which the adapter holds.
 * notifyDataSetChanged reruns this filtering on the cached reply, so updates to the exclusion list
 * take effect without a new request.
 */
package com.im.zhsy.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewBBSBlockAdapter;
import com.im.zhsy.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;

/**
 * BBS板块Dialog
 */
public class BBSBlockDialog extends Dialog {

    private Context mContext;
    private View anchor;
    private JSONArray mListData = new JSONArray();
    private KJHttp cached_http = AppContext.getCachedHttp();
    /**
     * Names of sub-blocks to leave out; matching is an exact string comparison on the "name"
     * field.
     */
    private List<String> mExistBlock = new ArrayList<>();
    /**
     * Last parsed server reply; saveBlock rebuilds from it.
     */
    private JSONObject blockObj = null;

    private WindowManager.LayoutParams lp;

    // 异步加载过程的回调函数
    public StringCallBack callback = new StringCallBack() {
        @Override
        public void onSuccess(String json) {
            try {
                blockObj = JSON.parseObject(json);
                if (blockObj != null) {
                    // When parsing yields null, saveBlock is not called and the list keeps its
                    // previous contents.
                    saveBlock();
                }
            } catch (Exception e) {
            }
        }
    };

    private ListView mLv;

    private BaseAdapter mAdapter;

    public BBSBlockDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
    }

    public View getAnchor() {
        return anchor;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    /**
     * 初始化以及窗体属性
     */
    public void initWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_block_dialog, null);

        mLv = (ListView) layout.findViewById(R.id.listView);
        // The adapter gets this dialog as well as the data list that saveBlock refills in place.
        mAdapter = new ListViewBBSBlockAdapter(mContext, mListData,
                R.layout.listview_bbs_block_item, this);
        mLv.setAdapter(mAdapter);

        setContentView(layout);

        lp = getWindow().getAttributes();

        getData();

        lp.gravity = Gravity.TOP;
        lp.dimAmount = 0.0f;
        lp.alpha = 1.0f;
        // Window top is the anchor's bottom edge, so a null anchor here throws.
        lp.y = UIHelper.getViewAbsoluteLocation(anchor).bottom;

        DisplayMetrics metric = new DisplayMetrics();
        if (metric != null) {
            getWindow().getWindowManager().getDefaultDisplay()
                    .getMetrics(metric);

            lp.width = metric.widthPixels;
            // The window fills the space under the anchor, e.g. a 1920 px screen with an anchor
            // bottom of 300 gives 1620.
            lp.height = metric.heightPixels - lp.y;
        }

        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.dialogBT);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Rebuilds from the cached reply with the current exclusion list instead of fetching again.
     */
    public void notifyDataSetChanged() {
        saveBlock();
    }

    public List<String> getmExistBlock() {
        return mExistBlock;
    }

    public void setmExistBlock(List<String> mExistBlock) {
        // Replaces the list reference; the next saveBlock uses the new list.
        this.mExistBlock = mExistBlock;
    }

    /********************************
     * 自定义方法
     ***********************************/

    public void getData() {
        String requestUrl = "http://forum.example/appapi/gs_android_forums.php";

        cached_http.urlGet(requestUrl, callback);
    }

    private void saveBlock() {
        // With no reply cached yet, a request is started and the code below lands in the catch;
        // the list is filled when the callback arrives.
        if (blockObj == null) {
            getData();
        }

        try {
            JSONArray array = blockObj.getJSONArray("forums");
            // A missing or empty "forums" array leaves the current list untouched.
            if (array != null && array.size() > 0) {
                // Cleared only after a non-empty reply is seen, so a failed rebuild keeps the old
                // rows.
                mListData.clear();

                for (int i = 0; i < array.size(); i++) {
                    JSONArray array2 = array.getJSONObject(i)
                            .getJSONArray("list");
                    JSONObject tmpObj = new JSONObject();
                    tmpObj.put("fid", array.getJSONObject(i).getString("fid"));
                    tmpObj.put("name", array.getJSONObject(i).getString("name"));

                    JSONArray list = new JSONArray();
                    for (int j = 0; j < array2.size(); j++) {
                        JSONObject obj = array2.getJSONObject(j);
                        String fname = obj.getString("name");

                        // E.g. exclusions ["A"] with sub-blocks A, B, C keep only B and C; a group
                        // whose sub-blocks are all excluded still appears with an empty list.
                        if (mExistBlock.indexOf(fname) == -1) {
                            list.add(obj);
                        }
                    }
                    tmpObj.put("list", list);

                    mListData.add(tmpObj);
                }
                // Runs only when the list was rebuilt; an exception earlier skips it.
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }


}
