/*
 * Shows a paged list from the interaction API, with pull to refresh and load more, in one of two
 * modes chosen by pager position. The layout stacks a loading placeholder over an XListView
 * inflated from a layout, and initListView sends the first request. The response callback replaces
 * (init/refresh) or appends (load more) to mListData, which the adapter reads, and a click opens
 * the detail screen by the item's "id". Requests go through AppContext's cached HTTP client, and
 * search requests are ignored.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewWZAdapter;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;
import com.im.zhsy.widget.XListView;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * WZ列表页面
 * 
 */
public class WZListFragment extends BaseFragment implements
        XListView.IXListViewListener {
	private static final String ARG_POSITION = "position";
    private int position;
    private JumpingBeans loadingTv;
    private boolean hasLoad = false;// 是否加载完
    /**
     * Never assigned, so it stays 0; it is passed along to loadListViewData but never used to
     * build the URL.
     */
    private int catalog;// 类别
    private View mPreView;
    private Context mContext;
    /**
     * When true, every request adds act=1 to the list URL.
     */
    private boolean isReback = false;
    private XListView mLv;// 列表容器
    private BaseAdapter mAdapter;// 数据适配器
    private JSONArray mListData = new JSONArray();// 数据源

	/**
	 * Cached client from AppContext, unlike the plain client used for the news list.
	 */
	private KJHttp kjh = AppContext.getCachedHttp();

    public static WZListFragment newInstance(int position) {
        WZListFragment f = new WZListFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        mContext = getActivity();
        switch(position){
        // Position 1 turns act=1 on; position 0 and any other position leave it off.
        case 0:
        	isReback = false;
        	break;
        case 1:
        	isReback = true;
        	break;
        default:
        	break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	FrameLayout mLayout = new FrameLayout(mContext);
		mPreView = inflater.inflate(R.layout.pre_create_fragment, null);
		TextView loadingTxt = (TextView) mPreView.findViewById(R.id.loading_txt);
		loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		mLayout.addView(mPreView);
		// The list comes from a layout rather than being built in code, and must be found before
		// initListView runs.
		View listview = inflater.inflate(R.layout.fragment_wz_list, null);
		mLv = (XListView) listview.findViewById(R.id.xListView);
		initListView();
        mLayout.addView(listview);
        return mLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    
    private void initListView(){
		mLv.setPullRefreshEnable(true);
		mLv.setPullLoadEnable(true);
		mLv.setXListViewListener(this);
		mLv.setVisibility(View.GONE);
		mAdapter = new ListViewWZAdapter(mContext, mListData,
				R.layout.listview_wz_item);
		mLv.setAdapter(mAdapter);
		
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try{
		    	// Reads the item from the tag on the row's title view; if the tag is missing or
		    	// has no parsable id, the exception is swallowed and nothing opens.
		    	JSONObject obj  =  (JSONObject) view.findViewById(R.id.message_title).getTag();
				UIHelper.showWZDetail(mContext,StringUtils.toInt(obj.getString("id"), -1));
				}catch(Exception e){}
			}
		});
		// Sends the first page request while the view is still being created.
		loadListViewData(catalog, 1, Constant.LIST_ACTION_INIT);
    }
    /**
	 * 加载数据	
	 * @param catalog 类别
	 * @param pageIndex 页码
	 * @param action 1、2 刷新，3 加载更多
	 */
	private void loadListViewData(int catalog,int pageIndex, int action) {
		// Example: page 3 in reply mode requests ...app_list.asp?os=android&page=3&act=1.
		String requestUrl  = "http://interact.gov-portal.example/gzhd/api/app_list.asp?os=android&page="+pageIndex;
		if(isReback)
			requestUrl += "&act=1";
		kjh.get(requestUrl, new StringCallBack(){
			@Override
			public void onSuccess(String json) {
				try {
    				JSONArray array = JSON.parseObject(json).getJSONArray("list");
					switch (action) {
						case Constant.LIST_ACTION_INIT://刷新
						case Constant.LIST_ACTION_REFRESH://置顶
							if(loadingTv!=null)
								loadingTv.stopJumping();//当页面完全加载后，停止动画
							// Same as hasLoad = !hasLoad, so the flag flips on each successful
							// init or refresh.
							hasLoad = !hasLoad?true:false;
							mPreView.setVisibility(View.GONE);
							mLv.setVisibility(View.VISIBLE);
							mListData.clear();
							mListData.addAll(array);
							mLv.stopRefresh();
							break;
						case Constant.LIST_ACTION_LOADMORE://加载
							mListData.addAll(array);
							mLv.stopLoadMore();
							break;
						default:
							break;
					}
					// 更新UI
					mAdapter.notifyDataSetChanged();
    			}catch(Exception e){
    				// A response that fails to parse shows a toast, stops the spinner and shows the
    				// list, so the user can pull to retry.
    				ViewInject.toast("请求失败!");
    				if(action == Constant.LIST_ACTION_LOADMORE)
    					mLv.stopLoadMore();
    				else{
    					if(loadingTv!=null)
    						loadingTv.stopJumping();
    					mPreView.setVisibility(View.GONE);
    					mLv.setVisibility(View.VISIBLE);
    					mLv.stopRefresh();
    				}
    				// Notifies the adapter even on failure, so partly updated data is still shown.
    				mAdapter.notifyDataSetChanged();
    			}
			}
			
			@Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
				ViewInject.toast("网络太不给力了~");
				// Stops whichever spinner matches the action. Only a failed load-more marks the
				// footer with STATE_ERROR.
				switch (action) {
				case Constant.LIST_ACTION_INIT:
				case Constant.LIST_ACTION_REFRESH:
					if(loadingTv!=null)
						loadingTv.stopJumping();
					mPreView.setVisibility(View.GONE);
					mLv.setVisibility(View.VISIBLE);
					mLv.stopRefresh();
					break;
				case Constant.LIST_ACTION_LOADMORE:
					mLv.stopLoadMore();
					mLv.mFooterView.setState(XListView.Footer.STATE_ERROR);
					break;
				}
            }
		});
	} 
    
	@Override
	public void onRefresh() {
		loadListViewData(catalog,1 ,Constant.LIST_ACTION_INIT);
	}
	

	@Override
	public void onLoadMore() {
		// Assumes 10 items per page, e.g. 25 loaded items gives 25 / 10 + 1 = 3.
		loadListViewData(catalog, mListData.size() / 10 + 1, Constant.LIST_ACTION_LOADMORE);
	}

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loading dots while no successful load has been recorded.
        if(!hasLoad && loadingTv!=null)
			loadingTv.stopJumping();//当页面完全加载后，停止动画
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	/**
	 * Search has no effect on this list.
	 */
	@Override
	public void onSearch(String keywords) {
		
	}
}
