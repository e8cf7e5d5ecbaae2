/*
 * Forum home screen: a tab strip over a ViewPager whose pages come from two parallel lists, title
 * and blockList, kept index for index. The three fixed tabs come first. A "我的" tab with id 999
 * follows when the user is logged in, and after it come the blocks stored in AppContext. Blocks
 * are added through the add_block broadcast and removed by long-pressing their tab. Both paths
 * update the two lists, the stored array, the tab strip and the adapter together. A login
 * broadcast marks the screen to be rebuilt on the next resume.
 */
package com.im.zhsy.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.adapter.PagerAdapter;
import com.im.zhsy.widget.BBSBlockDialog;
import com.im.zhsy.widget.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 论坛首页
 */
public class BBSMainActivity extends FragmentActivity {


	private PagerSlidingTabStrip tabs;
	private ViewPager pager = null;
	private PagerAdapter adapter;
	private BroadcastReceiver mReceiver; 
	private AppContext appContext;
	private BBSBlockDialog blockDialog;
	private List<String> title = new ArrayList<String>();;
 	private View anchor;
	
	/**
	 * Fixed tabs that cannot be removed; their count is the offset used when mapping tab indexes
	 * to stored blocks.
	 */
	private final String[] titles = {"热帖","新帖","活动"};
	private final Integer[] fids = {-3, -2, -1};
	private List<Integer> blockList = new ArrayList<Integer>();;
	private boolean needRefresh=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_main);
		appContext=(AppContext)getApplication();
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.fram_pager);
		title.addAll(Arrays.asList(titles));
		blockList.addAll(Arrays.asList(fids)); 
		if (appContext.isBBSLogin()) { 
			title.add("我的");
			blockList.add(999);
		}
		// Stored blocks are appended after the fixed tabs in stored order, which lets removeBlock
		// map a tab index back to an array index.
		JSONArray block=appContext.getBbsBlock();
		if (block!=null) {
			for(int i=0;i<block.size();i++){
				JSONObject o=block.getJSONObject(i);
				title.add(title.size(), o.getString("name"));
				blockList.add(blockList.size(), o.getIntValue("fid"));
			}
		}    
		adapter  = new PagerAdapter(getSupportFragmentManager(), title, 3, blockList);
		pager.setAdapter(adapter); 
		tabs.setmTabLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The fixed tabs return false and cannot be removed: the first three, or four when
				// logged in. For example, when logged in, tab 5 is stored block 1.
				final int currentIndex=tabs.tabsContainer.indexOfChild(v);
				
				if(appContext.isBBSLogin()&&currentIndex<titles.length+1||
						!appContext.isBBSLogin()&&currentIndex<titles.length){
					// ---do nothing
				}else{
				AlertDialog.Builder dialog=new AlertDialog.Builder(BBSMainActivity.this);
				dialog.setMessage("即将移除\""+title.get(currentIndex)+"\"版块,移除后可继续添加");
				dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) { 
						// Removes the same index from both lists and from the stored array to keep
						// them aligned. If the removed tab was showing, the pager steps one tab
						// left, which is a fixed tab at worst.
						title.remove(currentIndex);
						blockList.remove(currentIndex);
	 					removeBlock(currentIndex);
						tabs.notifyDataSetChanged();
						adapter.notifyDataSetChanged(); 
						if (pager.getCurrentItem()==currentIndex) {
							pager.setCurrentItem(currentIndex-1,false);
						}
						if (blockDialog!=null) {
							blockDialog.notifyDataSetChanged();
						} 
					}
				});
				dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) { 
						dialog.dismiss();
					}
				});
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) { 
						dialog.dismiss();
					}
				}).show();  
				return true;
				}
				return false;
			}
		});
		tabs.setViewPager(pager);
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A login only sets needRefresh; onResume then rebuilds the screen so the tabs
				// include the 999 tab.
				if (intent.getAction().equalsIgnoreCase(
						"com.im.zhsy.bbs.userlogin")&&appContext.isBBSLogin()) {//用户登陆
					needRefresh=true;
				}else
					if (intent.getAction().equalsIgnoreCase(
						"com.im.zhsy.bbs.add_block")) {//往动态列表中添加一条新的记录
					// A named block is appended to both lists and to the stored array, then the
					// pager jumps to it. fid falls back to 88 when the extra is absent.
					if(!StringUtils.isEmpty(intent.getStringExtra("name"))){
						title.add(title.size(),intent.getStringExtra("name"));
						blockList.add(blockList.size(),intent.getIntExtra("fid", 88)); 
						
						JSONObject o=new JSONObject();
						o.put("name", intent.getStringExtra("name"));
						o.put("fid", intent.getIntExtra("fid", 88));
						addBlock(o);
						
						tabs.notifyDataSetChanged();
						adapter.notifyDataSetChanged();
						pager.setCurrentItem(title.size()-1,false);
						blockDialog.notifyDataSetChanged();
					}
				}
			}
		};
		// 注册接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.im.zhsy.bbs.add_block");
		filter.addAction("com.im.zhsy.bbs.userlogin");
		registerReceiver(mReceiver, filter); 
		anchor=findViewById(R.id.add_block_c);
		anchor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker is built once and handed the live title list, then told to refresh
				// after each addition or removal.
				if (blockDialog==null) {
					blockDialog=new BBSBlockDialog(BBSMainActivity.this);
					blockDialog.setmExistBlock(title);
					blockDialog.setAnchor(anchor); 
					blockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							dialog.dismiss();
						}
					});
					blockDialog.initWindow();
				}
				blockDialog.show();
			}
		});
	}
	/**
	 * Converts a tab index to a stored-array index by subtracting the leading tabs: 4 when logged
	 * in, 3 otherwise.
	 */
	private void removeBlock(int currentIndex){
		JSONArray block=appContext.getBbsBlock();
		if (appContext.isBBSLogin()) {
			block.remove(currentIndex-4);
		}else{
			block.remove(currentIndex-3);
		}
		appContext.setBbsBlock(block);
	}
	/**
	 * Appends to the stored array in step with the append to the tab lists, and tells the user
	 * that a long press removes a block.
	 */
	private void addBlock(JSONObject o){
		JSONArray block=appContext.getBbsBlock();
		block.add(o);
		ViewInject.toast("长按顶部版块名称可删除");
		appContext.setBbsBlock(block);
	}
	public void onShowPostForm(View v){
		Intent i=new Intent(this, BBSPubPostsActivity.class);
		startActivity(i);
	}
	public void onBack(View v){
		finish();
	}
	@Override
	protected void onDestroy() {
		// The receiver registered in onCreate stays active until here, so broadcasts arrive even
		// while the screen is paused.
		super.onDestroy();
		// 销毁广播接收器
		unregisterReceiver(mReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); 
		// Starts a new instance of this screen and finishes the current one, so onCreate builds
		// the tab lists again under the new login state.
		if(needRefresh){
			needRefresh=false;
			Intent i=new Intent(this,BBSMainActivity.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	} 
}
