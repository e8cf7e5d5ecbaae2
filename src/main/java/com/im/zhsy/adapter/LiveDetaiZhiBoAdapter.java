/*
 * Renders a live-event feed of LiveInfoVO entries in a RecyclerView, giving each entry one of
 * three row layouts by whether it carries image files, videos, or neither. getItemViewType picks
 * the code, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * passes the entry and context to the custom item view at R.id.root, which fills itself through
 * onReceiveData. Video rows also get a click handler that opens VedioPlayFragment in
 * SharedFragmentActivity with the first video's URL. The list is replaced whole by addAll.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.VedioPlayFragment;
import com.im.zhsy.item.LiveTextImageItem;
import com.im.zhsy.item.LiveTextItem;
import com.im.zhsy.item.LiveVedioTextItem;
import com.im.zhsy.model.LiveInfoVO;

import java.util.List;

/**
 * 直播详情界面
 */
public class LiveDetaiZhiBoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by every override; it must be non-null, since getItemCount calls size() on
     * it directly.
     */
    public List<LiveInfoVO> datas = null;
    private Context context;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the three
     * values only need to differ from each other.
     */
    private final int TEXT = 1;
    private final int THREE_IMAGE = 2;
    private final int VEDIO = 4;

    public LiveDetaiZhiBoAdapter(List<LiveInfoVO> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * An entry with files but no videos is THREE_IMAGE, an entry with at least one video is VEDIO
     * even if it also has files, and one with neither is TEXT; a null list counts the same as an
     * empty one. For example, files of size 3 with video null gives THREE_IMAGE, while files of
     * size 3 with one video gives VEDIO.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if ((datas.get(position).getFile() != null && datas.get(position).getFile().size() != 0) || (datas.get(position).getVideo() != null && datas.get(position).getVideo().size() != 0)) {
                if ((datas.get(position).getFile() != null && datas.get(position).getFile().size() != 0) && (datas.get(position).getVideo() == null || datas.get(position).getVideo().size() == 0)) {
                    return THREE_IMAGE;
                } else if ((datas.get(position).getVideo() != null && datas.get(position).getVideo().size() != 0)) {
                    return VEDIO;
                } else {
                    return TEXT;
                }
            } else {
                return TEXT;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return TEXT;
        }

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the held list rather than appending to it, then redraws every row, so view types
     * are worked out again for all entries.
     */
    public void addAll(List<LiveInfoVO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class, and onBindViewHolder tells them
        // apart with instanceof, so a new type needs a branch in both methods.
        if (viewType == TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_text_item, parent, false);
            return new ViewHolderOne(view);
        } else if (viewType == VEDIO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_vedio_text_item, parent, false);
            return new ViewHolderVedio(view);
        } else if (viewType == THREE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_image_item, parent, false);
            return new ViewHolderTwo(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The adapter sets no child views itself; each holder's item view takes the entry and the
        // context and fills its own children.
        if (holder instanceof ViewHolderOne) {
            ((ViewHolderOne) holder).item.onReceiveData(datas.get(position), context);
        } else if (holder instanceof ViewHolderTwo) {
            ((ViewHolderTwo) holder).item.onReceiveData(datas.get(position), context);

        } else if (holder instanceof ViewHolderVedio) {
            ((ViewHolderVedio) holder).item.onReceiveData(datas.get(position), context);
            ((ViewHolderVedio) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Only the first video's URL is sent, under the key "url"; a VEDIO row is only
                    // made for an entry whose video list has at least one element.
                    bundle.putString("url", datas.get(position).getVideo().get(0).getUrl());
                    // Opens VedioPlayFragment inside SharedFragmentActivity, passing the bundle
                    // along.
                    SharedFragmentActivity.startFragmentActivity(context, VedioPlayFragment.class, bundle);
                }
            });

        }
    }

    /**
     * Holder for TEXT rows, wrapping the LiveTextItem at R.id.root of fragment_live_text_item.
     */
    public class ViewHolderOne extends RecyclerView.ViewHolder {
        LiveTextItem item;

        public ViewHolderOne(View view) {
            super(view);
            item = (LiveTextItem) view.findViewById(R.id.root);

        }
    }

    /**
     * Holder for VEDIO rows, wrapping the LiveVedioTextItem at R.id.root of
     * fragment_live_vedio_text_item.
     */
    public class ViewHolderVedio extends RecyclerView.ViewHolder {
        LiveVedioTextItem item;

        public ViewHolderVedio(View view) {
            super(view);
            item = (LiveVedioTextItem) view.findViewById(R.id.root);

        }
    }

    /**
     * Holder for THREE_IMAGE rows, wrapping the LiveTextImageItem at R.id.root of
     * fragment_live_image_item.
     */
    public class ViewHolderTwo extends RecyclerView.ViewHolder {
        LiveTextImageItem item;

        public ViewHolderTwo(View view) {
            super(view);
            item = (LiveTextImageItem) view.findViewById(R.id.root);

        }
    }
}
