/*
 * Shows a comment-list screen: it embeds HomeNewsReplyFragment in the fl_main container, passing
 * on the ActionInfo from its own arguments, and posts replies through an input dialog. A
 * ReplyEvent from EventBus opens the dialog and records the target comment id and user id. When
 * text is sent, replyData builds a BaseRequest from the logged-in user, the action, the "title"
 * argument and those two ids, and sends it with HttpUtil. The subscription runs from onCreate to
 * onDestroy, so events are received for the fragment's whole lifetime, and the handler filters
 * them itself.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoReplyFragment extends NewBaseFragment {


    private TextView tv_back;
    private TextView tv_title;
    ActionInfo actionInfo;
    InputTextMsgDialog inputTextMsgDialog;
    /**
     * Set by the last ReplyEvent and never cleared, so later replies keep the same target; both
     * must be non-empty for the request to carry them.
     */
    private String pid, replyUid;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_framelayout;
    }

    @Override
    protected void initView(View view) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        tv_back = view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("评论列表");
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        HomeNewsReplyFragment theoryReplyFragment = new HomeNewsReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("action", actionInfo);
        theoryReplyFragment.setArguments(bundle);
        ft.replace(R.id.fl_main, theoryReplyFragment);
        // commitAllowingStateLoss lets the child fragment be attached even after state has been
        // saved, at the cost that this transaction may be lost on restore.
        ft.commitAllowingStateLoss();
        // Created once per fragment instance; onEventMainThread calls show on it without a null
        // check, so it must exist before any ReplyEvent arrives.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    public void replyData(String msg) {
        if (StringUtils.isEmpty(msg)) {
            BaseTools.showToast("回复内容不能为空");
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        // getUserInfo is dereferenced without a check; the dialog that leads here is only shown
        // when isLogin is true.
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        baseRequest.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        baseRequest.setContentid(actionInfo.getContentid());
        baseRequest.setActiontype(actionInfo.getActiontype() + "");
        baseRequest.setReply(msg);
        baseRequest.setTitle(getArguments().getString("title"));
        // If either id is empty the request goes out without pid and userid.
        if (StringUtils.isEmpty(pid) == false && StringUtils.isEmpty(replyUid) == false) {
            baseRequest.setPid(pid);
            baseRequest.setUserid(replyUid);
        }
        HttpUtil.instance.replyNewsOrLive(baseRequest, new HttpUtil.ResultInterface() {
            @Override
            public void error(String error) {
                BaseTools.showToast(error);
                dismissDialog();
            }

            @Override
            public void success(BaseInfo data) {
                ApiBaseInfo reback = (ApiBaseInfo) data;
                // On success both the loading dialog and the input dialog close; on error only
                // dismissDialog runs, so the input dialog stays open.
                dismissDialog();
                inputTextMsgDialog.dismiss();

                // Code 200 is taken as success; any other code shows the server's retinfo text.
                if (reback.getCode() == 200) {
                    BaseTools.showToast("评论成功");
                } else {
                    BaseTools.showToast(reback.getRetinfo());
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent replyEvent) {
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        // When not logged in the event is ignored and pid and replyUid keep their earlier values.
        if (AppInfo.getInstance().isLogin()) {
            inputTextMsgDialog.show();
            inputTextMsgDialog.setHint("回复：" + replyEvent.getRname());
            pid = replyEvent.getRid();
            replyUid = replyEvent.getRruid();
        }
    }

}
