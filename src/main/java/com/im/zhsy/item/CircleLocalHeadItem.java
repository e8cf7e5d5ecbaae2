/*
 * Header block that loads the list of local communities from the server and shows it in a
 * horizontal RecyclerView. Tapping the title row opens the screen listing all circles.
 * onFinishAddView must run before getData, because the network callback writes to rl_root and
 * recyclerview_title.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.LocalCommunityAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiLocalCommunityListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.util.JumpFragmentUtil;

public class CircleLocalHeadItem extends BaseCustomLayout implements View.OnClickListener{
    protected Context context;
    public CircleLocalHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleLocalHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleLocalHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Sends a GET with the user's uid only when logged in, and always with all set to "0". Each
     * successful call builds a new LocalCommunityAdapter, so calling it again replaces the list
     * rather than appending to it.
     */
    public void getData(){

        BaseRequest baseRequest = new BaseRequest();
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        baseRequest.setAll("0");
        HttpSender.getInstance(getContext()).get("https://app.site.example/index.php?s=/Api/Circle", ApiLocalCommunityListInfo.class, baseRequest, new CMJsonCallback<ApiLocalCommunityListInfo>() {
            @Override
            public void onSuccess(ApiLocalCommunityListInfo object) {
                try {
                    // The block is shown only when the code is 200 and at least one item came
                    // back. Any other code, or an empty list, hides the whole block. A null data
                    // list throws into the catch below and leaves visibility unchanged.
                    if(object.getCode()==200 && object.getData().size()>0){
                        rl_root.setVisibility(VISIBLE);
                        LocalCommunityAdapter localCommunityAdapter = new LocalCommunityAdapter(object.getData(),false,getContext());
                        recyclerview_title.setAdapter(localCommunityAdapter);
                    }else{
                        rl_root.setVisibility(GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private RecyclerView recyclerview_title;
    private RelativeLayout rl_title;
    private RelativeLayout rl_root;//控制隐藏用

    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setOnClickListener(this);
        recyclerview_title = (RecyclerView) findViewById(R.id.recyclerview_title);
        // A horizontal LinearLayoutManager makes the communities scroll sideways. It is built from
        // the context field stored by the constructors.
        LinearLayoutManager titleLinearLayoutManager = new LinearLayoutManager(context);
        titleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_title.setLayoutManager(titleLinearLayoutManager);


    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_title:
                ActionInfo actionInfo = new ActionInfo();
                // Opens the all-circles screen with the fixed title "同城社区", whatever data was
                // loaded.
                actionInfo.setActiontype(ActionInfo.所有圈子);
                actionInfo.setTitle("同城社区");
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circlelocal_head_item_item;
    }
}
