/*
 * Shows paged comments for the topic id passed in the "cmt_id" extra and lets the user post an
 * anonymous comment. A single state field records whether the pending request is the first load, a
 * pull refresh or a load-more, and cmtLoadCallback reads it to decide whether to clear the list
 * and which list indicator to stop. Paging is driven by the footer button through loadMore,
 * because the list's own pull-up loading is turned off. A successful post reloads page 1 and sets
 * shouldReturn, so onBack reports result code 100.
 */
package com.im.zhsy.activity;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewCmtAdapter;
import com.im.zhsy.widget.CommentDialog;
import com.im.zhsy.widget.LoadingDialog;
import com.im.zhsy.widget.XListView;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class CommentListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	@BindView(id = R.id.lvTitle)
	private TextView headerTv;
	@BindView(id = R.id.listview)
	private XListView mLv;
	@BindView(id = R.id.cmt_tips)
	private TextView cmtTips;
	@BindView(id = R.id.cmt_inpt, click = true)
	private TextView cmtInput;
	@BindView(id = R.id.include2)
	private View footerView;
	@BindView(id = R.id.cmt_icon, click = true)
	private TextView cmtIcon;
	private TextView loadMoreBtn;
	private JSONArray mListData;
	// loading
	private LoadingDialog loading;

	private ListViewCmtAdapter mAdapter;

	private KJHttp http;
	private String id;

	/**
	 * Must match page_size=10 in the loadCmt URL, because loadMore works out the next page number
	 * from it.
	 */
	static final int PAGESIZE = 10;
	/**
	 * Set just before each request and read in the callback, so only the latest request's kind is
	 * known.
	 */
	private int state = Constant.LIST_ACTION_INIT;
	/**
	 * Becomes true after a successful post; onBack reads it.
	 */
	private boolean shouldReturn;

	private CommentDialog commentFormDialog;

	public CommentListActivity() {
		mListData = new JSONArray();
		http = AppContext.getHttp();
		shouldReturn = false;
	}

	private StringCallBack cmtLoadCallback = new StringCallBack() {

		@Override
		public void onStart() {
		}

		@Override
		public void onSuccess(String t) {
			// INIT and REFRESH fall through to clear, so page 1 replaces the list; LOADMORE
			// appends to it.
			switch (state) {
			case Constant.LIST_ACTION_INIT:
			case Constant.LIST_ACTION_REFRESH:
				mListData.clear();
			case Constant.LIST_ACTION_LOADMORE:
			default:
				break;
			}
			// A missing comments array leaves the list unchanged.
			JSONArray comments = JSON.parseObject(t).getJSONArray("comments");
			if (comments != null)
				mListData.addAll(comments);
			String cmt_count = JSON.parseObject(t).getString("cmt_cnt");
			cmtTips.setText(cmt_count);
			// 如果评论大数大于已显示的评论数量，更新load more按钮的文字
			int leftCmt = StringUtils.toInt(cmt_count, 0) - mListData.size();
			if (leftCmt <= 20 && leftCmt > 0) {
				loadMoreBtn.setText("显示剩下的" + leftCmt + "条");
			} else if (leftCmt > 20) {
				loadMoreBtn.setText("显示" + leftCmt + "条");
			} else {// 否则提示显示全部
				loadMoreBtn.setText("已显示全部");
			}
			mAdapter.notifyDataSetChanged();
			// 结束刷新或加载更多
			switch (state) {
			case Constant.LIST_ACTION_INIT:
			case Constant.LIST_ACTION_REFRESH:
				mLv.stopRefresh();
				break;
			case Constant.LIST_ACTION_LOADMORE:
				mLv.stopLoadMore();
			default:
				break;
			}
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			ViewInject.toast("加载失败");
			if (state == Constant.LIST_ACTION_LOADMORE)
				mLv.stopLoadMore();
			else
				mLv.stopRefresh();
		}
	};

	private StringCallBack cmtPostCallback = new StringCallBack() {

		@Override
		public void onStart() {
		}

		@Override
		public void onSuccess(String t) {
			// After a successful post the form closes, the footer comes back and page 1 reloads as
			// a first load.
			if (loading != null)
				loading.showResult("提交成功");
			commentFormDialog.dismiss();
			footerView.setVisibility(View.VISIBLE);
			// 刷新
			state = Constant.LIST_ACTION_INIT;
			loadCmt(id, 1);
			shouldReturn = true;
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			if (loading != null)
				loading.showResult("提交失败");
		}
	};
	private final View.OnClickListener postClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String cmt_cnt = commentFormDialog.getCommentContent();
			// Empty content is rejected locally and nothing is sent.
			if (StringUtils.isEmpty(cmt_cnt)) {
				ViewInject.toast("评论内容不能为空");
			} else {
				postCmt(id, cmt_cnt);
			}
		}
	};
	private final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			footerView.setVisibility(View.VISIBLE);
		}
	};

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_cmtlist);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		id = getIntent().getStringExtra("cmt_id"); // 新闻id
		// A missing id closes the screen before any list setup or request.
		if (StringUtils.isEmpty(id)) {
			ViewInject.toast("数据异常");
			finish();
			return;
		}

		setHeaderTextView();

		// 设置lv
		mLv.setPullRefreshEnable(true);
		// The built-in pull-up loading is turned off; the footer button added below handles
		// paging.
		mLv.setPullLoadEnable(false);
		mLv.setXListViewListener(this);
		// 设置Footer
		View v = LayoutInflater.from(this).inflate(
				R.layout.layout_listview_footer, null);
		loadMoreBtn = (TextView) v.findViewById(R.id.load_more_btn);
		mLv.addFooterView(v);
		mAdapter = new ListViewCmtAdapter(this, mListData,
				R.layout.layout_cmt_listview);
		mLv.setAdapter(mAdapter);

		// 第一次的加载数据
		loadCmt(id, 1);
	}

	private void setHeaderTextView() {
		headerTv.setText("网友评论");
	}

	/** 加载评论 */
	private void loadCmt(String cmnt_id, int pageIndex) {
		String requestUrl = "http://changyan.sohu.com/api/2/topic/comments?"
				+ "client_id=" + "YOUR_CHANGYAN_CLIENT_ID" + "&" + "topic_id="
				+ cmnt_id + "&" + "page_no=" + pageIndex + "&"
				+ "page_size=10&" + "os=android";
		System.out.println(requestUrl);
		http.get(requestUrl, cmtLoadCallback);
	}

	/** 提交评论 */
	private void postCmt(String cmnt_id, String content) {
		// The dialog is created once, and its text is set only when it is created.
		if (loading == null) {
			loading = new LoadingDialog(this);
			loading.setLoadText("正在提交...");
		}
		loading.show();
		KJStringParams params = new KJStringParams();
		params.put("client_id", "YOUR_CHANGYAN_CLIENT_ID");
		// Comments are submitted as anonymous under the fixed client id.
		params.put("anonymous", "true");
		params.put("topic_id", cmnt_id);
		params.put("content", content);
		http.post("http://changyan.sohu.com/api/2/comment/submit", params,
				cmtPostCallback);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.cmt_inpt:
			showCmtForm();
			break;
		default:
			break;
		}
	}

	private void showCmtForm() {
		if (commentFormDialog == null) {
			commentFormDialog = new CommentDialog(this);
			commentFormDialog.setOnOkBtnClickListener(postClickListener);
			commentFormDialog.setOnCancelListener(onCancelListener);
		}
		commentFormDialog.show();
		// The input footer is hidden while the form is open and comes back on cancel or after a
		// successful post.
		footerView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onRefresh() {
		state = Constant.LIST_ACTION_REFRESH;
		loadCmt(id, 1);
	}

	@Override
	public void onLoadMore() {
	}

	public void loadMore(View v) {
		state = Constant.LIST_ACTION_LOADMORE;
		// The page number comes from how many comments are loaded, using integer division: 10
		// loaded requests page 2, 15 loaded also requests page 2, and 20 loaded requests page 3.
		loadCmt(id, mListData.size() / PAGESIZE + 1);
	}

	@Override
	public void onBack(View v) {
		// Result code 100 tells the calling screen that a comment was added.
		if (shouldReturn)
			setResult(100);
		finish();
	}
}
