/*
 * Renders one nested reply as a single tappable line of colored HTML text. showData builds
 * font-tagged markup, passing each user field through escapeText so its characters show as written
 * instead of being read as tags, and Html.fromHtml turns the markup into styled text. A tap by a
 * logged-in user posts a ReplyEvent for this reply.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.model.ReplyInfo;

import org.greenrobot.eventbus.EventBus;

public class HomeNewsDetailReplyReplyItem extends BaseCustomLayout {

	protected Context context;

	private TextView tv_content;


	public HomeNewsDetailReplyReplyItem(Context context) {
		super(context);
		this.context = context;
	}

	public HomeNewsDetailReplyReplyItem(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HomeNewsDetailReplyReplyItem(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * String.valueOf turns null into the text "null", and htmlEncode escapes characters such as
	 * less-than, greater-than, ampersand and quotes.
	 */
	private static String escapeText(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_news_detail_reply_reply;
	}

	@Override
	protected void onFinishAddView() {
		tv_content = (TextView) findViewById(R.id.tv_content);

	}

	public void showData(final ReplyInfo data) {
		 StringBuilder sb = new StringBuilder();  
		 // Differing ids mean the reply answers another reply, so the line reads "name 回复
		 // replyname:"; equal ids give just "name:".
		 if (!data.getTopsid().equals(data.getParentid())) {
			 sb.append("<font color=" + getResources().getColor(R.color.tv_406599) + ">");
			 sb.append(escapeText(data.getNickname()));
			 sb.append("</font>");
			 sb.append("<font color=" + getResources().getColor(R.color.tv_4d4d4d) + ">");
			 sb.append("回复");
			 sb.append("</font>");
			 sb.append("<font color=" + getResources().getColor(R.color.tv_406599) + ">");
			 sb.append(escapeText(data.getReplyname())+":");
			 sb.append("</font>");
		}else{
			sb.append("<font color=" + getResources().getColor(R.color.tv_406599) + ">");
			sb.append(escapeText(data.getNickname())+":");
			sb.append("</font>");
		}
		sb.append("<font color=" + getResources().getColor(R.color.tv_4d4d4d) + ">");
		sb.append(escapeText(data.getContent()));
		sb.append("</font>");
		tv_content.setText(Html.fromHtml(sb.toString()));
		tv_content.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unlike the parent row, a tap while logged out does nothing, and no login prompt
				// is started.
				if(AppInfo.getInstance().isLogin()){
					EventBus.getDefault().post(new ReplyEvent(data.getPid(), data.getNickname(), data.getUserid(), 0));
				}
				
			}
		});
		
	}


	

}
