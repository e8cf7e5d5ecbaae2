/*
 * Binds one reply in a community thread. The message HTML is cleaned up and rendered into a
 * TextView with RichText, and the avatar, author name, creation time and floor are filled in. A
 * tapped link in the message opens a web page through JumpFragmentUtil. Tapping reply or the
 * avatar posts a ReplyEvent or a CommunityUserEvent on the default EventBus, so whoever subscribes
 * does the handling.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.event.CommunityUserEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.MainCommunityInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.TimeUtil;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import org.greenrobot.eventbus.EventBus;

public class CommunityReplyItemProvider extends BaseItemProvider<MainCommunityInfo, BaseViewHolder> {

    Context context;
    public CommunityReplyItemProvider(Context context){
        this.context = context;
    }
    private MainCommunityInfo data;
    @Override
    public void convert(BaseViewHolder holder, final MainCommunityInfo data, int position) {
        this.data = data;
        TextView tv = holder.getView(R.id.wv_content);

            RichText.from(data.getMessage().replace("<style>*{font-size:17px;color:#000}</style>","")
                    .replace("<blockquote>","<div style=\"background-color: #ddd\">").replace("</blockquote>","</div>")
                    .replace("http:","https:")).type(RichType.html).autoPlay(true).singleLoad(false).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.网页);
                    actionInfo.setUrl(url);
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                    return true;
                }
            })
        .fix(new SimpleImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {
                // GIF images have auto-fix turned off. Other images keep RichText's default
                // fixing.
                if (holder.isGif()) {
                    holder.setAutoFix(false);
                }
            }
        })
        .into(tv);

        SimpleDraweeView iv_user = holder.getView(R.id.iv_user);
        iv_user.setImageURI(Uri.parse(data.getAvatar()));
        holder.setText(R.id.tv_name,data.getAuthor());
        // The creation time is formatted with TimeUtil.TimeToData, not the getTime used by the
        // other rows.
        holder.setText(R.id.tv_time,TimeUtil.TimeToData(data.getCreatime()));
        // The tv_author view shows the floor value here, not the author.
        holder.setText(R.id.tv_author,data.getFloor());
        holder.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners read the final parameter, so each row's clicks carry that row's pid
                // and author.
                EventBus.getDefault().post(new ReplyEvent(data.getPid(),data.getAuthor()));
            }
        });
        holder.setOnClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries only the author id. Opening the user page is left to
                // subscribers.
                EventBus.getDefault().post(new CommunityUserEvent(data.getAuthorid()));
            }
        });
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_community_reply_item;
    }

    private void addJs(WebView view){
        view.loadUrl(
                "javascript:(function  pic(){" +
                        "var imgList = \"\";var imgs = document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){var img = imgs[i];imgList = imgList + img.src +\";\";img.onclick = function(){window.shiyan.openImg(this.src);}}" +
                        "window.shiyan.getImgArray(imgList);" +
                        "})()");
    }
}
