/*
 * Binds a NewsContent video entry into a row: title, time, optional label, a read count joined
 * with the video duration, a resized thumbnail, and comment and share buttons. onReceiveData keeps
 * the item and its context in fields because onClick needs them later. onClick uses them either to
 * open the item's actions or to build a ShareDialog.
 */
package com.im.zhsy.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeNewsVedioItem extends BaseCustomLayout implements DataReceiver<NewsContent>,View.OnClickListener {
    SimpleDraweeView iv_logo;
    TextView tv_tag, tv_count;
    TextView tv_title;
    TextView tv_comment, tv_share;
    TextView tv_time;
    private String TAG;
    int position;
    protected Context context;
    /**
     * The item bound last. onClick reads it, and it stays null until the first call to
     * onReceiveData.
     */
    private NewsContent data;

    public HomeNewsVedioItem(Context context) {
        super(context);

    }

    public HomeNewsVedioItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewsVedioItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    @Override
    public void onReceiveData(NewsContent data, Context context) {
        // A non-numeric creatime or video_length is handled where it is parsed. Any other exception
        // while binding is caught and printed. The views after the failing line keep their previous content.
        try {
            this.data=data;
            // The context is stored here rather than in the constructors, so onClick works only
            // after a bind.
            this.context=context;
            tv_title.setText(data.getTitle());
            try {
                // Unlike the other news rows, a non-numeric creatime here gives an empty time and
                // binding continues.
                tv_time.setText(""+TimeUtil.getTime(Long.valueOf(data.getCreatime())));
            } catch (NumberFormatException e) {
                tv_time.setText("");
            }
            if (StringUtils.isEmpty(data.getLabelsname())) {
                tv_tag.setVisibility(GONE);
            } else {
                tv_tag.setVisibility(VISIBLE);
                tv_tag.setText(data.getLabelsname());
                tv_tag.setTextColor(context.getResources().getColor(R.color.tv_b2b2b2));
            }
            int math;
            try {
                // An unparsable video_length counts as 0, which picks the plain count branch
                // below.
                math=Integer.valueOf(data.getExtral_parm().getVideo_length());
            } catch (NumberFormatException e) {
                math=0;
            }
            if(math>0){
                // video_length is divided by 1000 before secToTime, so it is treated as
                // milliseconds. For example, 95000 becomes 95 seconds. The integer division drops
                // any remainder.
                tv_count.setText(StringUtils.getReadCount(data.getRead())+" | "+StringUtils.secToTime(math/1000));
            }else {
                // With no usable length, only the read count is shown, followed by "次".
                tv_count.setText(StringUtils.getReadCount(data.getRead()) + "次");
            }
            // A fixed query asking for a 500 by 300 filled resize is appended to the thumb URL as
            // plain text.
            iv_logo.setImageURI(Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_500,h_300"));
            // The row itself handles both buttons, and onClick tells them apart by view id.
            tv_comment.setOnClickListener(this);
            tv_comment.setText(""+data.getComments());
            tv_share.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishAddView() {
        tv_comment = findViewById(R.id.tv_comment);
        tv_share = findViewById(R.id.tv_share);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        tv_tag = findViewById(R.id.tv_tag);
        iv_logo = findViewById(R.id.iv_logo);
        tv_count = findViewById(R.id.tv_count);
    }

    @Override
    public void onClick(View v) {
        // A comment tap opens the item's actions. A share tap builds a ShareDialog that uses the
        // title as both its title and its description, and it casts the stored context to an
        // Activity.
        if(v.getId()==R.id.tv_comment){
            JumpFragmentUtil.instance.startActivity(context,data.getActions());
        }else if(v.getId()==R.id.tv_share){
            Activity activity=(Activity) context;
            ShareDialog shareDialog = new ShareDialog(activity, data.getTitle(), data.getTitle(), data.getThumb(), data.getShare_url(), R.style.dialog_center,data.getActions());
            shareDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_four_item;
    }
}
