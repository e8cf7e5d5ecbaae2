/*
 * Shows a bottom dialog listing one album's tracks, 20 per page in ascending order, where
 * pull-to-refresh reloads page 1 and load-more fetches the next page. The tracks list is shared by
 * the dialog, its adapter and the fetch callback. A caller may supply it with setTracks before the
 * dialog is created; onStart then skips fetching and scrolls to the player's current index.
 * Tapping a row passes the whole list and the position to the dialog listener and dismisses the
 * dialog.
 */
package com.kc.openset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.common.OaidHelper;
import com.kc.openset.news.RecycleItemListener;
import com.kc.openset.ximalaya.OSETXMLYDialogListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XmlyListDialog extends Dialog {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ImageView closeButton;
    public List<Track> tracks;
    public XmlyTrackAdapter adapter;
    public int page = 1;
    public String albumId;
    public TrackList trackList;
    public OSETXMLYDialogListener listener;
    public Window window;

    /**
     * Reads listener and tracks only when a row is clicked, so it sees the list as filled by the
     * latest fetch.
     */
    public RecycleItemListener itemListener = new RecycleItemListener() {
        @Override
        public void onItemClick(int position) {
            listener.onclick(tracks,position);
            dismiss();
        }
    };

    public XmlyListDialog(Context context, String albumId, OSETXMLYDialogListener listener) {
        super(context, R.style.OSETDialogStyle);
        this.albumId = albumId;
        this.listener = listener;

    }

    @Override
    public void onStart() {
        super.onStart();

        adapter.notifyDataSetChanged();
        // A null or empty list starts an automatic refresh through onRefresh, so page 1 is
        // fetched; the adapter already exists because onCreate runs before onStart.
        if(tracks == null){
            refreshLayout.autoRefresh();
        }else if(tracks.size() ==0 ){
            refreshLayout.autoRefresh();
        }else {
            recyclerView.scrollToPosition(XmPlayerManager.getInstance(getContext()).getCurrentIndex());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_dialog_xmly_list);
        // Width, bottom gravity and the configured vertical offset, negated, are applied to the
        // window before the views are looked up.
        setWindowPosition(0, -OaidHelper.dialogOffsetY);

        closeButton = findViewById(R.id.iv_close);
        refreshLayout = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.rv_content);

        initLayoutManager();
        // tracks may still be null here; an empty list is created so the adapter and loadTracks share it.
        if (tracks == null) {
            tracks = new ArrayList<>();
        }
        // The adapter is built over this very list; loadTracks clears and fills it in place so the
        // adapter sees each change after notifyDataSetChanged.
        adapter = new XmlyTrackAdapter(tracks, itemListener);

        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before fetching; onError undoes the step so a failed
                // page is asked for again next time.
                page++;
                loadTracks();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadTracks();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public final void initLayoutManager() {
        //垂直方向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Builds the query from the current page: after a refresh and two load-mores, page is 3 and,
     * with a count of 20, rows 41 to 60 are requested.
     */
    public final void loadTracks() {
        Map<String, String> uiMap = new HashMap<>();
        uiMap.put("album_id", albumId);
        uiMap.put("sort", "asc");
        uiMap.put("page", page + "");
        uiMap.put("count", 20 + "");

        CommonRequest.getTracks(uiMap, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList object) {
                // trackList keeps only the first response and is not replaced by later pages.
                if (trackList == null) {
                    trackList = object;
                }
                if (tracks == null) {
                    tracks = new ArrayList<>();
                }
                // Results are appended, and replace the list only for page 1; both finish calls
                // run so whichever of refresh or load-more started is ended.
                if (page == 1) {
                    tracks.clear();
                }
                tracks.addAll(object.getTracks());
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A load-more to page 3 that fails sets page back to 2, while a failing page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    /**
     * Sets the width from OaidHelper and anchors the window to the bottom, so y is an offset from
     * the bottom edge; it also sets the enter and exit animation.
     */
    public void setWindowPosition(int x, int y) {

        window = this.getWindow();
        window.setWindowAnimations(R.style.OSETDialogAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = OaidHelper.dialogWidth;
        wl.x = x;
        wl.y = y;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

}
