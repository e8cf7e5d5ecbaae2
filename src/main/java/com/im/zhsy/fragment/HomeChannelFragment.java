/*
 * Presents a full-screen dialog for arranging home channels in one four-column grid with three
 * sections (my channels, news channels, department channels), each led by a full-width header row.
 * newInstance packs the three lists and the selected channel into the arguments. processLogic runs
 * from onViewCreated after ButterKnife binds the views; it flattens the lists into mDatas and
 * wires drag support through ItemTouchHelper. Drag and move callbacks from the adapter reorder
 * mDatas locally and forward positions, shifted past header rows, to the OnChannelListener.
 */
package com.im.zhsy.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ChannelAdapter;
import com.im.zhsy.event.HomeChannelEvent;
import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.util.ItemDragHelperCallBack;
import com.im.zhsy.util.OnChannelDragListener;
import com.im.zhsy.util.OnChannelListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeChannelFragment extends DialogFragment implements OnChannelDragListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ItemTouchHelper mHelper;
    private ChannelAdapter mAdapter;
    /**
     * Flat backing list for the adapter: index 0 is the my-channel header, then the selected
     * channels, the news header and its channels, and the department header and its channels.
     */
    private List<MainChainnelInfo> mDatas = new ArrayList<>();
    /**
     * Optional; each callback checks it for null before forwarding.
     */
    private OnChannelListener mOnChannelListener ;

    public void setOnChannelListener(OnChannelListener onChannelListener) {
        this.mOnChannelListener = onChannelListener;
    }

    public static HomeChannelFragment newInstance(List<MainChainnelInfo> selectList,
                                               List<MainChainnelInfo> newsList,
                                               List<MainChainnelInfo> otherList,
                                               MainChainnelInfo selectChainnel) {
        HomeChannelFragment fragment = new HomeChannelFragment();
        Bundle bundle = new Bundle();
        // The casts need the lists to be Serializable, such as ArrayList, and processLogic later
        // needs all three lists to be non-null.
        bundle.putSerializable("selectList", (Serializable) selectList);
        bundle.putSerializable("newsList", (Serializable) newsList);
        bundle.putSerializable("otherList", (Serializable) otherList);
        bundle.putSerializable("selectChainnel", selectChainnel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        // Registered here and unregistered in onDestroy, so a HomeChannelEvent can close the
        // dialog while the fragment lives.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the slide animation
        // is applied only when a dialog exists.
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);
        }
        View view = inflater.inflate(R.layout.fragment_home_channel, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        processLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // dismissAllowingStateLoss avoids the exception that dismiss throws once state has been
        // saved.
        dismissAllowingStateLoss();
    }

    protected void processLogic() {
        mDatas.add(new MainChainnelInfo(MainChainnelInfo.TYPE_MY, "我的频道"));
        Bundle bundle = getArguments();
        List<MainChainnelInfo> selectList = (List<MainChainnelInfo>) bundle.getSerializable("selectList");
        // setDataType stamps each item with its section type before it joins mDatas; the span
        // lookup below compares the adapter's view types against these values.
        setDataType(selectList, MainChainnelInfo.TYPE_MY_CHANNEL);
        mDatas.addAll(selectList);

        mDatas.add(new MainChainnelInfo(MainChainnelInfo.TYPE_NEWS, "新闻频道"));
        List<MainChainnelInfo> newsList = (List<MainChainnelInfo>) bundle.getSerializable("newsList");
        setDataType(newsList, MainChainnelInfo.TYPE_NEWS_CHANNEL);
        mDatas.addAll(newsList);


        mDatas.add(new MainChainnelInfo(MainChainnelInfo.TYPE_OTHER, "部门频道"));
        List<MainChainnelInfo> otherList = (List<MainChainnelInfo>) bundle.getSerializable("otherList");
        setDataType(otherList, MainChainnelInfo.TYPE_OTHER_CHANNEL);
        mDatas.addAll(otherList);
        MainChainnelInfo selectChainnel = (MainChainnelInfo) bundle.getSerializable("selectChainnel");
        mAdapter = new ChannelAdapter(mDatas, selectChainnel);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Channel items take one of the four columns; any other view type, such as a section
        // header, takes all four and so fills a whole row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mAdapter.getItemViewType(position);
                if (viewType == MainChainnelInfo.TYPE_MY_CHANNEL
                        || viewType == MainChainnelInfo.TYPE_NEWS_CHANNEL
                        || viewType == MainChainnelInfo.TYPE_OTHER_CHANNEL) {
                    return 1;
                }
                return 4;
            }
        });

        ItemDragHelperCallBack callBack = new ItemDragHelperCallBack(this);
        mHelper = new ItemTouchHelper(callBack);
        // Drags start through onStarDrag, which hands the holder to mHelper; the adapter reports
        // finished moves back through the OnChannelDragListener methods below.
        mAdapter.setOnChannelDragListener(this);
        mHelper.attachToRecyclerView(mRecyclerView);
    }

    private void setDataType(List<MainChainnelInfo> lists, int itemType) {
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).setItemType(itemType);
        }
    }

    @OnClick({R.id.iv_close})
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_close){
            dismiss();
        }
    }

    @Override
    public void onStarDrag(BaseViewHolder viewHolder) {
        mHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMove(int starPos, int endPos) {

        if (null != mOnChannelListener) {
            // Listener positions drop the header row at index 0, so a move from index 3 to 1 in
            // mDatas is reported as 2 to 0.
            mOnChannelListener.onItemMove(starPos - 1, endPos - 1);
        }
        onMove(starPos, endPos);
    }

    private void onMove(int starPos, int endPos) {
        // Every move path goes through here, so mDatas and the grid are changed together and stay
        // in step.
        MainChainnelInfo startChannel = mDatas.get(starPos);
        mDatas.remove(starPos);
        mDatas.add(endPos, startChannel);
        mAdapter.notifyItemMoved(starPos, endPos);
    }

    /**
     * 移动到我的频道
     *
     * @param starPos
     * @param endPos
     */
    @Override
    public void onMoveToMyChannel(int starPos, int endPos, int type) {
        // The local move runs before the listener call, so the sizes read from the adapter below
        // are taken after the move. For a news channel the start drops the first header and the
        // adapter's my-channel size: starPos 7 with size 4 gives 7 - 1 - 4 = 2. A department
        // channel also drops the news size and the news header.
        onMove(starPos, endPos);
        if (null != mOnChannelListener) {
            if (type == MainChainnelInfo.TYPE_NEWS_CHANNEL) {//新闻频道里面移动
                mOnChannelListener.onMoveToMyChannel(starPos - 1 - mAdapter.getMyChannelSize(),
                        endPos - 1,type);
            }else if(type==MainChainnelInfo.TYPE_OTHER_CHANNEL){//部门频道里面移动
                mOnChannelListener.onMoveToMyChannel(starPos - 1 - mAdapter.getMyChannelSize() - mAdapter.getNewsChannelSize() - 1,
                        endPos - 1,type);
            }
        }
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos, int type) {
        onMove(starPos, endPos);
        if (null != mOnChannelListener) {
            // Only the start is shifted past the first header; the end is always reported as 0.
            mOnChannelListener.onMoveToOtherChannel(starPos - 1, 0, type);
        }
    }

    private DialogInterface.OnDismissListener mOnDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null)
            mOnDismissListener.onDismiss(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeChannelEvent event) {
        dismiss();
    }
}
