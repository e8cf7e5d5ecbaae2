/*
 * Renders a feed of CircleInfo posts in four row kinds: ad, video, multi-image and text.
 * getItemViewType picks the kind for each item, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it in. Every row's outer view sends its position to the supplied
 * OnItemClickListener. Ad rows also get a handler that opens either their link or the post's
 * detail screen. The showTopic flag goes to every row kind except ads, and addAll replaces the
 * list and refreshes all rows.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.CircleAdItem;
import com.im.zhsy.item.CircleMoreImageItem;
import com.im.zhsy.item.CircleTextItem;
import com.im.zhsy.item.CircleVedioItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<CircleInfo> datas = null;

    private Context context;
    private boolean showTopic;
    private OnItemClickListener onItemClickListener;

    public CircleAdapter(List<CircleInfo> datas, boolean showTopic, Context context, OnItemClickListener
            onItemClickListener) {
        this.datas = datas;
        this.showTopic = showTopic;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * These view-type codes are compared again in onCreateViewHolder, so a new code needs a branch
     * there as well. The codes must stay distinct; 1 is unused.
     */
    private int AD = 4;
    private int TEXT = 0;
    private int MORE_IMAGE = 2;
    private int VEDIO = 3;

    @Override
    public int getItemViewType(int position) {
        // The checks run in priority order: the ad flag first, then a non-empty videos value, then
        // thumbnails. For example, adv 0 with empty videos and three thumbs gives MORE_IMAGE,
        // while adv 1 gives AD even when videos is set.
        if (datas.get(position).getAdv() == 1) {
            return AD;
        }

        if (!com.im.zhsy.util.StringUtils.isEmpty(datas.get(position).getVideos())) {
            return VEDIO;
        }


        // An empty thumbs list and a null one both end as TEXT, the first here and the second at
        // the final return.
        if (datas.get(position).getThumbs() != null && datas.get(position).getThumbs().size() == 0) {
            return TEXT;
        }
        if (datas.get(position).getThumbs() != null && datas.get(position).getThumbs().size() > 0) {
            return MORE_IMAGE;
        }

        return TEXT;

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * The given list replaces the current one instead of being appended to it, so it must already
     * hold every post to show.
     */
    public void addAll(List<CircleInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_text_item, parent, false);

            return new ViewHolderText(view);

        } else if (viewType == MORE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_moreimage_item, parent, false);

            return new ViewHolderMoreImage(view);
        } else if (viewType == VEDIO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_vedio_item, parent, false);

            return new ViewHolderVedio(view);
        } else if (viewType == AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_ad_item, parent, false);

            return new ViewHolderAd(view);
        }
        // This is reached only for a code that getItemViewType does not produce; each of the four
        // codes it returns has a branch above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row listener is set on every bind, before the kind-specific binding. It passes the
        // bind-time position, and onItemClickListener must be non-null or a tap throws.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
        if (holder instanceof ViewHolderText) {
            ViewHolderText viewHolderText = (ViewHolderText) holder;
            viewHolderText.item.setShowTopic(showTopic);
            viewHolderText.item.onReceiveData(datas.get(position), context);
        } else if (holder instanceof ViewHolderMoreImage) {
            ViewHolderMoreImage viewHolderMoreImage = (ViewHolderMoreImage) holder;
            viewHolderMoreImage.item.setShowTopic(showTopic);
            viewHolderMoreImage.item.onReceiveData(datas.get(position), context);
        } else if (holder instanceof ViewHolderVedio) {
            ViewHolderVedio viewHolderVedio = (ViewHolderVedio) holder;
            viewHolderVedio.item.setShowTopic(showTopic);
            viewHolderVedio.item.onReceiveData(datas.get(position), context);
        } else if (holder instanceof ViewHolderAd) {
            ViewHolderAd viewHolderAd = (ViewHolderAd) holder;
            viewHolderAd.item.onReceiveData(datas.get(position), context);
            // A tap on an ad item works as follows. A non-empty link opens as a web page.
            // Otherwise the tap is logged as the "click_circle_detail" analytics event and the
            // post's detail screen opens by its id.
            viewHolderAd.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!com.im.zhsy.util.StringUtils.isEmpty(datas.get(position).getLink())) {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setUrl(datas.get(position).getLink());
                        actionInfo.setActiontype(ActionInfo.网页);
                        JumpFragmentUtil.instance.startActivity(context, actionInfo);
                    } else {
                        MobclickAgent.onEvent(context, "click_circle_detail");
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setContentid(datas.get(position).getId());
                        actionInfo.setActiontype(ActionInfo.话题详情);
                        JumpFragmentUtil.instance.startActivity(context, actionInfo);
                    }
                }
            });

        }


    }


    /**
     * Each holder finds its item under the id root, so the layout that onCreateViewHolder inflates
     * for a kind must supply the matching item class there.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        CircleTextItem item;

        public ViewHolderText(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

    public class ViewHolderMoreImage extends RecyclerView.ViewHolder {
        CircleMoreImageItem item;

        public ViewHolderMoreImage(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

    public class ViewHolderVedio extends RecyclerView.ViewHolder {
        CircleVedioItem item;

        public ViewHolderVedio(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

    public class ViewHolderAd extends RecyclerView.ViewHolder {
        CircleAdItem item;

        public ViewHolderAd(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

}
