/*
 * Renders SearchDataInfo search results in a RecyclerView and picks one of four row layouts for
 * each entry. getItemViewType maps an entry to a type code from its suburl and thumb.
 * onCreateViewHolder inflates the matching layout and wraps it in one of the inner holders.
 * onBindViewHolder hands the entry and the shared keyword to that holder's custom item view and
 * sets a click that passes the entry's actions to JumpFragmentUtil. The datas list is read by
 * getItemViewType, onBindViewHolder and getItemCount, and addAll replaces it outright before
 * asking the RecyclerView to rebind every row.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HomeSearchPhotoItem;
import com.im.zhsy.item.HomeSearchTextAndImageItem;
import com.im.zhsy.item.HomeSearchTextItem;
import com.im.zhsy.item.HomeSearchVedioItem;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;

import java.util.List;

public class HomeSearchDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by adapter position in every callback; addAll swaps in the caller's list object
     * itself, so both must stay non-null.
     */
    public List<SearchDataInfo> datas = null;
    private Context context;
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; VEDIO and PHOTO carry the
     * same values, 4 and 2, as the suburl values that select them.
     */
    private final int TEXT = 0, ONE_IMAGE = 1, PHOTO = 2, VEDIO = 4;
    private String keyword;
    private String TAG;

    public HomeSearchDataAdapter(List<SearchDataInfo> datas, Context context,String keyword , String TAG) {
        this.TAG=TAG;
        this.datas = datas;
        this.context = context;
        this.keyword=keyword;
    }

    /**
     * Replaces the list instead of appending to it, then rebinds every row.
     */
    public void addAll(List<SearchDataInfo> datas ) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * The suburl check comes first, so suburl 4 gives VEDIO and suburl 2 gives PHOTO whatever the
     * thumb holds; any other suburl, such as 0 or 1, falls through to the thumb check.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getSuburl()==4)
            return VEDIO  ;
        else if(datas.get(position).getSuburl()==2)
            return PHOTO;
        else{
            // For example, suburl 1 with an empty thumb gives TEXT (0), and with a non-empty thumb
            // gives ONE_IMAGE (1).
            if (StringUtils.isEmpty(datas.get(position).getThumb())) return   TEXT  ;
            else
            return ONE_IMAGE  ;
        }
    }

    /**
     * Each type code has its own layout and holder class, and onBindViewHolder tells rows apart by
     * that holder class with instanceof, so a new layout needs a branch here and a matching branch
     * there.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {

        if (viewType==TEXT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_search_text_item, parent, false);
            ViewHolderText viewHolder = new ViewHolderText(view);
            return viewHolder;
        }
        if (viewType==ONE_IMAGE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_search_textandimage_item, parent, false);

            ViewHolderTextAndImage viewHolder = new ViewHolderTextAndImage(view);
            return viewHolder;

        }
        if (viewType==VEDIO){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_search_vedio_item, parent, false);
            ViewHolderVedio viewHolder = new ViewHolderVedio(view);
            return viewHolder;

        }
        if (viewType==PHOTO){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_search_photo_item, parent, false);
            ViewHolderPhoto viewHolder = new ViewHolderPhoto(view);
            return viewHolder;

        }


        return null;
    }

    /**
     * The text, text-and-image and photo branches set the keyword, then the data, then the click
     * listener; the video branch sets the listener first. Any exception thrown while binding is
     * caught and its stack trace printed instead of being passed to the RecyclerView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof ViewHolderText) {
                ViewHolderText holder1= (ViewHolderText) holder;
                holder1.item.setKeyWord(keyword);
                holder1.item.onReceiveData(datas.get(position), context);
                holder1.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // datas is read when the click happens, at the position captured during
                        // binding, so the click uses whatever list addAll has installed by then.
                        JumpFragmentUtil.instance.startActivity(context, datas.get(position).getActions());

                    }
                });

            }
            if (holder instanceof ViewHolderTextAndImage) {
                ViewHolderTextAndImage holder1= (ViewHolderTextAndImage) holder;
                holder1.item.setKeyWord(keyword);
                holder1.item.onReceiveData(datas.get(position), context);
                holder1.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        JumpFragmentUtil.instance.startActivity(context, datas.get(position).getActions());

                    }
                });

            }
            if (holder instanceof ViewHolderVedio) {
                final ViewHolderVedio holder1= (ViewHolderVedio) holder;
                holder1.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpFragmentUtil.instance.startActivity(context, datas.get(position).getActions());

                    }
                });
                holder1.item.setKeyWord(keyword);
                holder1.item.onReceiveData(datas.get(position), context);
            }
            if (holder instanceof ViewHolderPhoto) {
                ViewHolderPhoto holder1= (ViewHolderPhoto) holder;
                holder1.item.setKeyWord(keyword);
                holder1.item.onReceiveData(datas.get(position), context);
                holder1.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        JumpFragmentUtil.instance.startActivity(context, datas.get(position).getActions());

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reads datas directly, so the list given to the constructor or to addAll must not be null.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Each holder finds the view with id root in its inflated layout and casts it to its item
     * class, so each layout's root view must be of that class.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        HomeSearchTextItem item;


        public ViewHolderText(View itemView) {
            super(itemView);
            item = (HomeSearchTextItem) itemView.findViewById(R.id.root);

        }
    }

    public class ViewHolderTextAndImage extends RecyclerView.ViewHolder {
        HomeSearchTextAndImageItem item;


        public ViewHolderTextAndImage(View itemView) {
            super(itemView);
            item = (HomeSearchTextAndImageItem) itemView.findViewById(R.id.root);

        }
    }

    public class ViewHolderVedio extends RecyclerView.ViewHolder {
        HomeSearchVedioItem item;


        public ViewHolderVedio(View itemView) {
            super(itemView);
            item = (HomeSearchVedioItem) itemView.findViewById(R.id.root);

        }
    }
    public class ViewHolderPhoto extends RecyclerView.ViewHolder {
        HomeSearchPhotoItem item;


        public ViewHolderPhoto(View itemView) {
            super(itemView);
            item = (HomeSearchPhotoItem) itemView.findViewById(R.id.root);

        }
    }


}
