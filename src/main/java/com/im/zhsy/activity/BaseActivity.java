package com.im.zhsy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.im.zhsy.presenter.base.NewBasePresenter;

import org.kymjs.aframe.ui.BindView;

import java.lang.reflect.Field;

/**
 * Base of all activities. Serves two contracts:
 * the newer screens return a layout from getContentResId() and get createPresenter(), initView()
 * and loadData(); the older screens set their layout in setRootView(), get their @BindView fields
 * filled (clicks going to widgetClick), then initData() and initWidget().
 * What a subclass does not override does nothing.
 */
public class BaseActivity<P extends NewBasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    /** Horizontal distance (px) that makes a fling count as a swipe: a quarter of the screen. */
    protected int fliper;

    private final View.OnClickListener mWidgetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            widgetClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fliper = getResources().getDisplayMetrics().widthPixels / 4;
        mPresenter = createPresenter();
        int layout = getContentResId();
        if (layout != 0) {
            setContentView(layout);
            initView();
            loadData();
        } else {
            setRootView();
            bindViews();
            initData();
            initWidget();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    protected P createPresenter() {
        return null;
    }

    protected int getContentResId() {
        return 0;
    }

    protected void initView() {
    }

    protected void loadData() {
    }

    protected void setRootView() {
    }

    protected void initData() {
    }

    protected void initWidget() {
    }

    public void widgetClick(View v) {
    }

    /** The title bar's back button (android:onClick="onBack"). */
    public void onBack(View view) {
        finish();
    }

    public void showActivity(Activity aty, Class<?> cls) {
        aty.startActivity(new Intent(aty, cls));
    }

    /** Fills the fields annotated with @BindView from the layout set in setRootView. */
    private void bindViews() {
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind == null) {
                    continue;
                }
                View view = findViewById(bind.id());
                try {
                    field.setAccessible(true);
                    field.set(this, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (bind.click() && view != null) {
                    view.setOnClickListener(mWidgetClickListener);
                }
            }
        }
    }
}
