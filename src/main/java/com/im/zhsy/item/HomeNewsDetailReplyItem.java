/*
 * Renders one top-level comment row on a news detail screen and wires its reply, praise and avatar
 * taps. onFinishAddView finds the child views and saves the praise label's original icon and text
 * colors. onReceiveData binds a ReplyInfo, rebuilds the nested child rows with
 * HomeNewsDetailReplyReplyItem and attaches click handlers. A praise tap calls zanData, which
 * builds its request from the logged-in user and the actionInfo given to setActionInfo, so
 * setActionInfo must run before any praise tap. On a 200 response the label turns red, the count
 * on the bound ReplyInfo goes up by one, and isZan blocks further sends until a different object
 * is bound.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.GoodView.GoodView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class HomeNewsDetailReplyItem extends BaseCustomLayout implements DataReceiver<ReplyInfo> {

	protected Context context;

	private TextView tv_name, tv_zan, tv_content, tv_time, tv_reply;

	private SimpleDraweeView iv_user;

	private LinearLayout ll_reply;

	private ReplyInfo replyInfo;
	
	private ActionInfo actionInfo;
	
	/**
	 * True only after the server accepted a praise for the currently bound replyInfo;
	 * onReceiveData clears it when a different object is bound.
	 */
	private boolean isZan;

	/**
	 * Saved so that a reused row can drop the red praised look and go back to the layout's own
	 * icon and colors.
	 */
	private Drawable zanDrawable;

	private ColorStateList zanColors;
	
	/**
	 * Optional; when null, a praise still updates the label, but no floating image is shown.
	 */
	GoodView goodView;

	public void setGoodView(GoodView goodView) {
		this.goodView = goodView;
	}

	public HomeNewsDetailReplyItem(Context context) {
		super(context);
		this.context = context;
	}

	public HomeNewsDetailReplyItem(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HomeNewsDetailReplyItem(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_news_detail_reply_item_item;
	}

	@Override
	protected void onFinishAddView() {

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_zan = (TextView) findViewById(R.id.tv_zan);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_reply = (TextView) findViewById(R.id.tv_reply);
		ll_reply = (LinearLayout) findViewById(R.id.ll_reply);
		iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
		// Index 0 is the left drawable, matching the left slot that is written back later.
		zanDrawable = tv_zan.getCompoundDrawables()[0];
		zanColors = tv_zan.getTextColors();

	}
	
	public void setActionInfo(ActionInfo actionInfo) {
		this.actionInfo = actionInfo;
	}

	@Override
	public void onReceiveData(final ReplyInfo data, final Context context) {
		// The objects are compared by reference, so binding the same ReplyInfo again keeps the red
		// state, while any other object, even one with equal content, resets it.
		if (isZan && replyInfo != data) {
			isZan = false;
			tv_zan.setCompoundDrawables(zanDrawable, null, null, null);
			tv_zan.setTextColor(zanColors);
		}
		replyInfo = data;
		iv_user.setImageURI(Uri.parse(data.getHeadpic()));
		tv_name.setText(data.getNickname());
		tv_zan.setText(data.getPraise() + "");
		tv_content.setText(data.getContent());
		tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getCreatime())));
		if (data.getChildren()!= null && data.getChildren().size() > 0) {
			ll_reply.setVisibility(VISIBLE);
			// The row may be bound many times, so old child rows are cleared first; without this,
			// replies from earlier bindings would pile up.
			ll_reply.removeAllViews();
			// The reply label shows the child count only when there are children; otherwise it
			// shows the plain label.
			tv_reply.setText(data.getChildren().size()+ "回复");
			for (int i=0; i<data.getChildren().size(); ++i) {
				// A new child view is made for every child on every bind; no child views are
				// reused.
				HomeNewsDetailReplyReplyItem homeNewsDetailReplyReplyItem = new HomeNewsDetailReplyReplyItem(getContext());
				homeNewsDetailReplyReplyItem.showData(data.getChildren().get(i));
				ll_reply.addView(homeNewsDetailReplyReplyItem);
			}
		}else{
			ll_reply.setVisibility(GONE);
			tv_reply.setText("回复");
		}
		// Listeners are replaced on each bind so that they capture the current data rather than a
		// previous comment.
		tv_reply.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(AppInfo.getInstance().isLogin()){
					EventBus.getDefault().post(new ReplyEvent(data.getPid(), data.getNickname(), data.getUserid(), 0));
				}else{
					// Logged-out taps start the login flow with the application instance, not this
					// row's context.
					LoginUtil.instance.login(App.getInstance());
				}
			}
		});
		tv_zan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "click_detail_comment_zan");
				if(AppInfo.getInstance().isLogin()){
					// A praise is sent at most once per bound comment; isZan is set only after the
					// server accepts it.
					if (!isZan) {
						zanData(data.getPid());
					}
				}else{
					LoginUtil.instance.login(App.getInstance());
				}
			}
		});
		iv_user.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "click_detail_comment_user");
				if(AppInfo.getInstance().isLogin()){
					// This local shadows the field, so the field used by zanData is left
					// unchanged.
					ActionInfo actionInfo = new ActionInfo();
					actionInfo.setContentid(data.getUserid());
					actionInfo.setActiontype(ActionInfo.个人详情);
					actionInfo.setType("0");
					JumpFragmentUtil.instance.startActivity(context, actionInfo);
				}else{
					LoginUtil.instance.login(App.getInstance());
				}
			}
		});
		
	}
	/**
	 * Needs a logged-in user for the uid and session id and a non-null actionInfo; pid selects the
	 * comment, and the result arrives later in the callback.
	 */
	public void zanData(String pid){
		BaseRequest baseRequest = new BaseRequest();
		baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
		baseRequest.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
		baseRequest.setContentid(actionInfo.getContentid());
		baseRequest.setId(pid);
		baseRequest.setActiontype(actionInfo.getActiontype()+"");
		HttpSender httpSender = HttpSender.getInstance(getContext());
		httpSender.post("https://app.site.example/index.php?s=/Api/Article/replypraise/",ApiBaseInfo.class, baseRequest, new CMJsonCallback<ApiBaseInfo>() {

			@Override
			public void onSuccess(ApiBaseInfo apiBaseInfo) {
				if (apiBaseInfo.getCode() == 200) {
					if (goodView != null) {
						goodView.setImage(getResources().getDrawable(R.drawable.icon_detail_reply_zan_red));
						goodView.show(tv_zan);
					}
					// Shows the stored count plus one before storing it, so the label and the
					// model agree; for example, a praise of 4 shows 5 and stores 5.
					tv_zan.setText((replyInfo.getPraise() + 1)+ "");
					Drawable drawable = getResources().getDrawable(R.drawable.icon_detail_reply_zan_red);
					// setCompoundDrawables draws nothing unless bounds are set, so the drawable is
					// sized to its minimum width and height first.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					tv_zan.setCompoundDrawables(drawable, null, null, null);
					tv_zan.setTextColor(getResources().getColor(R.color.red));
					replyInfo.setPraise(replyInfo.getPraise()+1);
					isZan = true;
				}else{
					// On any other code the server's message is shown and isZan stays false, so
					// the user can try again.
					BaseTools.showToast(apiBaseInfo.getRetinfo());
				}
			}

			@Override
			public void onError(String msg) {
				// A transport failure only shows the message and leaves the count and icon
				// unchanged.
				BaseTools.showToast(msg);
			}
		});
	}

}
