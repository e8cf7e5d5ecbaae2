/*
 * Renders a video search result: the highlighted title, time, label, comment count, read count, a
 * thumbnail fetched at a server-side resized size, and a share button. The constructors do not
 * keep the context. onReceiveData stores the one it receives, and the share click later uses it as
 * an Activity.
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
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeSearchVedioItem extends BaseCustomLayout implements DataReceiver<SearchDataInfo> {
    SimpleDraweeView iv_logo;
    TextView tv_time;
    TextView tv_count;
    TextView tv_tag;
    TextView tv_title;
    TextView tv_share;
    TextView tv_comment;
    protected Context context;
    int width;
    int height;
    int position;
    private String keyword;
    private String TAG;
    public HomeSearchVedioItem(Context context) {
        super(context);
    }

    public HomeSearchVedioItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSearchVedioItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyWord(String keyword) {
        this.keyword=keyword;
    }


    @Override
    public void onReceiveData(final SearchDataInfo data, Context context) {
        // This stored context is the one the share dialog casts to Activity. The bound context
        // must therefore be an Activity, or the click throws ClassCastException.
        this.context=context;
        // Any exception while binding is caught and printed. Views set before the failure keep
        // their new values, and the rest keep whatever they held before.
        try {

            tv_title.setText(StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red),data.getTitle(),keyword));

            tv_time.setText(""+ TimeUtil.getTime(Long.valueOf((data.getCreatime()))));
            tv_tag.setText(data.getLabelsname());
            tv_comment.setText(""+ data.getComments());
            //视频长度
            int length=0;
            // A non-numeric video length makes Integer.valueOf throw, which lands in the catch
            // below and skips the rest of the binding.
            if (!StringUtils.isEmpty(data.getExtral_parm().getVideo_length())){
                length=Integer.valueOf(data.getExtral_parm().getVideo_length());
            }
            if (length>0){
                tv_count.setText(StringUtils.getReadCount(data.getRead()) + "次");
            }else {
                tv_count.setText(StringUtils.getReadCount(data.getRead()) + "次");
            }

            // The appended query asks the image host for a fill-mode resize to 500 by 300, so the
            // thumbnail arrives already cut to that size.
            iv_logo.setImageURI(Uri.parse(data.getThumb()+ "?x-oss-process=image/resize,m_fill,w_500,h_300"));

            // The listener is replaced on every bind, and it captures this call's data. The share
            // button therefore always shares the most recently bound item.
            tv_share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = (Activity) context;
                    // The title fills both of the first two text arguments, followed by the
                    // thumbnail, the outbound URL and the dialog style.
                    ShareDialog shareDialog = new ShareDialog(activity, data.getTitle(),data.getTitle(), data.getThumb(), data.getOuturl(), R.style.dialog_center);
                    shareDialog.show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    protected void onFinishAddView() {
        tv_share=this.findViewById(R.id.tv_share);
        tv_comment=this.findViewById(R.id.tv_comment);
        tv_title = this.findViewById(R.id.tv_title);
        tv_time = this.findViewById(R.id.tv_time);
        tv_tag = this.findViewById(R.id.tv_tag);
        iv_logo = (SimpleDraweeView) this.findViewById(R.id.iv_logo);
        tv_count = this.findViewById(R.id.tv_count);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_four_item;
    }

}
