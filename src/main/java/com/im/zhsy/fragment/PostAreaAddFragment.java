/*
 * Lets the user pick an area from the condition object passed in as "data" and type a workplace,
 * then sends both back as one SexEvent and closes. The area names are offered in a selection
 * dialog. The choice comes back as a SexEvent under the 职务_地点 code, and onEventMainThread shows it
 * and finds the matching AreaInfo by name. submit needs both an area and a non-empty workplace
 * before it posts.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.AreaInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.SelectNormalDialog;
import com.im.zhsy.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostAreaAddFragment extends NewBaseFragment {
    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter is used; this screen only exchanges events.
        return null;
    }


    @BindView(R.id.et_workplace)
    EditText et_workplace;
    @BindView(R.id.tv_area)
    TextView tv_area;
    /**
     * Condition object from the caller; only its area list is used here.
     */
    PostConditionInfo postConditionInfo;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_area_add;
    }

    @Override
    protected void initView(View view) {
        postConditionInfo = (PostConditionInfo) getArguments().getSerializable("data");
        // When the first area is named 不限 it is removed from the list, so it is neither offered
        // nor matched.
        if (postConditionInfo.getArea_list().get(0).getName().equals("不限")) {
            postConditionInfo.getArea_list().remove(0);
        }
    }


    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_submit, R.id.tv_back, R.id.tv_area})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            submit();
        } else if (view.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_area) {
            // Names are copied in list order; onEventMainThread maps the choice back to an
            // AreaInfo by name.
            String[] strings = new String[postConditionInfo.getArea_list().size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = postConditionInfo.getArea_list().get(i).getName();
            }
            new SelectNormalDialog(getContext(), SexEvent.职务_地点, strings, R.style.dialog_center).show();
        }
    }

    /**
     * Stays null until a name chosen in the dialog matches an entry in the area list.
     */
    AreaInfo areaInfo;

    public void submit() {
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        if (areaInfo == null) {
            BaseTools.showToast("请选择具体区域");
            return;
        }
        // The workplace text must be non-empty; the area check runs first.
        if (StringUtils.isEmpty(et_workplace.getText().toString())) {
            BaseTools.showToast("请输入具体工作地点");
            return;
        }
        // The 职务_地点_地点 event carries the area and the workplace text, and PostAddFragment stores
        // both.
        EventBus.getDefault().post(new SexEvent(SexEvent.职务_地点_地点, areaInfo, et_workplace.getText().toString()));
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering for the fragment's lifetime lets the selection event reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent sexEvent) {
        if (sexEvent.getType() == SexEvent.职务_地点) {
            tv_area.setText(sexEvent.getData());
            // The first area whose name equals the chosen text is kept. With no match the label
            // still changes, but areaInfo keeps its earlier value.
            for (AreaInfo areaInfo : postConditionInfo.getArea_list()) {
                if (areaInfo.getName().equals(sexEvent.getData())) {
                    this.areaInfo = areaInfo;
                    return;
                }
            }
        }
    }

}
