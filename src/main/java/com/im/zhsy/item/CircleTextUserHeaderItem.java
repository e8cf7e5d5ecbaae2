/*
 * Binds the header of a CircleInfo post: avatar, name, a tag, a time line and an expandable body
 * built as HTML from the reporter name, the title and the content. onFinishAddView gives the body
 * its width and computes the avatar size, and onReceiveData relies on both, so it has to run
 * first. Tapping the body opens the post's detail, and tapping the avatar opens the author's page,
 * or the login flow when no user is signed in; both taps are also reported to MobclickAgent.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.ExpandTextView;
import com.umeng.analytics.MobclickAgent;

public class CircleTextUserHeaderItem extends BaseCustomLayout implements DataReceiver<CircleInfo>
{
	
	private RelativeLayout rl_root;
	SimpleDraweeView iv_user;
	ContentTextView tv_name;
	ImageView iv_certified;
	protected Context context;
	TextView tv_time, tv_tag;
	ExpandTextView tv_content;
	private CircleInfo data;
	private boolean showTopic;
	/**
	 * Avatar decode size in pixels, set to 40 dp in onFinishAddView and used for both width and
	 * height.
	 */
	private int userWidth;
	
	public CircleTextUserHeaderItem(Context context)
	{
		super(context);
		this.context = context;
	}
	
	public CircleTextUserHeaderItem(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	public CircleTextUserHeaderItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}
	
	public void setShowTopic(boolean showTopic)
	{
		this.showTopic = showTopic;
	}
	
	// 处理接收到的业务数据
	@Override
	public void onReceiveData(final CircleInfo data, final Context context)
	{
		// An exception in any step, such as an addtime that is not numeric, stops the rest of
		// binding, including the avatar click handler, and is only printed.
		try
		{
			this.data = data;
			// The body is built as markup: an @reporter prefix in its own colour, then the title
			// in bold, then the content passed through replaceBlank.
			StringBuilder stringBuffer = new StringBuilder();
			if (!StringUtils.isEmpty(data.getReporterusername()))
			{
				stringBuffer.append("<font color=" + getResources().getColor(R.color.tv_54648c)
						+ ">@" + data.getReporterusername() + "：</font>");
			}
			if (!StringUtils.isEmpty(data.getTitle()))
			{
				stringBuffer.append("<b><tt>" + data.getTitle() + "</tt></b>");
			}
			stringBuffer.append(StringUtils.replaceBlank(data.getContent()));
			// When all three parts are empty the body view is hidden.
			if (!StringUtils.isEmpty(stringBuffer))
			{
				tv_content.setCloseText(stringBuffer.toString());
				tv_content.setVisibility(View.VISIBLE);
			}
			else
				tv_content.setVisibility(View.GONE);
			tv_content.setOnClickListener(new OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					MobclickAgent.onEvent(context, "click_circle_detail");
					ActionInfo action = new ActionInfo();
					action.setContentid(data.getId());
					action.setActiontype(ActionInfo.动态详情);
					JumpFragmentUtil.instance.startActivity(context, action);
				}
			});
			
			// A pinned post, istop 1, shows the fixed 置顶 label and overrides any tags.
			if (data.getIstop() == 1)
			{
				tv_tag.setText("置顶");
				tv_tag.setVisibility(View.VISIBLE);
			}
			else if (StringUtils.isEmpty(data.getTags()))
				tv_tag.setVisibility(View.GONE);
			else
			{
				tv_tag.setVisibility(View.VISIBLE);
				tv_tag.setText(data.getTags());
			}
			tv_name.setText(data.getNickname());
			
			// The avatar is requested with a resize query and decoded at userWidth square; passing
			// the old controller lets Fresco reuse it for this view.
			ImageRequest imageRequest = ImageRequestBuilder
					.newBuilderWithSource(
							Uri.parse(data.getHeadpic() + "?x-oss-process=image/resize,m_fill,w_100"))
					.setResizeOptions(
							new ResizeOptions(userWidth, userWidth))
					.build();
			
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setOldController(iv_user.getController())
					.setControllerListener(
							new BaseControllerListener<ImageInfo>() {
							})
					.setImageRequest(imageRequest)
					.build();
			iv_user.setController(controller);
			
			// Role 4 authors get their signature and a separator before the time, plus the
			// certified badge; for others setText clears the line, and the time is appended after
			// either.
			if (data.getUserrole() == 4)
			{
				tv_time.setText(data.getSignature() + "·");
				iv_certified.setVisibility(View.VISIBLE);
			}
			else
			{
				tv_time.setText("");
				iv_certified.setVisibility(View.GONE);
			}
			tv_time.append(TimeUtil.getTime(Long.valueOf(data.getAddtime())));
			
			iv_user.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					MobclickAgent.onEvent(CircleTextUserHeaderItem.this.getContext(), "click_user_detail");
					if (AppInfo.getInstance().isLogin())
					{
						ActionInfo action = new ActionInfo();
						action.setContentid(data.getUid());
						action.setActiontype(ActionInfo.个人详情);
						action.setType("0");
						JumpFragmentUtil.instance.startActivity(context, action);
					}
					else
					{
						LoginUtil.instance.login(App.getInstance());
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onFinishAddView()
	{
		iv_certified = (ImageView) findViewById(R.id.iv_certified);
		tv_tag = (TextView) findViewById(R.id.tv_tag);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_name = (ContentTextView) findViewById(R.id.tv_name);
		iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
		tv_content = (ExpandTextView) findViewById(R.id.tv_content);
		// The body width passed to initWidth is the screen width less 20 dp.
		tv_content.initWidth(DeviceInfoUtils.getDensityWidth(getContext())
				- DeviceInfoUtils.fromDipToPx(getContext(), 20));
		userWidth = DeviceInfoUtils.fromDipToPx(getContext(), 40);
		
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_circle_text_user_header_item_item;
	}
	
}
