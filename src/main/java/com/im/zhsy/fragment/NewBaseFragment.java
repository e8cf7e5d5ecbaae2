/*
 * Base for presenter-driven fragments: it creates the presenter in onCreate, inflates and binds
 * the layout once in onCreateView, and calls loadData when the lazy-load parent reports first
 * visibility. Subclasses supply the presenter, layout id, view setup and loading step. They may
 * override getStateViewRoot to choose where the loading and retry pages appear. It also offers
 * guarded EventBus registration, a reusable progress dialog and a permission check.
 */
package com.im.zhsy.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.im.zhsy.R;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.base.StateView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class NewBaseFragment<T extends NewBasePresenter> extends LazyLoadFragment implements View.OnClickListener {
    protected Activity mActivity;

    private View rootView;
    protected StateView mStateView;
    protected T mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so initView and loadData can both use mPresenter.
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The view is built only once per instance; when it is asked for again, the cached
            // view is detached from its old parent so the new container can add it.
            if (rootView == null) {
                rootView = inflater.inflate(getContentResId(), container, false);
                // Binding comes before StateView.inject and initView, because an overridden
                // getStateViewRoot and the subclass setup both read bound fields.
                ButterKnife.bind(this, rootView);
                mStateView = StateView.inject(getStateViewRoot());
                if (mStateView != null) {
                    mStateView.setLoadingResource(R.layout.page_loading);
                    mStateView.setRetryResource(R.layout.page_net_error);
                }
                initView(rootView);
            } else {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            }
        } catch (Exception e) {
            // A failure while building the view is shown as a toast and logged; rootView may then
            // be null and is still returned.
            BaseTools.showToast(e.getMessage());
            e.printStackTrace();
        }
        return rootView;
    }

    public View getStateViewRoot() {
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the context, so the host must be an Activity.
        this.mActivity = (Activity) context;
    }


    @Override
    protected void onFragmentFirstVisible() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            this.mPresenter.detachView();
            mPresenter = null;
        }
        // Clearing rootView makes any later onCreateView inflate afresh.
        rootView = null;
    }

    protected abstract T createPresenter();

    protected abstract void initView(View rootView);

    protected abstract void loadData();

    @LayoutRes
    protected abstract int getContentResId();

    /**
     * 判断eventbus是否注册
     */
    public boolean isEventBusRegisted(Object o) {
        return EventBus.getDefault().isRegistered(o);
    }

    /**
     * 注册eventbus
     */
    public void registerEventBus(Object subscriber) {
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!isEventBusRegisted(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }

    }

    /**
     * 取消eventbus注册
     */
    public void unregisterEventBus(Object subscriber) {
        if (isEventBusRegisted(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    AlertDialog ad;
    Window window;
    TextView tv_text;

    public void showDialog(String s) {
        try {
            // The dialog is built once and reused by later calls; dismissDialog only hides it.
            if (ad == null) {
                ad = new AlertDialog.Builder(getActivity()).create();
                window = ad.getWindow();
                ad.setCanceledOnTouchOutside(false);
            }
            if (ad != null) {
                ad.show();
                window.setGravity(Gravity.CENTER);

                // The layout is set on the window after show() on every call, and tv_text is
                // looked up again; when StringUtils.isEmpty(s) is true, the layout's own text
                // stays.
                window.setContentView(R.layout.dialog_progress);
                tv_text = (TextView) window.findViewById(R.id.tv_text);
                if (!StringUtils.isEmpty(s)) {
                    tv_text.setText(s);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            
        }
    }

    public void updateProgress(int progress) {
        // Does nothing until showDialog has set tv_text.
        if (tv_text != null) {
            tv_text.setText("上传进度：" + progress + "%");
        }
    }

    public void dismissDialog() {
        if (ad != null) {
            ad.dismiss();
        }
    }

    public boolean checkPermission(String permission){
        // checkCallingOrSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so this is
        // true only when the permission is granted.
        int writeCheck = getActivity().checkCallingOrSelfPermission(permission);
        return writeCheck == PackageManager.PERMISSION_GRANTED;
    }
}
