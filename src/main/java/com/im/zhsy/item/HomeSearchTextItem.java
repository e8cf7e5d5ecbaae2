/*
 * Renders a text-only search result: the title with the search keyword highlighted, the label, the
 * time and the read count. The views are bound in onFinishAddView, and each onReceiveData call
 * fills all four.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeSearchTextItem extends BaseCustomLayout implements DataReceiver<SearchDataInfo> {

    private RelativeLayout rl_root;
    TextView tv_time;
    TextView tv_count;
    TextView tv_tag;
    TextView tv_content;
    protected Context context;
    private String keyword;

    /**
     * Must be set before onReceiveData, because the highlight reads this field.
     */
    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }

    public HomeSearchTextItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeSearchTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeSearchTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(SearchDataInfo data, Context context) {
        // Each occurrence of the keyword in the title is drawn in R.color.red.
        tv_content.setText(StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red),data.getTitle(),keyword));
        // Unlike the text-and-image item, the tag stays visible here and is set even when the
        // label is empty.
        tv_tag.setText(data.getLabelsname());
        // The creation time string is parsed to a long first. A null or non-numeric value throws
        // NumberFormatException.
        tv_time.setText(TimeUtil.getTime(Long.valueOf((data.getCreatime()))));
        tv_count.setText(data.getRead()+"人浏览");

    }

    @Override
    protected void onFinishAddView() {
        tv_content = this.findViewById(R.id.tv_content);
        tv_tag = this.findViewById(R.id.tv_tag);
        tv_time = this.findViewById(R.id.tv_time);
        tv_count = this.findViewById(R.id.tv_count);
        rl_root = (RelativeLayout) this.findViewById(R.id.rl_root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_text_item;
    }

}
