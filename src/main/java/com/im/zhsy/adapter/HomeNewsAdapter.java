/*
 * Feeds a RecyclerView with a list of NewsContent rows, drawing each row with one of nine card
 * layouts chosen by its display type. getItemViewType maps the display type to a view type.
 * onCreateViewHolder inflates the matching layout and wraps it in a holder. onBindViewHolder then
 * detects that holder's class and passes the row's data and the context to its item view. The type
 * string given at construction switches two of the view types to other layouts, so one adapter
 * keeps a single layout per view type for its whole life, and taps on any row go to the supplied
 * listener as the row's position.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.GovermentCardItem;
import com.im.zhsy.item.HomeNewsLiveItem;
import com.im.zhsy.item.HomeNewsPhotoItem;
import com.im.zhsy.item.HomeNewsTextImageBigItem;
import com.im.zhsy.item.HomeNewsTextItem;
import com.im.zhsy.item.HomeNewsTextOneImageSmallItem;
import com.im.zhsy.item.HomeNewsThreeImageItem;
import com.im.zhsy.item.HomeNewsVedioItem;
import com.im.zhsy.item.HomeRecommendCommunityTextItem;
import com.im.zhsy.item.HomeVedioItem;
import com.im.zhsy.item.SecondHouseCardItem;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter shares this list with the caller by reference. It must be non-null whenever
     * RecyclerView asks for the count or binds a row, because getItemCount and onBindViewHolder
     * read it without a check.
     */
    public List<NewsContent> datas = null;
    private Context context;
    /**
     * Must be non-null if rows can be tapped, since the click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;
    private String TAG;

    /**
     * Picks a layout variant: "image" sends ONE_IMAGE_BIG rows to the photo layout, and "video"
     * sends VEDIO_BIG rows to the full video layout. Any other value keeps the default layouts. It
     * must not be null, because equals is called on it when those holders are created.
     */
    private String type;

    /**
     * These codes serve both as the display type values read from NewsContent and as RecyclerView
     * view types, which only need to be distinct.
     */
    private final int TEXT = 1;
    private final int ONE_IMAGE = 2;
    private final int ONE_IMAGE_BIG = 3;
    private final int THREE_IMAGE = 4;
    private final int VEDIO_BIG = 5;
    private final int LIVE_BIG = 6;
    private final int COMMUNITY_TEXT = 7;
    /**
     * Negative codes work as view types too, because RecyclerView only compares them for equality
     * when pooling holders.
     */
    private final int SECOND_HOUSE = -1;
    private final int SPECIAL_GOVERMENT = -2;


    /**
     * Sets an empty type, so neither variant layout is ever chosen and type.equals cannot meet
     * null.
     */
    public HomeNewsAdapter(List<NewsContent> datas, Context context, String TAG, OnItemClickListener onItemClickListener) {
        this.TAG = TAG;
        this.onItemClickListener = onItemClickListener;
        this.type = "";
        this.datas = datas;
        this.context = context;
    }

    /**
     * Lets the caller choose a layout variant through type, which must be a non-null string.
     */
    public HomeNewsAdapter(List<NewsContent> datas, Context context, String TAG, String type, OnItemClickListener onItemClickListener) {
        this.TAG = TAG;
        this.type = type;
        this.datas = datas;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    /**
     * Replaces the held list reference with the given list rather than appending to it, then
     * redraws every row. From then on the adapter reads the caller's list directly.
     */
    public void addAll(List<NewsContent> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Compares the display type with each code in turn and returns the first match. For example, a
     * display type of 5 returns VEDIO_BIG, -1 returns SECOND_HOUSE, and 0 or 8 reach the end and
     * return TEXT.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getDisplaytype() == TEXT) {
            return TEXT;
        }
        if (datas.get(position).getDisplaytype() == ONE_IMAGE) {
            return ONE_IMAGE;
        }
        if (datas.get(position).getDisplaytype() == ONE_IMAGE_BIG) {
            return ONE_IMAGE_BIG;
        }
        if (datas.get(position).getDisplaytype() == THREE_IMAGE) {
            return THREE_IMAGE;
        }
        if (datas.get(position).getDisplaytype() == VEDIO_BIG) {
            return VEDIO_BIG;
        }
        if (datas.get(position).getDisplaytype() == LIVE_BIG) {
            return LIVE_BIG;
        }
        if (datas.get(position).getDisplaytype() == COMMUNITY_TEXT) {
            return COMMUNITY_TEXT;
        }
        if (datas.get(position).getDisplaytype() == SECOND_HOUSE) {
            return SECOND_HOUSE;
        }
        if (datas.get(position).getDisplaytype() == SPECIAL_GOVERMENT) {
            return SPECIAL_GOVERMENT;
        }
        // unknown display types fall back to plain text
        return TEXT;
    }

    /**
     * Inflates the layout without attaching it to the parent, because RecyclerView attaches it
     * itself. It then wraps the view in the holder class that onBindViewHolder later detects with
     * instanceof.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_text, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolderText(view);
            return holder;
        }
        if (viewType == ONE_IMAGE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_one, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolderTextOneImageSmall(view);
            return holder;
        }
        if (viewType == ONE_IMAGE_BIG) {
            // The two ONE_IMAGE_BIG branches produce different holder classes, so binding must go
            // by holder class, not by view type.
            if (type.equals("image")) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_photo, parent, false);
                RecyclerView.ViewHolder holder = new ViewHolderPhotoBig(view);
                return holder;
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_image_big, parent, false);
                RecyclerView.ViewHolder holder = new ViewHolderTextOneImageBig(view);
                return holder;
            }

        }
        if (viewType == THREE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_three, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolderThreeImage(view);
            return holder;
        }
        if (viewType == VEDIO_BIG) {

            // With type "video" these rows get a ViewHolderVedioAll, and otherwise a
            // ViewHolderVedioBig. Both write the row position into the model when bound.
            if (type.equals("video")) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_vedio, parent, false);
                RecyclerView.ViewHolder holder = new ViewHolderVedioAll(view);
                return holder;
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_four, parent, false);
                RecyclerView.ViewHolder holder = new ViewHolderVedioBig(view);
                return holder;
            }

        }
        if (viewType == LIVE_BIG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_live, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolderLiveBig(view);
            return holder;
        }
        if (viewType == COMMUNITY_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_recommend_community_text, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolderCommunityText(view);
            return holder;
        }
        if (viewType == SECOND_HOUSE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_secondhousecard, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolderSecondHouse(view);
            return holder;
        }
        if (viewType == SPECIAL_GOVERMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_item_govermentcard, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolderGovermentCard(view);
            return holder;
        }
        // Reached only for a view type outside the nine above, which getItemViewType never
        // returns.
        return null;
    }

    /**
     * Sets the tap handler first, then sends the row's NewsContent to the holder's item view,
     * chosen by holder class. The whole bind sits in one try block, so a failure is printed and
     * skipped, and the row may keep content from its earlier use.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        try {
            // Each bind sets a new listener, replacing the one left from the view's previous row.
            // It reports pos as it was at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(pos);
                }
            });
            final NewsContent item = datas.get(pos);
            if (holder instanceof ViewHolderText) {
                ((ViewHolderText) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderTextOneImageSmall) {
                ((ViewHolderTextOneImageSmall) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderTextOneImageBig) {
                ((ViewHolderTextOneImageBig) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderThreeImage) {
                ((ViewHolderThreeImage) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderVedioBig) {
                // Writes the row index into the model. This is the same object as item, so the
                // item view receives it already set.
                datas.get(pos).setPosition(pos);

                ((ViewHolderVedioBig) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderLiveBig) {

                ((ViewHolderLiveBig) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderCommunityText) {

                ((ViewHolderCommunityText) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderVedioAll) {

                // Makes the same position write as the VEDIO_BIG branch, for the full video
                // layout.
                datas.get(pos).setPosition(pos);
                ((ViewHolderVedioAll) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderPhotoBig) {
                ((ViewHolderPhotoBig) holder).item.onReceiveData(item, context);

            } else if (holder instanceof ViewHolderSecondHouse) {
                ((ViewHolderSecondHouse) holder).item.onReceiveData(item, context);
            } else if (holder instanceof ViewHolderGovermentCard) {
                ((ViewHolderGovermentCard) holder).item.onReceiveData(item, context);
            }


        } catch (Exception e) {
            // The error is only printed; RecyclerView is not told that the bind failed.
            e.printStackTrace();
        }
    }

    /**
     * The count comes straight from the held list, so it follows whatever list addAll last set.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Each holder looks up the view with id root in its inflated layout, including the layout's
     * own top view, and casts it to the item view class that draws that card. The cast throws if
     * that view is of another class.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {

        HomeNewsTextItem item;

        public ViewHolderText(View view) {
            super(view);

            item = (HomeNewsTextItem) view.findViewById(R.id.root);
        }
    }


    public class ViewHolderTextOneImageSmall extends RecyclerView.ViewHolder {


        HomeNewsTextOneImageSmallItem item;

        public ViewHolderTextOneImageSmall(View view) {
            super(view);

            item = (HomeNewsTextOneImageSmallItem) view.findViewById(R.id.root);

        }
    }


    public class ViewHolderTextOneImageBig extends RecyclerView.ViewHolder {


        HomeNewsTextImageBigItem item;

        public ViewHolderTextOneImageBig(View view) {
            super(view);

            item = (HomeNewsTextImageBigItem) view.findViewById(R.id.root);

        }
    }


    public class ViewHolderThreeImage extends RecyclerView.ViewHolder {


        HomeNewsThreeImageItem item;

        public ViewHolderThreeImage(View view) {
            super(view);

            item = (HomeNewsThreeImageItem) view.findViewById(R.id.root);

        }
    }

    public class ViewHolderVedioBig extends RecyclerView.ViewHolder {


        HomeNewsVedioItem item;

        public ViewHolderVedioBig(View view) {
            super(view);

            item = (HomeNewsVedioItem) view.findViewById(R.id.root);

        }
    }

    /**
     * Unlike the other holders, this one is static, so it keeps no reference to the adapter.
     */
    public static class ViewHolderLiveBig extends RecyclerView.ViewHolder {


        HomeNewsLiveItem item;

        public ViewHolderLiveBig(View view) {
            super(view);

            item = (HomeNewsLiveItem) view.findViewById(R.id.root);

        }
    }

    public class ViewHolderCommunityText extends RecyclerView.ViewHolder {


        HomeRecommendCommunityTextItem item;

        public ViewHolderCommunityText(View view) {
            super(view);

            item = (HomeRecommendCommunityTextItem) view.findViewById(R.id.root);

        }
    }


    public class ViewHolderVedioAll extends RecyclerView.ViewHolder {


        HomeVedioItem item;

        public ViewHolderVedioAll(View view) {
            super(view);

            item = (HomeVedioItem) view.findViewById(R.id.root);

        }
    }

    public class ViewHolderPhotoBig extends RecyclerView.ViewHolder {


        HomeNewsPhotoItem item;

        public ViewHolderPhotoBig(View view) {
            super(view);

            item = (HomeNewsPhotoItem) view.findViewById(R.id.root);

        }
    }

    public class ViewHolderSecondHouse extends RecyclerView.ViewHolder {

        SecondHouseCardItem item;

        public ViewHolderSecondHouse(View view) {
            super(view);

            item = (SecondHouseCardItem) view.findViewById(R.id.root);

        }
    }

    public class ViewHolderGovermentCard extends RecyclerView.ViewHolder {


        GovermentCardItem item;

        public ViewHolderGovermentCard(View view) {
            super(view);

            item = (GovermentCardItem) view.findViewById(R.id.root);

        }
    }


}
