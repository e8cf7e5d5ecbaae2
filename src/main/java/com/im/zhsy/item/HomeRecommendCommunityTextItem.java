/*
 * Renders one text-only community post in the home recommendation feed. getLayoutId names the
 * layout resource, onFinishAddView looks up the child views into fields, and onReceiveData later
 * fills those fields from a NewsContent. onReceiveData uses the fields without null checks, so it
 * relies on onFinishAddView having run first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeRecommendCommunityTextItem extends BaseCustomLayout implements DataReceiver<NewsContent> {
    private RelativeLayout rl_root;
    TextView tv_time;
    TextView tv_count;
    TextView tv_title;
    TextView tv_content;
    TextView tv_tag;
    protected Context context;
    public HomeRecommendCommunityTextItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeRecommendCommunityTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeRecommendCommunityTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent data, Context context) {
        // The creation time is parsed with Long.valueOf. A null or non-numeric value throws
        // NumberFormatException before any other view in this method is set.
        tv_time.setText(TimeUtil.getTime(Long.valueOf((data.getCreatime()))));
        // The formatted read count gets the "人浏览" suffix. For example, if getReadCount returns
        // "1.2万", the text reads "1.2万人浏览".
        tv_count.setText(StringUtils.getReadCount(data.getRead()) + "人浏览");
        tv_title.setText(data.getTitle());
        tv_content.setText(data.getDesc());
        // The tag is shown only when a label is present. GONE, unlike INVISIBLE, also frees the
        // space the tag would take in the layout.
        if(!StringUtils.isEmpty(data.getLabelsname())){
            tv_tag.setText(data.getLabelsname());
            tv_tag.setVisibility(VISIBLE);
        }else {
            tv_tag.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishAddView() {
        // Every lookup here must finish before the first onReceiveData call, because that method
        // writes to these fields directly.
        tv_tag=this.findViewById(R.id.tv_tag);
        tv_content = this.findViewById(R.id.tv_content);
        tv_title = this.findViewById(R.id.tv_title);
        rl_root = (RelativeLayout) this.findViewById(R.id.rl_root);
        tv_time=this.findViewById(R.id.tv_time);
        tv_count=this.findViewById(R.id.tv_count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend_community_text_item;
    }

}
