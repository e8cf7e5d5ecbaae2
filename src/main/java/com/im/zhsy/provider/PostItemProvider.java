/*
 * Binds a PostInfo job posting into a full card showing the job name, poster avatar, contact and
 * role, salary, company name and description. It also wires two click paths. Tapping the avatar
 * opens the poster's details through JumpFragmentUtil. Tapping the chat area passes a login check
 * and a talent check before opening ChatFragment. The type given at construction decides whether
 * the posting's status label is shown.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.ChatFragment;
import com.im.zhsy.fragment.PostListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;

public class PostItemProvider extends BaseItemProvider<PostInfo, BaseViewHolder> {


    /**
     * List mode chosen by the caller, and only PostListFragment.POST_MINE_RECORD shows the status
     * label.
     */
    int type;

    Context context;

    public PostItemProvider(Context context, int type) {
        this.context = context;
        this.type = type;

    }

    @Override
    public void convert(BaseViewHolder helper, PostInfo data, int position) {

        helper.setText(R.id.tv_name, data.getJob().getName());
        Uri uri = Uri.parse(data.getUser().getHeadpic() + "?x-oss-process=image/resize,m_fill,w_80");
        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(((SimpleDraweeView) helper.getView(R.id.iv_user)).getController()).setAutoPlayAnimations(true).build();
        ((SimpleDraweeView) helper.getView(R.id.iv_user)).setController(draweeController);
        // The contact line joins the company's username and job with a middle dot, so username U
        // and job J give "U·J".
        helper.setText(R.id.tv_user_name, data.getCompany().getUsername() + "·" + data.getCompany().getJob());
        if (data.getSalary().equals("面议")) {

        }
        helper.setText(R.id.tv_salary, data.getSalary());
        helper.setText(R.id.tv_company, data.getCompany().getName());
        helper.setText(R.id.tv_des, data.getPost_des());

        // Listeners are set again on every bind, so each one captures the data of the row
        // currently shown and not an earlier item of a recycled holder.
        helper.setOnClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo actionInfo = new ActionInfo();
                // The action pairs the poster's uid with the 老板详情 action type and is handed to
                // JumpFragmentUtil together with the stored context.
                actionInfo.setContentid(data.getUser().getUid());
                actionInfo.setActiontype(ActionInfo.老板详情);
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
            }
        });

        // Statuses 1 and 2 get their labels. Any other status writes no text, so the view keeps
        // whatever text it held before. Outside record mode the label is collapsed with GONE.
        if (type == PostListFragment.POST_MINE_RECORD) {
            helper.setVisible(R.id.tv_status, true);
            if (data.getStatus() == 1) {
                helper.setText(R.id.tv_status, "热招中");
            } else if (data.getStatus() == 2) {
                helper.setText(R.id.tv_status, "已下线");
            }
        } else {
            helper.setGone(R.id.tv_status, false);
        }
        helper.setOnClickListener(R.id.ll_chat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate order: a logged-out user is sent to login, and a logged-in user tapping
                // their own posting gets no response. Anyone else reaches the chat only when
                // isPostTalent is true, and otherwise sees the 请先创建简历 toast.
                if (AppInfo.getInstance().isLogin()) {
                    if (!data.getUser().getUid().equals(AppInfo.getInstance().getUserInfo().getUid())) {
                        if (AppInfo.getInstance().isPostTalent()) {
                            Bundle bundle = new Bundle();
                            // The chat uid is the poster's uid prefixed with "000", and post_id
                            // carries this posting's id alongside type 1.
                            bundle.putString("uid", "000" + data.getUser().getUid());
                            bundle.putString("name", data.getUser().getNickname());
                            bundle.putInt("type", 1);
                            bundle.putString("post_id", data.getId());
                            SharedFragmentActivity.startFragmentActivity(context, ChatFragment.class, bundle);
                        } else {
                            BaseTools.showToast("请先创建简历");
                        }
                    }
                } else {
                    LoginUtil.instance.login(context);
                }
            }
        });

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_item;
    }

}
