/*
 * Search screen for communities. It builds a NewLocalCommunityListFragment inside fl_main and
 * passes the typed text to it as "keyword". The list first loads with an empty keyword. After
 * that, pressing Enter or tapping tv_search checks that the text is not empty and swaps in a new
 * child list for that text. This screen has no presenter of its own, so all loading happens inside
 * the child list fragment.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.im.zhsy.R;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

/**
 * 搜索界面
 */
public class CircleListFragment extends NewBaseFragment {

    private ImageView iv_back;
    private FrameLayout fl_main;
    private TextView tv_search;
    private RelativeLayout rl_search;
    private EditText et_search;

    private String title;

    /**
     * Returns no presenter because the child list fragment does all of this screen's data work.
     */
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_search;
    }

    protected void initView(View view) {
        rl_search = view.findViewById(R.id.rl_search);
        fl_main = view.findViewById(R.id.fl_main);
        et_search = view.findViewById(R.id.et_search);
        et_search.setHint("请输入小区名称");
        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_search = view.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A hardware Enter sends both ACTION_DOWN and ACTION_UP, so checking only
                // ACTION_UP runs the search once per key press.
                if(keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_UP){
                    //关闭键盘
                    InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    search(et_search.getText().toString());
                }
                // Returns false so the key event is not consumed and the EditText still handles it
                // normally.
                return false;
            }
        });
        // Starts with an empty keyword and skips search(), which would reject empty text, so a
        // list shows before the user types anything.
        setContentFragment("");
    }

    @Override
    protected void loadData() {
    }

    public void search(String content) {
        // Empty input only shows a toast, and the child list already on screen stays as it is.
        if(StringUtils.isEmpty(content)){
            BaseTools.showToast("搜索内容不能为空");
            return;
        }
         setContentFragment(content);
    }

    /**
     * Each call creates a new child fragment and replaces whatever is in fl_main, so no list state
     * carries over between searches. commitAllowingStateLoss lets the swap go through even after
     * the host has saved its state. Any exception is printed and the previous child stays.
     */
    public void setContentFragment(String search) {
        try {
            FragmentManager supportFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            NewLocalCommunityListFragment fragment = new NewLocalCommunityListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", search);
            fragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the whole host activity, not just this fragment.
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_search) {
            search(et_search.getText().toString());
        }
    }

}
