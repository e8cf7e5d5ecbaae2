/*
 * Binds one CircleInfo post to a bottom bar: praise and reply counts, optional topic and circle
 * links, an attached shared card, a vote block, a share button and a single reply preview.
 * onFinishAddView must have found the child views before onReceiveData runs, since every binding
 * step writes to them. The bound post is kept in data so that praise can update it at once and
 * roll it back when the request fails or the server refuses it. The share button hands the post's
 * share fields to other code by posting a CircleShareEvent on the default EventBus.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.event.CircleShareEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ContentTextView;

import org.greenrobot.eventbus.EventBus;

public class CircleTextUserBottomItem extends BaseCustomLayout implements
		DataReceiver<CircleInfo>
{
	
	private RelativeLayout rl_root;
	VoteAllItem vl_vote;
	ContentTextView tv_zan, tv_comment, tv_circle, tv_topic;
	RelativeLayout rl_share,rl_circle;
	private SimpleDraweeView iv_share, iv_circle;
	private TextView tv_share;
	protected Context context;
	ContentTextView tv_share_bottom, tv_reply;
	/**
	 * The post last passed to onReceiveData; praise reads and changes it, and compares against it
	 * to tell whether a late response still belongs to the post being shown.
	 */
	private CircleInfo data;
	
	public CircleTextUserBottomItem(Context context)
	{
		super(context);
		this.context = context;
	}
	
	public CircleTextUserBottomItem(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	public CircleTextUserBottomItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * Set by the owner before binding; when false the topic label stays hidden even if the post
	 * has a topic title.
	 */
	private boolean showTopic;
	
	public void setShowTopic(boolean showTopic)
	{
		this.showTopic = showTopic;
	}
	
	// 处理接收到的业务数据
	@Override
	public void onReceiveData(final CircleInfo data, final Context context)
	{
		// An exception thrown while binding, for example from a post whose reply list is null,
		// skips every remaining step and is only printed, so the views after the failing step are
		// left as they were.
		try
		{
			this.data = data;
			// A count of zero or below shows an empty label rather than 0.
			if (data.getPraisecount() > 0)
				tv_zan.setText("" + data.getPraisecount());
			else
				tv_zan.setText("");
			// Any praised value above zero counts as praised and gets the filled icon.
			if (data.getPraised() > 0)
				tv_zan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_circle_zan_one, 0, 0, 0);
			else
				tv_zan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_circle_zan, 0, 0, 0);
			if (data.getReplycount() > 0)
				tv_comment.setText("" + data.getReplycount());
			else
				tv_comment.setText("");
			
			if (!StringUtils.isEmpty(data.getTtitle())&&showTopic)
			{
				tv_topic.setText(data.getTtitle());
				tv_topic.setVisibility(View.VISIBLE);
				tv_topic.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						ActionInfo action = new ActionInfo();
						action.setContentid(data.getTid());
						action.setActiontype(ActionInfo.话题详情);
						JumpFragmentUtil.instance.startActivity(context, action);
					}
				});
			}
			else
				tv_topic.setVisibility(View.GONE);
			// The circle row depends only on circleid being non-empty, not on the name or logo; a
			// resize query is appended to the logo URL.
			if (!StringUtils.isEmpty(data.getCircleid()))
			{
				tv_circle.setText(data.getCirclename());
				rl_circle.setVisibility(View.VISIBLE);
				iv_circle.setImageURI(Uri.parse(data.getCirclelogo()+"?x-oss-process=image/resize,m_fill,w_100"));
				rl_circle.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						ActionInfo action = new ActionInfo();
						action.setActiontype(ActionInfo.圈子详情);
						action.setContentid(data.getCircleid());
						action.setType(data.getCircletype());
						JumpFragmentUtil.instance.startActivity(context, action);
					}
				});
			}
			else
			{
				rl_circle.setVisibility(View.GONE);
			}
			// Tapping the comment count opens whatever action the post itself carries.
			tv_comment.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					JumpFragmentUtil.instance.startActivity(getContext(),
							data.getActions());
				}
			});
			
			tv_zan.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (AppInfo.getInstance().isLogin())
					{
						// Only an unpraised post can be praised from here; tapping one that is
						// already praised does nothing, so this bar has no unpraise path.
						if (data.getPraised() == 0)
							praise(1, data.getId());
					}
					else
					{
						LoginUtil.instance.login(App.getInstance());
					}
				}
				
			});
			
			// The shared card needs both acts and its action list; an empty thumb sets an empty
			// URI in place of any earlier picture.
			if (data.getActs() != null && data.getActs().getActions() != null)
			{
				rl_share.setVisibility(View.VISIBLE);
				if(!StringUtils.isEmpty( data.getActs().getThumb())){
					iv_share.setImageURI(Uri.parse(data.getActs().getThumb()+"?x-oss-process=image/resize,m_fill,w_100"));
				}else{
					iv_share.setImageURI(Uri.parse(""));
				}
				tv_share.setText(data.getActs().getContent());
				
				rl_share.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						JumpFragmentUtil.instance.startActivity(context,
								data.getActs().getActions());
					}
				});
			}
			else
				rl_share.setVisibility(View.GONE);
			
			vl_vote.showData(data);
			
			tv_share_bottom.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The author's uid (the share sheet offers its author 删除, others 举报) and
					// isadmin, 1 only for role 99, travel with the share fields in a
					// CircleShareEvent on the default EventBus.
					int isadmin = 0;
					if (AppInfo.getInstance().isLogin()
							&& AppInfo.getInstance().getUserInfo().getRole() == 99)
						isadmin = 1;
					EventBus.getDefault()
							.post(new CircleShareEvent(data.getShare_url(),data.getShare_img(),data.getShare_tit(),data.getShare_des(),data.getUid(),data.getId(),isadmin));
				}
			});
			
			// The preview shows only when there is exactly one reply; zero replies or several hide
			// it.
			if (data.getReply().size() == 1)
			{
				tv_reply.setVisibility(View.VISIBLE);
				tv_reply.setText("");
				// All four characters of the placeholder are covered by the icon span, so the line
				// starts with the label icon drawn in place of that text.
				SpannableString spannableString = new SpannableString("logo");
				int iconLen = spannableString.length();
				Drawable icon = context.getResources().getDrawable(
						R.drawable.icon_dynamic_laber);
				icon.setBounds(0, 0, icon.getIntrinsicWidth(),
						icon.getIntrinsicHeight());
				spannableString.setSpan(new CenterAlignImageSpan(icon), 0,
						iconLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_reply.setText(spannableString);
				String one = "<font color="
						+ getResources().getColor(R.color.tv_818181) + ">";
				// Nickname and content are HTML-escaped before going into the markup, so angle
				// brackets in them show as text; String.valueOf turns a null into the text null.
				String two = TextUtils.htmlEncode(String.valueOf(data.getReply().get(0).getNickname()));
				String three = "<font color="
						+ getResources().getColor(R.color.tv0) + ">";
				String four = ":" + TextUtils.htmlEncode(String.valueOf(data.getReply().get(0).getContent()));
				// append keeps the icon span set just above and adds the coloured name and reply
				// content after it.
				tv_reply.append(Html.fromHtml(one + two + "</font>" + three
						+ four + "</font>"));
			}
			else
			{
				tv_reply.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * For type > 0 the local count and icon change before the request is sent. If the request
	 * fails or the server refuses it, the local count and icon are put back.
	 */
	public void praise(final int type, String id)
	{
		// info pins the post this request is for; if the view is rebound before the response
		// arrives, the rollback still fixes that post, and the views are touched only if it is
		// still the one shown.
		final CircleInfo info = data;
		if (type > 0)
		{
			// The local update comes first: a count of 4 becomes 5 with the filled icon before the
			// server answers.
			data.setPraised(1);
			data.setPraisecount(data.getPraisecount() + 1);
			if (data.getPraisecount() > 0)
				tv_zan.setText("" + data.getPraisecount());
			else
				tv_zan.setText("");
			if (data.getPraised() > 0)
				tv_zan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_circle_zan_one, 0, 0, 0);
			else
				tv_zan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_circle_zan, 0, 0, 0);
		}
		BaseRequest brs = new BaseRequest();
		brs.setId(id);
		brs.setIfpraise(type + "");
		brs.setType("0");
		if (AppInfo.getInstance().isLogin())
			brs.setUid(AppInfo.getInstance().getUserInfo().getUid());
		HttpUtil.instance.praiseCircle(type, id, new HttpUtil.ResultInterface()
		{
			
			@Override
			public void success(BaseInfo result)
			{
				// A refused praise comes back here with its code; it is put back like an error.
				if (((ApiBaseInfo) result).getCode() != 200)
					error(((ApiBaseInfo) result).getRetinfo());
			}
			
			@Override
			public void error(String result)
			{
				// The rollback mirrors the local update, so 5 goes back to 4; a count that falls
				// to 0 shows an empty label.
				if (type > 0)
				{
					info.setPraised(0);
					info.setPraisecount(info.getPraisecount() - 1);
					if (info == data)
					{
						tv_zan.setText(info.getPraisecount() > 0 ? "" + info.getPraisecount() : "");
						tv_zan.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.icon_circle_zan, 0, 0, 0);
					}
				}
			}
		});
	}
	
	@Override
	protected void onFinishAddView()
	{
		// Runs once the layout is inflated; each view field that onReceiveData writes to is looked
		// up here.
		vl_vote = (VoteAllItem) findViewById(R.id.vl_vote);
		rl_circle = (RelativeLayout) findViewById(R.id.rl_circle);
		tv_zan = (ContentTextView) findViewById(R.id.tv_zan);
		tv_comment = (ContentTextView) findViewById(R.id.tv_comment);
		tv_circle = (ContentTextView) findViewById(R.id.tv_circle);
		tv_topic = (ContentTextView) findViewById(R.id.tv_topic);
		rl_share = (RelativeLayout) findViewById(R.id.rl_share);
		iv_share = (SimpleDraweeView) findViewById(R.id.iv_share);
		tv_share = (TextView) findViewById(R.id.tv_share);
		iv_circle = (SimpleDraweeView) findViewById(R.id.iv_circle);
		tv_share_bottom = (ContentTextView) findViewById(R.id.tv_share_bottom);
		tv_reply = (ContentTextView) findViewById(R.id.tv_reply);
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_circle_text_user_bottom_item_item;
	}
	
	/**
	 * Draws its image centred on the middle of the text line instead of resting it on the
	 * baseline.
	 */
	public class CenterAlignImageSpan extends ImageSpan
	{
		
		public CenterAlignImageSpan(Drawable drawable)
		{
			super(drawable);
		}
		
		public CenterAlignImageSpan(Bitmap b)
		{
			super(b);
		}
		
		public void draw(Canvas canvas, CharSequence text, int start, int end,
				float x, int top, int y, int bottom, Paint paint)
		{
			Drawable b = getDrawable();
			Paint.FontMetricsInt fm = paint.getFontMetricsInt();
			// Midpoint of baseline+descent and baseline+ascent, minus half the image height: with
			// y 100, ascent -30, descent 8 and a 20-pixel image, (108 + 70) / 2 = 89, so the image
			// is drawn from 79 to 99.
			int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);
			// save and restore keep the translation from shifting later drawing on the same
			// canvas.
			canvas.save();
			canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}
	}
}
