/*
 * Shows a topic card with its image, title and participant count, and for debate topics a
 * two-sided vote bar. setNum turns the left and right counts held in data into a progress value
 * and a position for the vs marker. debate sends the signed-in user's side and, on a 200 reply,
 * stores the server's new counts and calls setNum again.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiDebateInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;

import java.text.NumberFormat;

public class CircleTopicListItem extends BaseCustomLayout implements DataReceiver<TopicInfo>
{
	
	private RelativeLayout rl_root;
	SimpleDraweeView iv_logo;
	TextView tv_title, tv_num;
	protected Context context;
	ImageView iv_left, iv_right, iv_vs;
	/**
	 * Pixel width the vs marker's left margin is scaled from; the margin is width times the left
	 * share in percent.
	 */
	int width;
	RelativeLayout rl_topic;
	ProgressBar pb_topic;
	TextView tv_left, tv_right, tv_leftnum, tv_rightnum;
	TopicInfo data;
	
	public CircleTopicListItem(Context context)
	{
		super(context);
		this.context = context;
	}
	
	public CircleTopicListItem(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	public CircleTopicListItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}
	
	// 处理接收到的业务数据
	@Override
	public void onReceiveData(final TopicInfo data, final Context context)
	{
		this.data = data;
		iv_logo.setImageURI(Uri.parse(data.getThumbs() + "?x-oss-process=image/resize,m_fill,w_500,h_300"));
		tv_title.setText("#" + data.getTitle());
		tv_num.setText(data.getReplycount() + "人参与");
		
		// A topic with no left label counts as having no debate, so the bar is hidden and no vote
		// handlers are set.
		if (StringUtils.isEmpty(data.getLeft()))
		{
			rl_topic.setVisibility(View.GONE);
		}
		else
		{
			rl_topic.setVisibility(View.VISIBLE);
			tv_left.setText(data.getLeft());
			tv_right.setText(data.getRight());
			setNum();
			iv_left.setOnClickListener(new OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					// 0 votes for the left side and 1 for the right; the value is sent as lor.
					debate(0);
				}
			});
			iv_right.setOnClickListener(new OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					debate(1);
				}
			});
		}
	}
	
	public void setNum()
	{
		tv_leftnum.setText(data.getLeftnum() + "");
		tv_rightnum.setText(data.getRightnum() + "");
		RelativeLayout.LayoutParams lp =
				(RelativeLayout.LayoutParams) iv_vs
						.getLayoutParams();
		// Zero on both sides puts the bar and the marker in the middle; a zero on one side only
		// gives 0 or 100 and hides the marker.
		if (data.getLeftnum() == 0
				&& data.getRightnum() == 0)
		{
			pb_topic.setProgress(50);
			lp.leftMargin = width * 50 / 100;
			iv_vs.setLayoutParams(lp);
			iv_vs.setVisibility(View.VISIBLE);
		}
		else if (data.getLeftnum() == 0
				&& data.getRightnum() != 0)
		{
			pb_topic.setProgress(0);
			iv_vs.setVisibility(View.GONE);
		}
		else if (data.getLeftnum() != 0
				&& data.getRightnum() == 0)
		{
			pb_topic.setProgress(100);
			iv_vs.setVisibility(View.GONE);
		}
		else
		{
			// Left share rounded to a whole percent: 3 left and 1 right give 3 / 4 * 100 = 75, so
			// progress 75 and a margin of width * 75 / 100.
			NumberFormat numberFormat = NumberFormat
					.getInstance();
			numberFormat
					.setMaximumFractionDigits(0);
			String result = numberFormat
					.format(
							(float) data.getLeftnum()
									/ (float) (data
											.getLeftnum() + data
											.getRightnum()) * 100);
			pb_topic.setProgress(Integer
					.valueOf(result)
					.intValue());
			lp.leftMargin = width
					* Integer.valueOf(result)
							.intValue()
					/ 100;
			iv_vs.setLayoutParams(lp);
			iv_vs.setVisibility(View.VISIBLE);
		}
	}
	
	public void debate(final int i)
	{
		// A signed-out tap opens login and sends nothing.
		if (!AppInfo.getInstance().isLogin())
		{
			LoginUtil.instance
					.login(App.getInstance());
			return;
		}
		BaseRequest brs = new BaseRequest();
		brs.setUid(AppInfo.getInstance()
				.getUserInfo().getUid());
		brs.setId(data.getId());
		brs.setLor(i + "");
		HttpSender.getInstance(getContext()).post("https://api.example/index.php?s=/Api/Topic/debate", ApiDebateInfo.class,
				brs, new CMJsonCallback<ApiDebateInfo>()
				{
					
					@Override
					public void onSuccess(ApiDebateInfo t)
					{
						// Only code 200 updates the counts; other codes and errors leave the bar
						// as it was.
						if (t.getCode() == 200)
						{
							data.setLeftnum(t.getData()
									.getLeftnum());
							data.setRightnum(t.getData()
									.getRightnum());
							setNum();
						}
					}
					
					@Override
					public void onError(String errorMsg)
					{
						
					}
				});
	}
	
	@Override
	protected void onFinishAddView()
	{
		
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_circle_topiclist_item_item;
	}
	
}
