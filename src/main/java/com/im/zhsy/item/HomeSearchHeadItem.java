/*
 * Builds the search page header that lists past searches as tappable labels. The history comes
 * from the AppInfo cache, stored under the simple class name of SearchHistory. Tapping a label
 * posts a HomeSearchHistoryEvent on the default EventBus with that entry. The clear icon empties
 * the cached list, saves it back and redraws. setSearchData is public, so callers can refresh the
 * header after the history changes.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.HomeSearchHistoryEvent;
import com.im.zhsy.model.SearchHistory;
import com.im.zhsy.view.LabelsView;

import org.greenrobot.eventbus.EventBus;

public class HomeSearchHeadItem extends BaseCustomLayout {

    private ImageView iv_recycling;
    private RelativeLayout rl_history;
    private LabelsView lv_recycling;
    protected Context context;
    public HomeSearchHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeSearchHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeSearchHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        iv_recycling=this.findViewById(R.id.iv_recycling);
        rl_history=this.findViewById(R.id.rl_history);
        lv_recycling=this.findViewById(R.id.lv_recycling);
        iv_recycling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing keeps the cache entry and only nulls its list. setSearchData treats a
                // null list and an empty list the same way, by hiding the history block.
                SearchHistory searchHistory = (SearchHistory) AppInfo.getInstance().getCacheData(SearchHistory.class.getSimpleName());
                if (searchHistory != null) {
                    searchHistory.setList(null);
                    AppInfo.getInstance().saveCacheData(searchHistory);
                    // Re-reads the cache after saving, so the header now hides the history
                    // section.
                    setSearchData();
                }
            }
        });
        // The first render happens as soon as the views are bound, so the header reflects the
        // cache from the start.
        setSearchData();
    }

    public void setSearchData(){
        SearchHistory searchHistory = (SearchHistory) AppInfo.getInstance().getCacheData(SearchHistory.class.getSimpleName());
        // The history block is visible only when the cache entry exists and its list holds at
        // least one item. A missing entry, a null list or an empty list all hide it.
        if (searchHistory != null && searchHistory.getList()!=null&&searchHistory.getList().size()>0) {
            rl_history.setVisibility(VISIBLE);
            lv_recycling.setLabels(searchHistory.getList());
            // The listener is set again on each refresh. It captures this call's SearchHistory,
            // and position indexes into the same list that was passed to setLabels.
            lv_recycling.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // For example, tapping the third label posts an event carrying list entry 2.
                    EventBus.getDefault().post(new HomeSearchHistoryEvent(searchHistory.getList().get(position)));
                }
            });
        }else {
            rl_history.setVisibility(GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_search_title;
    }
}
