/*
 * Lists the favorites held by AppContext, opens each one in the detail screen for its catalog, and
 * lets a swipe menu delete entries. mListData is a local copy of the stored list. A deletion
 * removes the entry from the copy and writes the copy back to the store, while a detail screen
 * returning result 300 makes the copy reload from the store. The ViewSwitcher shows child 0 while
 * the copy is empty and child 1 while it has entries.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewFavoriteAdapter;
import com.im.zhsy.beans.User;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.widget.SwipeMenu.SwipeMenu;
import com.im.zhsy.widget.SwipeMenu.SwipeMenuCreator;
import com.im.zhsy.widget.SwipeMenu.SwipeMenuItem;
import com.im.zhsy.widget.SwipeMenu.SwipeMenuListView;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 我的收藏
 */
public class FavoriteActivity extends BaseActivity {


    @BindView(id = R.id.listview)
    private SwipeMenuListView mLv;

    @BindView(id = R.id.lvTitle)
    private TextView headerTv;

    private ListViewFavoriteAdapter mAdapter;

    /**
     * Working copy of the favorites. The adapter is built on this same instance, so clear, addAll
     * or remove followed by notifyDataSetChanged updates the rows.
     */
    private JSONArray mListData = new JSONArray();

    @BindView(id = R.id.viewswitcher)
    private ViewSwitcher container;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_favorite);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        headerTv.setText("我的收藏");
        com.alibaba.fastjson.JSONArray array = ((AppContext) getApplication()).getFavoriteList();
        // A null list from the store leaves the copy empty.
        if (array != null) {
            mListData.addAll(array);
        }
        // With no favorites, the empty view stays up and no adapter, click listener or swipe menu
        // is set.
        if (mListData != null && mListData.size() > 0) {
            container.showNext();
            mAdapter = new ListViewFavoriteAdapter(this, mListData, R.layout.layout_favorite_listview);
            mLv.setAdapter(mAdapter);

            mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent,
                                        View view, int position, long id) {
                    try {
                        // The clicked row's JSON record is read from the tag on its title view,
                        // not looked up in mListData by position.
                        JSONObject obj = (JSONObject) view.findViewById(R.id.title).getTag();
                        // catalog picks the target screen. Values that match no case open nothing.
                        int catalog = obj.getIntValue("catalog");
                        Intent intent = new Intent();
                        switch (catalog) {
                            case Constant.FAVORITE_TYPE_NEWS:
                                intent = new Intent(FavoriteActivity.this,
                                        NewsDetailActivity.class);
                                intent.putExtra("news_id", StringUtils.toInt(obj.getString("id")));
                                intent.putExtra("is_from_favorite_list", true);
                                intent.putExtra("news_catalog", catalog);
                                startActivityForResult(intent, 300);
                                break;
                            case Constant.FAVORITE_TYPE_GALLERY:
                                intent = new Intent(FavoriteActivity.this,
                                        ImageGalleryActivity.class);
                                intent.putExtra("image_id", obj.getIntValue("id"));
                                intent.putExtra("image_catalog", catalog);
                                intent.putExtra("image_title", obj.getString("title"));
                                intent.putExtra("is_from_favorite_list", true);
                                startActivityForResult(intent, 300);
                                break;
                            case Constant.FAVORITE_TYPE_SCT:
                            case Constant.FAVORITE_TYPE_ZMY:
                                ((AppContext) getApplication()).isLogin(DBManager.openUserDatabase());
                                // The isLogin result is not used; only whether getUser_2 returns a
                                // user decides if user_id is appended.
                                User user = ((AppContext) getApplication()).getUser_2();
                                intent.setClass(FavoriteActivity.this, CommonWebClientActivity.class);
                                // Example: a stored url ".../a?id=7" with uid 42 becomes
                                // ".../a?id=7&user_id=42". Without a user, the stored url is used
                                // as it is.
                                intent.putExtra("url", obj.getString("url") + (user != null ? "&user_id=" + user.getUid() : ""));
                                // Maps the favorite type back to its web-client catalog, so the
                                // web screen shows its menu and rebuilds the same favorite type.
                                intent.putExtra("catalog", catalog == Constant.FAVORITE_TYPE_SCT ? Constant.WEB_CLIENT_TYPE_ACT_SCT : Constant.WEB_CLIENT_TYPE_ACT_ZMY);
                                intent.putExtra("title", obj.getString("title"));
                                intent.putExtra("image", obj.getString("image"));
                                intent.putExtra("is_from_favorite_list", true);

                                // Request code 300 pairs with the result 300 that the opened
                                // screens set when they are launched from this list.
                                startActivityForResult(intent, 300);
                                break;

                        }

                    } catch (Exception e) {
                    }
                }
            });

            // step 1. create a MenuCreator
            SwipeMenuCreator creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {
                    // create "delete" item
                    SwipeMenuItem deleteItem = new SwipeMenuItem(
                            getApplicationContext());
                    // set item background
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // set item width
                    deleteItem.setWidth(dp2px(90));
                    // set a icon
                    deleteItem.setIcon(R.drawable.ic_delete);
                    // add to menu
                    menu.addMenuItem(deleteItem);
                }
            };
            // set creator
            mLv.setMenuCreator(creator);
            // step 2. listener item click event
            mLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    // A swipe delete removes the entry by row position and saves the whole
                    // shortened list back to AppContext.
                    mListData.remove(position);
                    ((AppContext) getApplication()).setFavoriteList(mListData);
                    mAdapter.notifyDataSetChanged();
                    // Shows the empty view when the last row is removed, or the list again if rows
                    // are present while the empty view is showing.
                    if (mListData.size() == 0 && container.getDisplayedChild() == 1) {
                        container.showPrevious();
                    } else if (mListData.size() > 0 && container.getDisplayedChild() == 0) {
                        container.showNext();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Converts dp to pixels for the screen density, truncating the result. For example, dp2px(90)
     * at density 2.0 gives 180.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only launches from this list that report 300 cause a full reload from the store, since
        // the favorite may have been removed in the detail screen.
        if (requestCode == 300 && resultCode == 300) {
            mListData.clear();
            mListData.addAll(((AppContext) getApplication()).getFavoriteList());
            mAdapter.notifyDataSetChanged();
            if (mListData.size() == 0 && container.getDisplayedChild() == 1) {
                container.showPrevious();
            } else if (mListData.size() > 0 && container.getDisplayedChild() == 0) {
                container.showNext();
            }
        }
    }

}
