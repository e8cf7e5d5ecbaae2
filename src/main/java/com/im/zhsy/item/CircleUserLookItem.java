/*
 * Shows one entry from a list of people who interacted with the user: avatar, nickname, a sentence
 * chosen by the entry's module, and a relative time.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.CircleUserLookInfo;
import com.im.zhsy.util.TimeUtil;

public class CircleUserLookItem extends BaseCustomLayout implements DataReceiver<CircleUserLookInfo>
{
	
	SimpleDraweeView iv_user;
	TextView tv_name, tv_content, tv_time;
	protected Context context;
	
	public CircleUserLookItem(Context context)
	{
		super(context);
		this.context = context;
	}
	
	public CircleUserLookItem(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	public CircleUserLookItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}
	
	// 处理接收到的业务数据
	@Override
	public void onReceiveData(final CircleUserLookInfo data, final Context context)
	{
		iv_user.setImageURI(Uri.parse(data.getTheadpic()));
		tv_name.setText(data.getTnickname());
		// Only dynamicview, dynamicpraise and dynamicreply set a sentence; any other module leaves
		// tv_content with the text it already had.
		if (data.getModule().equals("dynamicview"))
		{
			tv_content.setText(data.getTnickname() + "访问过您的主页");
		}
		else if (data.getModule().equals("dynamicpraise"))
		{
			tv_content.setText(data.getTnickname() + "赞过您");
		}
		else if (data.getModule().equals("dynamicreply"))
		{
			tv_content.setText(data.getTnickname() + "评论了您的动态");
		}
		// update_time must be a numeric string, because Long.valueOf throws otherwise and nothing
		// here catches it.
		tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getUpdate_time())));
	}
	
	@Override
	protected void onFinishAddView()
	{
		// These lookups must run before any data is bound, since onReceiveData writes to all four
		// views.
		iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_time = (TextView) findViewById(R.id.tv_time);
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_circle_user_look_item_item;
	}
}
