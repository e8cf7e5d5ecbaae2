/*
 * Binds one NewsContent to a text-only row of title, optional label, time and read count.
 * onFinishAddView finds the child views and onReceiveData fills them, so it must run after the
 * lookup. Unlike the image rows here, the time is always shown, and the label colour is chosen
 * only when a label exists.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeNewsTextItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

	protected Context context;
	private RelativeLayout rl_root;
	TextView tv_content;
	TextView tv_tag;
	TextView tv_time;
	TextView tv_count;
	TextView tv_des;
	public HomeNewsTextItem(Context context) {
		super(context);
		this.context = context;
	}

	public HomeNewsTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HomeNewsTextItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public void onReceiveData(NewsContent item, Context context) {
		tv_content.setText(item.getTitle());
		// An empty label hides the tag and skips the colour choice; otherwise istop 1 gives red
		// and any other value gray.
		if (StringUtils.isEmpty(item.getLabelsname())) {
			tv_tag.setVisibility(View.GONE);
		} else {
			tv_tag.setVisibility(View.VISIBLE);
			tv_tag.setText(item.getLabelsname());
			if (item.getIstop() == 1) {
				tv_tag.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				tv_tag.setTextColor(context.getResources().getColor(R.color.tv_b2b2b2));
			}
		}
		// Set without checking creatime, so a value of 0 still goes through TimeUtil.getTime and
		// stays visible.
		tv_time.setText(TimeUtil.getTime(item.getCreatime()));
		// A read count of 0 hides the view; above 0 it shows the formatted count with the "人浏览"
		// suffix.
		if (item.getRead() > 0) {
			tv_count.setText(StringUtils.getReadCount(item.getRead()) + "人浏览");
			tv_count.setVisibility(View.VISIBLE);
		} else {
			tv_count.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onFinishAddView() {
		tv_des = (TextView) findViewById(R.id.tv_des);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_tag = (TextView) findViewById(R.id.tv_tag);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_count = (TextView) findViewById(R.id.tv_count);
		rl_root = (RelativeLayout) findViewById(R.id.rl_root);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_news_item_text_item;
	}

}
