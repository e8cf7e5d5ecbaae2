/*
 * Manages three saved-account lists: personal and company violation-check accounts and forum
 * accounts. Each list can be swiped to delete a row and is backed by a JSONArray plus a Catalog
 * that holds the index of the logged-in entry. Each load method rereads the logged-in info from
 * AppContext, copies the matching array and index into that list, and refreshes its adapter.
 * Tapping a row switches the active login and swiping deletes the account; both actions reload the
 * list afterwards. showLoginForm opens the login screen, and onActivityResult reloads the list
 * that matches the returned result code.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewAccountAdapter;
import com.im.zhsy.beans.Catalog;
import com.im.zhsy.widget.SwipeMenu.SwipeMenu;
import com.im.zhsy.widget.SwipeMenu.SwipeMenuCreator;
import com.im.zhsy.widget.SwipeMenu.SwipeMenuItem;
import com.im.zhsy.widget.SwipeMenu.SwipeMenuListView;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.StringUtils;

public class AccountManagerActivity extends BaseActivity {
	private AppContext appContext;
	
	@BindView(id = R.id.lvTitle)
	private TextView headerTv;
	//违章查核个人
	@BindView(id = R.id.listview_1)
	private SwipeMenuListView mLv_1;
	/**
	 * This same instance is handed to the adapter, so reloads clear and refill it in place rather
	 * than replacing it.
	 */
	private JSONArray mListData_1 = new JSONArray();
	private ListViewAccountAdapter mAdapter_1;
	/**
	 * Shared with the adapter at construction; loadAccount_1 overwrites its value with the stored
	 * wz_person_logined_index.
	 */
	private Catalog catalog_1 = new Catalog(0);
	//违章查核团体
	@BindView(id = R.id.listview_2)
	private SwipeMenuListView mLv_2;
	private JSONArray mListData_2 = new JSONArray();
	private ListViewAccountAdapter mAdapter_2;
	private Catalog catalog_2 = new Catalog(0);
	//论坛
	@BindView(id = R.id.listview_3)
	private SwipeMenuListView mLv_3;
	private JSONArray mListData_3 = new JSONArray();
	private ListViewAccountAdapter mAdapter_3;
	private Catalog catalog_3 = new Catalog(0);
	
	/**
	 * Holds the last snapshot read by whichever load method ran most recently; each of the three
	 * overwrites it.
	 */
	private JSONObject loginedInfo;
	
	@BindView(id = R.id.webView)
	private WebView mWebView;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_account_manager);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		
		// Set before the three init calls, because their listeners and their first loads all go
		// through appContext.
		appContext = (AppContext)getApplication();
		
		headerTv.setText("帐号管理");
		//违章查核个人初始化
		initAccount_1();
		
		//违章查核团体初始化
		initAccount_2();
		
		//论坛初始化
		initAccount_3();
	}
	
	//违章查核个人初始化及加载数据
	private void initAccount_1()
	{
		mAdapter_1 = new ListViewAccountAdapter(this, mListData_1,R.layout.layout_account_item, catalog_1);
		mLv_1.setAdapter(mAdapter_1);
		mLv_1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				//切换登陆
				appContext.switchWzPersonLogin(position);
				// The switch only changes stored state; reloading pulls the new logged-in index
				// and rows so the list shows the change.
				loadAccount_1();
			}
		});
		
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// Red background, 75 dp wide, converted to pixels for the screen density; the same
				// delete item is built for all three lists.
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
				deleteItem.setWidth(DensityUtils.dip2px(AccountManagerActivity.this, 75));
				deleteItem.setIcon(R.drawable.ic_delete);
				menu.addMenuItem(deleteItem);
			}
		};
		
		mLv_1.setMenuCreator(creator);
		mLv_1.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				// position is the row index, and the list holds the wz_person array in its stored
				// order.
				appContext.deleteWzPersonAccount(position);
				loadAccount_1();
				return false;
			}
		});
		//加载数据
		loadAccount_1();
	}
	
	private void loadAccount_1()
	{
		loginedInfo = appContext.getLoginedInfo();
		// If there is no info, or it has no wz_person array, the previous rows and index stay as
		// they are and the adapter is only told to redraw.
		if(loginedInfo!=null && !loginedInfo.isEmpty() && loginedInfo.getJSONArray("wz_person")!=null)
		{
			// getIntValue yields 0 when the key is absent, so the first account counts as the
			// logged-in one by default.
			catalog_1.setCatalog(loginedInfo.getIntValue("wz_person_logined_index"));
			// Clearing before addAll keeps the adapter's reference valid; without it every reload
			// would append duplicate rows.
			mListData_1.clear();
			mListData_1.addAll(loginedInfo.getJSONArray("wz_person"));
		}
		mAdapter_1.notifyDataSetChanged();
	}
	
	/**
	 * Same flow as loadAccount_1, but reads the wz_company array and the wz_company_logined_index.
	 */
	private void loadAccount_2()
	{
		loginedInfo = appContext.getLoginedInfo();
		if(loginedInfo!=null && !loginedInfo.isEmpty() && loginedInfo.getJSONArray("wz_company")!=null)
		{
			catalog_2.setCatalog(loginedInfo.getIntValue("wz_company_logined_index"));
			mListData_2.clear();
			mListData_2.addAll(loginedInfo.getJSONArray("wz_company"));
		}
		mAdapter_2.notifyDataSetChanged();
	}
	
	private void initAccount_2()
	{
		mAdapter_2 = new ListViewAccountAdapter(this, mListData_2,R.layout.layout_account_item, catalog_2);
		mLv_2.setAdapter(mAdapter_2);
		mLv_2.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				//切换登陆
				appContext.switchWzCompanyLogin(position);
				// Reload after switching so the highlighted company login follows the stored
				// index.
				loadAccount_2();				
			}
		});
		
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
				deleteItem.setWidth(DensityUtils.dip2px(AccountManagerActivity.this, 75));
				deleteItem.setIcon(R.drawable.ic_delete);
				menu.addMenuItem(deleteItem);
			}
		};
		
		mLv_2.setMenuCreator(creator);
		mLv_2.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				appContext.deleteWzCompanyAccount(position);
				loadAccount_2();
				return false;
			}
		});
		//加载数据
		loadAccount_2();
	}
	
	private void loadAccount_3()
	{
		loginedInfo = appContext.getLoginedInfo();
		// Same flow as the other loads, here for the bbs array and bbs_logined_index.
		if(loginedInfo!=null && !loginedInfo.isEmpty() && loginedInfo.getJSONArray("bbs")!=null)
		{
			catalog_3.setCatalog(loginedInfo.getIntValue("bbs_logined_index"));
			mListData_3.clear();
			mListData_3.addAll(loginedInfo.getJSONArray("bbs"));
		}
		mAdapter_3.notifyDataSetChanged();
	}
	
	private void initAccount_3()
	{
		mAdapter_3 = new ListViewAccountAdapter(this, mListData_3,R.layout.layout_account_item, catalog_3);
		mLv_3.setAdapter(mAdapter_3);
		mLv_3.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				//切换登陆
				appContext.switchBBSLogin(position);
				loadAccount_3();				
			}
		});
		
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
				deleteItem.setWidth(DensityUtils.dip2px(AccountManagerActivity.this, 75));
				deleteItem.setIcon(R.drawable.ic_delete);
				menu.addMenuItem(deleteItem);
			}
		};
		
		mLv_3.setMenuCreator(creator);
		mLv_3.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				appContext.deleteBBSAccount(position);
				loadAccount_3();
				return false;
			}
		});
		//加载数据
		loadAccount_3();
	}

	public void showLoginForm(View view)
	{
		// The clicked view's tag picks the account type; it is sent both as the login_catalog
		// extra and as the request code.
		int tag = StringUtils.toInt(view.getTag());
		Intent intent = new Intent(AccountManagerActivity.this, WZLoginActivity.class);
		intent.putExtra("login_catalog", tag);
		startActivityForResult(intent, tag);
	}
	
	@Override	
	protected void onActivityResult(int requestCode, int resultCode,Intent data)
	{
		//requestCode与startActivityForResult中的requestCode相同
		//resultCode与startActivity中的setResult中的resultCode相同
		switch(resultCode)
		{
			// Dispatch is on resultCode, not requestCode, so the code the login screen passes to
			// setResult picks the list to refresh; a code matching none of the three constants
			// refreshes nothing.
			case Constant.USERLOGIN_TYPE_WZ_PERSON:
			{
				loadAccount_1();
				break;
			}
			case Constant.USERLOGIN_TYPE_WZ_COMPANY:
			{
				loadAccount_2();
				break;
			}
			case Constant.USERLOGIN_TYPE_BBS:
			{
				loadAccount_3();
				break;
			}
			default:
				break;
		}
	}
	
}
