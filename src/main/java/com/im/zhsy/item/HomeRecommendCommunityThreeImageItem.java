/*
 * Renders a community post that carries three thumbnails, plus the author, the board name and the
 * board logo. onFinishAddView binds the views and fixes the three image shapes. onReceiveData then
 * builds an HTML title and loads all images by URI through Fresco's SimpleDraweeView.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeRecommendCommunityThreeImageItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    SimpleDraweeView iv_one;
    SimpleDraweeView iv_two;
    SimpleDraweeView iv_three;
    TextView tv_time;
    TextView tv_count;
    TextView tv_title;
    TextView tv_name;
    SimpleDraweeView iv_logo;
    TextView tv_fname;
    TextView tv_type;
    protected Context context;

    public HomeRecommendCommunityThreeImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeRecommendCommunityThreeImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeRecommendCommunityThreeImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent data, Context context) {
        // The title markup depends on the description. With an empty description it is just the
        // colored title. Otherwise it is a bold, monospaced "#title#" followed by the description,
        // so title "A" and description "B" display as "#A#B". The color is written as the int that
        // getColor returns.
        StringBuilder stringBuilder=new StringBuilder();
        if(StringUtils.isEmpty(data.getDesc())) {
            stringBuilder.append("<font color='" + context.getResources().getColor(R.color.tv_282828) + "'>" + data.getTitle()+"</font>");
        }else {
            stringBuilder.append("<b><tt><font color='"+context.getResources().getColor(R.color.tv_282828)+"'>" + "#"+data.getTitle() + "#</font></tt></b>");
            stringBuilder.append( "<font color='"+context.getResources().getColor(R.color.tv_282828)+"'>"+ data.getDesc()+"</font>");
        }
        // Html.fromHtml turns the assembled string into styled text. The font, bold and tt tags
        // become spans rather than literal text.
        tv_title.setText(Html.fromHtml(stringBuilder.toString()));
        tv_time.setText(TimeUtil.getTime(Long.valueOf((data.getCreatime()))));
        tv_count.setText(StringUtils.getReadCount(data.getRead()) + "人浏览");
        // getExtral_parm must be non-null here, because the author, logo and board name all read
        // from it without a check.
        tv_name.setText(data.getExtral_parm().getBbs_author());
        iv_logo.setImageURI(Uri.parse(data.getExtral_parm().getBbs_fthumb()));
        tv_fname.setText(data.getExtral_parm().getBbs_fname());
        // The thumbnail list must hold at least three entries, or get throws
        // IndexOutOfBoundsException. Any entries after the third are not shown.
        iv_one.setImageURI(Uri.parse(data.getExtract_thumb().get(0)));
        iv_two.setImageURI(Uri.parse(data.getExtract_thumb().get(1)));
        iv_three.setImageURI(Uri.parse(data.getExtract_thumb().get(2)));
    }

    @Override
    protected void onFinishAddView() {
        tv_fname=this.findViewById(R.id.tv_fname);
        tv_type=this.findViewById(R.id.tv_type);
        tv_title=this.findViewById(R.id.tv_title);
        tv_name=this.findViewById(R.id.tv_name);
        iv_logo=this.findViewById(R.id.iv_logo);
        tv_time = this.findViewById(R.id.tv_time);
        tv_count = this.findViewById(R.id.tv_count);
        iv_one = this.findViewById(R.id.iv_one);
        iv_two = this.findViewById(R.id.iv_two);
        iv_three = this.findViewById(R.id.iv_three);
        // An aspect ratio of 1.33 sets height to width divided by 1.33. For example, an image 133
        // px wide is drawn 100 px tall, so the three tiles stay the same shape whatever their
        // width.
        iv_one.setAspectRatio(1.33f);
        iv_two.setAspectRatio(1.33f);
        iv_three.setAspectRatio(1.33f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend_community_threeimage_item;
    }


}
