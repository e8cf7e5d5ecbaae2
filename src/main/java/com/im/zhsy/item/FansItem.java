/*
 * Shows one FriendInfo as a row with an avatar, nickname and a follow toggle button. onReceiveData
 * keeps the entry, sets the button's look from the followed flag, and wires its click to follow.
 * follow sends the follow or unfollow request for the stored entry. On success it flips the
 * button's text and style; on failure it shows a toast. The button's current text is the state the
 * click handler reads, so the text and the request stay paired.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.FriendInfo;
import com.im.zhsy.util.BaseTools;

public class FansItem extends BaseCustomLayout implements DataReceiver<FriendInfo> {

    protected Context context;
    SimpleDraweeView iv_user;

    TextView tv_name;

    TextView tv_edit;


    private FriendInfo friendInfo;

    /**
     * Must be called before onReceiveData, because only onReceiveData reads the flag to show or
     * hide the button.
     */
    public void setShowUser(boolean showUser) {
        this.showUser = showUser;
    }

    /**
     * Defaults to false, which hides the follow button unless a caller turns it on.
     */
    private boolean showUser;

    public FansItem(Context context) {
        super(context);
        this.context = context;
    }

    public FansItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FansItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(FriendInfo data, Context context) {
        // Kept so that follow can send this friend's uid when the button is tapped later.
        this.friendInfo=data;
        if (showUser){
            tv_edit.setVisibility(VISIBLE);
        }else {
            tv_edit.setVisibility(GONE);
        }

        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        tv_name.setText(data.getNickname());
        // Only the value 1 counts as followed; any other value shows the red "关注" button.
        if (data.getFollowed()==1){
            tv_edit.setBackground(getResources().getDrawable(R.drawable.bg_mine_message));
            tv_edit.setTextColor(getResources().getColor(R.color.tv_6b6b6b));
            tv_edit.setText("已关注");
        }else {
            tv_edit.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
            tv_edit.setTextColor(getResources().getColor(R.color.white));
            tv_edit.setText("关注");
        }

        tv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The choice is made from the button's current text rather than friendInfo, so
                // after a successful toggle the next tap sends the opposite request; text other
                // than the two labels does nothing.
                if(tv_edit.getText().toString().equals("关注")){
                    follow(0);
                }else if(tv_edit.getText().toString().equals("已关注")){
                    follow(1);
                }
            }
        });
    }

    /**
     * post is 0 to follow and 1 to unfollow, and it is sent as the cancel field in string form.
     * The current user's uid comes from AppInfo, so a user must be loaded before this is called.
     */
    public void follow(int post){

        BaseRequest orderId = new BaseRequest();
        orderId.setUid(AppInfo.getInstance().getUserInfo().getUid());
        orderId.setFuid(friendInfo.getUid());
        orderId.setCancel(post+"");

        // Copied into a final local so that the anonymous callback can read it.
        final int status=post;
        HttpSender.getInstance(getContext()).post("https://api.example/index.php?s=/Api/UserFollow/store", ApiBaseInfo.class,orderId, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo data) {
                // Only code 200 changes the button, and friendInfo's followed flag is left as it
                // was. Any other code shows the server's retinfo message and leaves the button
                // unchanged.
                if(data.getCode()==200){

                    if(status==0){
                        tv_edit.setText("已关注");
                        tv_edit.setBackground(getResources().getDrawable(R.drawable.bg_mine_message));
                        tv_edit.setTextColor(getResources().getColor(R.color.tv_6b6b6b));
                    }else {
                        tv_edit.setText("关注");
                        tv_edit.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
                        tv_edit.setTextColor(getResources().getColor(R.color.white));
                    }
                }else{
                    BaseTools.showToast(data.getRetinfo());
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A transport error shows its message, and the button keeps its old state.
                BaseTools.showToast(errorMsg);
            }
        });

    }

    protected void onFinishAddView() {
        iv_user = findViewById(R.id.iv_user);
        tv_edit = findViewById(R.id.tv_edit);
        tv_name = findViewById(R.id.tv_name);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_follow_item_item;
    }
}
