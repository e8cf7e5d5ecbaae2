/*
 * Binds one NewsContent to a row with a large picture, a title and a bottom bar of label, time and
 * read count. onFinishAddView looks up the child views and reads the screen width; onReceiveData
 * then fills those views, so it depends on the lookups having run first. The picture URL gets a
 * resize query, and each optional text in the bottom bar is hidden when its value is empty or not
 * positive.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.TagTextView;

public class HomeNewsTextImageBigItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

	/**
	 * Set by each constructor; onReceiveData takes its own context parameter, which shadows this
	 * field inside that method.
	 */
	protected Context context;
	SimpleDraweeView iv_logo;
	TagTextView tv_content;
	int width;
	int height;
	private RelativeLayout rl_bottom;
	TextView tv_tag;
	TextView tv_time;
	TextView tv_count;


	public HomeNewsTextImageBigItem(Context context) {
		super(context);
		this.context = context;
	}

	public HomeNewsTextImageBigItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HomeNewsTextImageBigItem(Context context, AttributeSet attrs,
									int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public void onReceiveData(NewsContent item, Context context) {

		// The query asks the image server for a 500 by 300 image cropped to fill that box, a 5:3
		// shape, instead of the full original.
		Uri uri = Uri.parse(item.getThumb()
				+ "?x-oss-process=image/resize,m_fill,w_500,h_300");
		// Handing over the view's current controller lets Fresco reuse it when this row is rebound
		// to another item.
		PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
				.setUri(uri)
				.setOldController(iv_logo.getController())
				.setAutoPlayAnimations(true)
				.build();
		iv_logo.setController(controller);

		// Made visible on each bind, so a reused row shows the bar whatever an earlier bind left.
		rl_bottom.setVisibility(View.VISIBLE);
		tv_content.setText(item.getTitle());
		if (!StringUtils.isEmpty(item.getLabelsname())) {
			tv_tag.setText(item.getLabelsname());
			tv_tag.setVisibility(View.VISIBLE);
		} else {
			tv_tag.setVisibility(View.GONE);
		}
		// The colour is set even when the tag is hidden: istop 1 gives red, any other value gives
		// gray.
		if (item.getIstop() == 1) {
			tv_tag.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			tv_tag.setTextColor(context.getResources().getColor(R.color.tv_b2b2b2));
		}
		// A creatime of 0 or below hides the time rather than formatting it.
		if (item.getCreatime() > 0) {
			tv_time.setVisibility(View.VISIBLE);
			tv_time.setText(TimeUtil.getTime(item.getCreatime()));
		} else {
			tv_time.setVisibility(View.GONE);
		}
		// StringUtils.getReadCount formats the number, then the "人浏览" suffix is appended; a count
		// of 0 hides the view.
		if (item.getRead() > 0) {
			tv_count.setText(StringUtils.getReadCount(item.getRead()) + "人浏览");
			tv_count.setVisibility(View.VISIBLE);
		} else {
			tv_count.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onFinishAddView() {
		rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
		iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
		tv_content = (TagTextView) findViewById(R.id.tv_content);
		width = DeviceInfoUtils.getDensityWidth(getContext());
		// Three fifths of the screen width, with integer division: 1080 gives 3240 / 5 = 648.
		height = DeviceInfoUtils.getDensityWidth(getContext()) * 3 / 5;

		tv_tag = (TextView) findViewById(R.id.tv_tag);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_count = (TextView) findViewById(R.id.tv_count);


	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_news_item_image_big_item;
	}

}
