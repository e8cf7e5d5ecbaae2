/*
 * Lists CommunityInfo forum posts using three row layouts chosen per post: pinned posts, text-only
 * posts and posts with attachments. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder recognises the holder by its class to feed
 * the post to its item view. Every row opens the post through an ActionInfo of type
 * ActionInfo.论坛详情 carrying the post's tid, and logs a Umeng event only when the post's fid is
 * "362". The keyword and showDisplay flag reach the text and attachment rows, not the pinned row.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HomeCommunityOneImageItem;
import com.im.zhsy.item.HomeCommunityTextItem;
import com.im.zhsy.item.HomeCommunityTopItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeCommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes, which onCreateViewHolder maps to layouts; getItemViewType returns only
     * these three.
     */
    private final int TOP = 0;
    private final int TEXT = 1;
    private final int ONE_IMAGE = 2;
    public List<CommunityInfo> datas = null;
    private Context context;
    private boolean showDisplay;
    private String keyword;
    public HomeCommunityAdapter(List<CommunityInfo> datas, boolean showDisplay, String keyword,
                                    Context context){
        this.datas = datas;
        this.showDisplay = showDisplay;
        this.keyword = keyword;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Pinned wins over attachments: a post with istop 1 and two attachments is still TOP.
        if (datas.get(position).getIstop() == 1){
            return TOP;
        }
        // A null attachment list falls through to TEXT and an empty one is TEXT. One or more
        // attachments, e.g. size 3, gives ONE_IMAGE, which uses the single-image layout whatever
        // the count.
        if (datas.get(position).getAttachments() != null){
            if (datas.get(position).getAttachments().size() == 0){
                return TEXT;
            }else if (datas.get(position).getAttachments().size() > 0){
                return ONE_IMAGE;
            }
        }
        return TEXT;
    }

    @Override
    public int getItemCount() {
        // datas must be non-null, since its size is read with no check.
        return datas.size();
    }

    public void addAll(List<CommunityInfo> datas) {
        // Only swaps the list reference and sends no change notification, so rows on screen update
        // only after the caller notifies the adapter.
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TOP) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_home_community_top, parent, false);
            return new ViewHolderTop(view);
        }else if (viewType == TEXT){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_home_community_text, parent, false);
            return new ViewHolderText(view);
        }else if (viewType == ONE_IMAGE){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_home_community_oneimage, parent, false);
            return new ViewHolderOneImage(view);
        }
        // Not reached, since getItemViewType only yields TOP, TEXT or ONE_IMAGE.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try{
            // The holder's class, fixed by onCreateViewHolder from the view type, selects which
            // item view and which setters apply. Any exception, such as a bad position, is only
            // printed and leaves the row partly bound.
            if (holder instanceof ViewHolderTop) {
                ViewHolderTop viewHolderTop = (ViewHolderTop)holder;
                viewHolderTop.item.onReceiveData(datas.get(position),context);
                viewHolderTop.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionInfo actionInfo = new ActionInfo();
                        // The handler reads datas when the tap happens, using the position the row
                        // had when it was bound.
                        actionInfo.setContentid(datas.get(position).getTid());
                        actionInfo.setActiontype(ActionInfo.论坛详情);
                        JumpFragmentUtil.instance.startActivity(context,actionInfo);

                        // Putting the literal first keeps a null fid from throwing; only posts
                        // whose fid equals "362" are logged.
                        if ("362".equals(datas.get(position).getFid())) {
                            MobclickAgent.onEvent(context, "click_home_community_mingyizhitongche");
                        }
                    }
                });
            }else if (holder instanceof ViewHolderText){
                ViewHolderText viewHolderText = (ViewHolderText)holder;
                // Keyword and display flag are set before onReceiveData so they are in place when
                // the item receives its post.
                viewHolderText.item.setKeyWord(keyword);
                viewHolderText.item.setShowDisplay(showDisplay);
                viewHolderText.item.onReceiveData(datas.get(position),context);
                viewHolderText.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setContentid(datas.get(position).getTid());
                        actionInfo.setActiontype(ActionInfo.论坛详情);
                        JumpFragmentUtil.instance.startActivity(context, actionInfo);

                        if ("362".equals(datas.get(position).getFid())) {
                            MobclickAgent.onEvent(context, "click_home_community_mingyizhitongche");
                        }
                    }
                });
            }else if (holder instanceof ViewHolderOneImage){
                ViewHolderOneImage viewHolderOneImage = (ViewHolderOneImage)holder;
                viewHolderOneImage.item.setShowDisplay(showDisplay);
                viewHolderOneImage.item.setKeyWord(keyword);
                viewHolderOneImage.item.onReceiveData(datas.get(position),context);
                viewHolderOneImage.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setContentid(datas.get(position).getTid());
                        actionInfo.setActiontype(ActionInfo.论坛详情);
                        JumpFragmentUtil.instance.startActivity(context, actionInfo);

                        if ("362".equals(datas.get(position).getFid())) {
                            MobclickAgent.onEvent(context, "click_home_community_mingyizhitongche");
                        }
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class ViewHolderTop extends RecyclerView.ViewHolder {
        HomeCommunityTopItem item;

        public ViewHolderTop(View itemView) {
            super(itemView);
            // The layout's view with id root must be a HomeCommunityTopItem, or the cast fails
            // when the holder is created.
            item = (HomeCommunityTopItem) itemView.findViewById(R.id.root);
        }
    }

    public class ViewHolderText extends RecyclerView.ViewHolder {
        HomeCommunityTextItem item;

        public ViewHolderText(View itemView) {
            super(itemView);
            item = (HomeCommunityTextItem) itemView.findViewById(R.id.root);
        }
    }

    public class ViewHolderOneImage extends RecyclerView.ViewHolder {
        HomeCommunityOneImageItem item;

        public ViewHolderOneImage(View itemView) {
            super(itemView);
            item = (HomeCommunityOneImageItem) itemView.findViewById(R.id.root);
        }
    }
}
