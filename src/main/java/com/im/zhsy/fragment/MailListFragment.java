/*
 * Shows a list of FriendInfo entries in a pull-to-refresh RecyclerView, with the kind of list
 * chosen by the "type" argument given to getInstance. initView fills the shared BaseRequest with
 * the logged-in uid, adding a followed flag for type 通讯录, and builds the adapter over the
 * fragment's own list. loadData and pull-down refresh both send that request through
 * FriendListPresenter, which answers with onSuccess or onError. A UserEvent from EventBus resets
 * the uid and starts a refresh, so the list follows login changes.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewFollowAdapter;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.item.MailListHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.FriendInfo;
import com.im.zhsy.presenter.FriendListPresenter;
import com.im.zhsy.presenter.view.FriendListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailListFragment extends NewBaseFragment<FriendListPresenter> implements FriendListView
		, BGARefreshLayout.BGARefreshLayoutDelegate {
	/**
	 * Values for the "type" argument; 通讯录 adds a header item and sets the followed flag, while
	 * other values are passed to the presenter unchanged.
	 */
	public static int 关注=1;
	public static int 粉丝=2;

	public static int 通讯录=0;

	@BindView(R.id.fl_content)
	FrameLayout fl_content;
	@BindView(R.id.rv_news)
	PowerfulRecyclerView mRvNews;

	@BindView(R.id.refresh_layout)
	BGARefreshLayout mRefreshLayout;

	NewFollowAdapter adapter;

	/**
	 * Reused for every list request; uid, followed and page are set on it in place, so later calls
	 * carry earlier settings.
	 */
	BaseRequest request=new BaseRequest();



	/**
	 * 创建实例
	 */
	public static MailListFragment getInstance(int type) {
		// The type is stored in the arguments, and every later read takes it from
		// getArguments().getInt("type").
		MailListFragment fragment = new MailListFragment();
		Bundle args = new Bundle();
		args.putInt("type",type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getContentResId() {
		return R.layout.fragment_recycleview_new;
	}

	@Override
	protected FriendListPresenter createPresenter() {
		return new FriendListPresenter(this);
	}
	@Override
	protected void loadData() {
		mStateView.showLoading();
		// Sends the request with whatever uid and followed flag initView set; the result arrives
		// in onSuccess or onError.
		mPresenter.getList(getArguments().getInt("type"),request);
	}

	@Override
	public View getStateViewRoot() {
		return fl_content;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void initView(View view) {
		// The uid is set only when logged in; otherwise it stays at the request's default until a
		// UserEvent sets it to "".
		if (AppInfo.getInstance().isLogin())
			request.setUid(AppInfo.getInstance().getUserInfo().getUid());
		if (getArguments().getInt("type")==通讯录)
			request.setFollowed("1");
		mRefreshLayout.setDelegate(MailListFragment.this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRvNews.setLayoutManager(layoutManager);
		//设置刷新UI
		BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(),
				false);
		refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
		refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
		refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
		refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));

		// The adapter gets the same list object that onSuccess clears and refills, so
		// notifyDataSetChanged is enough to show new data; the boolean is true for every type
		// except 通讯录.
		adapter = new NewFollowAdapter(list,getArguments().getInt("type")!=通讯录,getActivity());
		mRvNews.setAdapter(adapter);
		adapter.setEnableLoadMore(false);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Logged-in users open the detail page for the tapped friend's uid and nickname;
				// everyone else is sent to login.
				if (AppInfo.getInstance().isLogin()){
					ActionInfo info=new ActionInfo();
					info.setActiontype(ActionInfo.个人详情);
					info.setContentid(list.get(position).getUid());
					info.setTitle(list.get(position).getNickname());

					JumpFragmentUtil.instance.startActivity(getContext(),info);
				}else {
					LoginUtil.instance.login(getContext());
				}
			}
		});
		mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

		if (getArguments().getInt("type")==通讯录){
			//添加头部
			MailListHeadItem item=new MailListHeadItem(getContext());
			adapter.addHeaderView(item);
		}
	}

	/**
	 * Set to 1 on refresh; onSuccess uses it to choose between replacing the list and appending to
	 * it.
	 */
	private int page = 1;
	List<FriendInfo> list=new ArrayList<>();
	@Override
	public void onSuccess(List<FriendInfo> tableList,String str) {
		mRefreshLayout.endRefreshing();
		mStateView.showContent();
		// Example: after a pull-down, page is 1, so the old entries are cleared before tableList
		// is added; with any other page the new entries go after the old ones.
		if (page != 1) {
			adapter.loadMoreComplete();


		} else {
			this.list.clear();

		}
		this.list.addAll(tableList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onError() {


		// The retry view appears only if nothing has been loaded, so a failed refresh keeps the
		// old entries visible.
		if(list.size() == 0){
			mStateView.showRetry();
		}
		// Stops the refresh indicator only when it is running, covering errors from both loadData
		// and pull-down.
		if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
			mRefreshLayout.endRefreshing();
		}
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		page = 1;
		request.setPage(page+"");

		if (mPresenter != null)
			mPresenter.getList(getArguments().getInt("type"),request);
	}
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		return false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and unregistered in onDestroy, so UserEvents are received for the
		// whole fragment lifetime, not just while its view exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UserEvent event) {

		// After logout the uid becomes "", and the refresh then reloads the list for the new login
		// state.
		if (AppInfo.getInstance().isLogin())
			request.setUid(AppInfo.getInstance().getUserInfo().getUid());
		else
			request.setUid("");
		mRefreshLayout.beginRefreshing();

	}

}
