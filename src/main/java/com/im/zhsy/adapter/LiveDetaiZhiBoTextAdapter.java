/*
 * Renders LiveInfoVO entries in a RecyclerView with the same three-way split as
 * LiveDetaiZhiBoAdapter: entries with files only get the image layout, entries with any video get
 * the video layout, and the rest get the text layout. Each row's custom item view at R.id.root
 * fills itself from the entry through onReceiveData. It differs in using fragment_live_vedio_item
 * with LiveVedioItem for video rows and in setting no click handler while binding. The constructor
 * also takes a TAG string, which it keeps in a field.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.LiveTextImageItem;
import com.im.zhsy.item.LiveTextItem;
import com.im.zhsy.item.LiveVedioItem;
import com.im.zhsy.model.LiveInfoVO;

import java.util.List;

/**
 * 直播详情界面
 */
public class LiveDetaiZhiBoTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for all overrides; it must be non-null, since size() is called on it directly.
     */
    public List<LiveInfoVO> datas = null;
    private String TAG;
    private Context context;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; they only need to be
     * distinct.
     */
    private final int TEXT = 1;
    private final int THREE_IMAGE = 2;
    private final int VEDIO = 4;

    public LiveDetaiZhiBoTextAdapter(List<LiveInfoVO> datas, Context context, String TAG) {
        this.datas = datas;
        this.TAG = TAG;
        this.context = context;
    }

    /**
     * Files present with videos null or empty gives THREE_IMAGE; at least one video gives VEDIO
     * whether or not files exist; anything else gives TEXT. For example, files of size 0 with
     * video of size 2 yields VEDIO.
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
     * Replaces the held list rather than appending to it, then redraws every row.
     */
    public void addAll(List<LiveInfoVO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout and one holder class per view type; onBindViewHolder matches on the holder
        // class, so both methods change together when a type is added.
        if (viewType == TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_text_item, parent, false);
            return new ViewHolderOne(view);
        } else if (viewType == VEDIO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_vedio_item, parent, false);
            return new ViewHolderVedio(view);
        } else if (viewType == THREE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_image_item, parent, false);
            return new ViewHolderTwo(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every branch only passes the entry and the context to the item view; unlike
        // LiveDetaiZhiBoAdapter, no click listener is attached here.
        if (holder instanceof ViewHolderOne) {
            ((ViewHolderOne) holder).item.onReceiveData(datas.get(position), context);
        } else if (holder instanceof ViewHolderTwo) {
            ((ViewHolderTwo) holder).item.onReceiveData(datas.get(position), context);
        } else if (holder instanceof ViewHolderVedio) {
            ((ViewHolderVedio) holder).item.onReceiveData(datas.get(position), context);
        }
    }

    /**
     * Declared static, unlike the other two holders, so it holds no reference to the adapter; it
     * wraps the LiveTextItem for TEXT rows.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        LiveTextItem item;

        public ViewHolderOne(View view) {
            super(view);
            item = (LiveTextItem) view.findViewById(R.id.root);

        }
    }

    /**
     * Holder for VEDIO rows, wrapping the LiveVedioItem at R.id.root of fragment_live_vedio_item.
     */
    public class ViewHolderVedio extends RecyclerView.ViewHolder {
        LiveVedioItem item;

        public ViewHolderVedio(View view) {
            super(view);
            item = (LiveVedioItem) view.findViewById(R.id.root);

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
