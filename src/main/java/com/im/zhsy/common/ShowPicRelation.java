package com.im.zhsy.common;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.ImageListFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * JavaScript bridge ("shiyan") of article pages: the page reports its image list
 * (getImgArray, URLs joined by ";") and a tapped image (openImg), which opens the gallery there.
 */
public class ShowPicRelation {

    private final Context mContext;
    private final ArrayList<String> mUrls = new ArrayList<>();

    public ShowPicRelation(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void getImgArray(String imgList) {
        mUrls.clear();
        if (imgList != null) {
            for (String url : Arrays.asList(imgList.split(";"))) {
                if (url.length() > 0) {
                    mUrls.add(url);
                }
            }
        }
    }

    @JavascriptInterface
    public void openImg(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putStringArrayList("data", mUrls.isEmpty() ? new ArrayList<>(Arrays.asList(url)) : new ArrayList<>(mUrls));
        SharedFragmentActivity.startFragmentActivity(mContext, ImageListFragment.class, bundle);
    }
}
