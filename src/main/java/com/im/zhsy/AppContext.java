/*
 * Application object that holds app-wide state and keeps most of it as JSON text in the
 * "app_config" preferences file: push and font settings, a blocked list, favorites, search history
 * per catalog, and a login record. The login record holds three account lists, "bbs", "wz_company"
 * and "wz_person", each with a selected index. The save, switch and delete methods read the whole
 * record, change one list and write it back, while the get methods resolve the selected entry.
 * onCreate loads the selected account of each kind, then starts push if it is enabled. A separate
 * phone-login user lives in a tb_user table of a database the caller passes in, and each method
 * using it closes that database.
 */
package com.im.zhsy;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.beans.BBSUser;
import com.im.zhsy.beans.User;
import com.im.zhsy.beans.WZUser;
import com.im.zhsy.utils.SystemUtil;

import java.io.File;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.utils.PreferenceHelper;
import org.kymjs.aframe.utils.StringUtils;

public class AppContext extends Application {
	/**
	 * Allowed values for setFontSize, from largest to smallest; nothing here checks that a passed
	 * value is one of them.
	 */
	public final static int FONT_BIGGEST = 140;
	public final static int FONT_BIG = 120;
	public final static int FONT_NORMAL = 100;
	public final static int FONT_SMALL = 80;	

	private int fontSize = FONT_NORMAL;
	private double lon = 0;
	private double lat = 0;
	private String cityName;

	/**
	 * Cached copy of the push preference; isPushEnabled refreshes it on every call.
	 */
	private boolean isPushEnabled = true;
	private JSONArray bbsBlock = null;
	
	/**
	 * These three accounts are loaded by autoLogin and replaced by the save methods; the switch
	 * and delete methods change only the stored record, not these fields.
	 */
	private BBSUser bbsUser = null;
	private WZUser wzCompanyUser = null;
	private WZUser wzPersonUser = null;
	/**
	 * Phone-login user filled in by isLogin from the database and cleared by Logout; setUser
	 * replaces it directly.
	 */
	private User user=null;

	public void onCreate() {
		super.onCreate();
		AppException.create(this);
		autoLogin();
		initPush();
	}

	private void initPush() {
		// Push starts unless the stored flag is off and JPush also reports push stopped.
		if (isPushEnabled()) {
			JPushInterface.init(this);
		}
	}

	/**
	 * Each call builds a new client from the config, so no instance is shared between callers.
	 */
	public static KJHttp getHttp() {
		return new KJHttp(AppConfig.getHttpConfig());
	}

	public static KJHttp getCachedHttp() {
		return new KJHttp(AppConfig.getCachedHttpConfig());
	}

	/** 设置字体大小 */
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		// The value is written to preferences, but this class never reads the "fontsize" key back,
		// so getFontSize reports FONT_NORMAL in a new process until this setter runs.
		PreferenceHelper.write(this, "app_config", "fontsize", fontSize);
	}

	public int getFontSize() {
		return fontSize;
	}

	/** 获取是否开启推送功能 */
	public boolean isPushEnabled() {
		isPushEnabled = PreferenceHelper.readBoolean(this, "app_config",
				"push_config", true);
		// True when the stored flag is true, which is also the default when unset, or when JPush
		// is not stopped; false only when both say off.
		return isPushEnabled || !JPushInterface.isPushStopped(this);
	}

	/** 设置推送接收功能 */
	public void setPushEnabled(boolean isPush) {
		// The choice is stored first so that isPushEnabled and the next onCreate see it, then
		// JPush is resumed or stopped to match.
		PreferenceHelper.write(this, "app_config", "push_config", isPush);
		this.isPushEnabled = isPush;
		if (isPush) {
			JPushInterface.resumePush(this);
		} else {
			JPushInterface.stopPush(this);
		}
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public String getCityName() {
		return cityName;
	}
	
	public User getUser_2() {
		return user;
	}
	
	public void setUser(User user){
		this.user = user;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public JSONArray getBbsBlock() {
		try {
			// A missing key or text that is not a JSON array yields an empty array, so callers
			// never get null; the result also replaces the cached field.
			bbsBlock = JSON.parseArray(PreferenceHelper.readString(this,
					"app_config", "bbs_block"));
			if (null == bbsBlock)
				bbsBlock = new JSONArray();

		} catch (Exception e) {
			bbsBlock = new JSONArray();
		}
		return bbsBlock;
	}
	
	
	public void setBbsBlock(JSONArray bbsBlock) {
		this.bbsBlock = bbsBlock;
		// Stored as JSON text under "bbs_block", the same key getBbsBlock parses.
		PreferenceHelper.write(this, "app_config", "bbs_block", bbsBlock.toJSONString());
	}

	private void autoLogin() {
		// load user information(BBS & WZ Company & WZ Person)
		if (isBBSLogin())
			bbsUser = getBBSLoginInfo();
		if(isWZCompanyLogin())
			wzCompanyUser = getWZCompanyLoginInfo();
		if (isWZPersonLogin())
			wzPersonUser = getWZPersonLoginInfo();
	}

	/**
	 * Overwrites the whole record, because the three account lists and their selected indexes
	 * share this one JSON string, so callers read, change and write back the full object.
	 */
	public void saveLoginedInfo(JSONObject obj) {
		PreferenceHelper.write(this, "app_config", "user_logined",
				obj.toJSONString());
	}

	public JSONObject getLoginedInfo() {
		JSONObject obj;
		try {
			// Unset or unreadable text yields an empty object, so the account methods can test
			// isEmpty instead of null.
			obj = JSON.parseObject(PreferenceHelper.readString(this,
					"app_config", "user_logined"));
			if (null == obj) {
				obj = new JSONObject();
			}
		} catch (Exception e) {
			obj = new JSONObject();
		}
		return obj;
	}

	public boolean isBBSLogin() {
		// getBBSLoginInfo returns a blank user rather than null when nothing is stored, so the
		// test rests on the username and the session id both being non-empty.
		BBSUser u = getBBSLoginInfo();
		if (null != u && !StringUtils.isEmpty(u.getUsername()) && !StringUtils.isEmpty(u.getSessionid())) {
			return true;
		}
		return false;
	}

	public boolean isWZCompanyLogin() {
		WZUser u = getWZCompanyLoginInfo();
		// Same test as isBBSLogin, with the token in place of the session id.
		if (null != u && !StringUtils.isEmpty(u.getUsername()) && !StringUtils.isEmpty(u.getToken())) {
			return true;
		}
		return false;
	}

	public boolean isWZPersonLogin() {
		WZUser u = getWZPersonLoginInfo();
		// Same test, applied to the selected person account.
		if (null != u && !StringUtils.isEmpty(u.getUsername()) && !StringUtils.isEmpty(u.getToken())) {
			return true;
		}
		return false;
	}

	public void saveBBSLoginInfo(BBSUser user) {
		try {
			JSONObject obj = getLoginedInfo();
			// The user is appended only when the "bbs" list exists and has no entry with this
			// username, compared case-insensitively. If an entry with this username exists, it is
			// replaced by this user and selected. Otherwise the list is replaced by one holding only
			// this user at index 0.
			if (null != obj && !obj.isEmpty()
					&& obj.containsKey("bbs")
					&& obj.getJSONArray("bbs") != null
					&& !isAccountExist(Constant.USERLOGIN_TYPE_BBS, user.getUsername(), obj)) {
				obj.getJSONArray("bbs").add(JSON.toJSON(user));
				// indexOf compares entries by content, so converting the user again finds the
				// entry that was just appended.
				obj.put("bbs_logined_index",
						obj.getJSONArray("bbs").indexOf(JSON
								.toJSON(user)));
				saveLoginedInfo(obj);
			} else {
				if (null == obj)
					obj = new JSONObject();

				JSONArray list = obj.getJSONArray("bbs");
				// accountIndex takes a null list and returns -1 for it, which leads to the path
				// that creates a new list holding only this user.
				int existing = accountIndex(list, user.getUsername());
				if (existing < 0) {
					obj.put("bbs", new JSONArray());
					obj.getJSONArray("bbs").add(JSON.toJSON(user));
					existing = 0;
				} else {
					// Replacing in place keeps the other stored accounts and their order, so only
					// the selected index moves to this entry.
					list.set(existing, JSON.toJSON(user));
				}
				obj.put("bbs_logined_index", existing);
				saveLoginedInfo(obj);
			}
		} catch (Exception e) {

		}
		// The in-memory account is set even when writing the record failed, because every
		// exception above is swallowed.
		bbsUser = user;
	}

	public void switchBBSLogin(int index) {
		// Negative indexes are ignored, and an index past the end is clamped to the last entry: 5
		// in a 3-entry list stores 2. The cached bbsUser is left unchanged.
		if (index < 0)
			return;

		JSONObject obj = getLoginedInfo();
		// With no "bbs" list nothing is stored. With an empty list the clamp stores -1, which
		// getBBSLoginInfo turns into a blank user.
		if (null != obj && !obj.isEmpty() && obj.containsKey("bbs")
				&& obj.getJSONArray("bbs") != null) {
			obj.put("bbs_logined_index", index < 0 ? 0
					: (index >= obj.getJSONArray("bbs").size() ? obj
							.getJSONArray("bbs").size() - 1 : index));
			saveLoginedInfo(obj);
		}
	}

	public void switchWzCompanyLogin(int index) {
		// Same clamping as switchBBSLogin, applied to the company list and its index.
		if (index < 0)
			return;

		JSONObject obj = getLoginedInfo();
		if (null != obj && !obj.isEmpty()
				&& obj.containsKey("wz_company")
				&& obj.getJSONArray("wz_company") != null) {
			obj.put("wz_company_logined_index",
					index < 0 ? 0
							: ((index >= obj.getJSONArray("wz_company")
									.size()) ? obj
									.getJSONArray("wz_company").size() - 1
									: index));
			saveLoginedInfo(obj);
		}
	}

	public void switchWzPersonLogin(int index) {
		// Same clamping as switchBBSLogin, applied to the person list and its index.
		if (index < 0)
			return;

		JSONObject obj = getLoginedInfo();
		if (null != obj && !obj.isEmpty()
				&& obj.containsKey("wz_person")
				&& obj.getJSONArray("wz_person") != null) {
			obj.put("wz_person_logined_index",
					index < 0 ? 0
							: ((index >= obj
									.getJSONArray("wz_person").size()) ? obj
									.getJSONArray("wz_person").size() - 1
									: index));
			saveLoginedInfo(obj);
		}
	}

	/**
	 * Deleting another account keeps the selected one selected: one before it moves its index down
	 * by one. Deleting the selected account selects the one now at its position if the shorter
	 * list still holds it, otherwise the new last entry. With 3 entries and 1 selected, deleting 1
	 * stores 1, and with 2 selected, deleting 2 also stores 1. Deleting 0 while 0 is selected
	 * stores 0, even if the list is now empty.
	 */
	public void deleteWzPersonAccount(int index) {
		if (index < 0)
			return;

		JSONObject obj = getLoginedInfo();
		if (null != obj && !obj.isEmpty()
				&& obj.containsKey("wz_person")
				&& obj.getJSONArray("wz_person") != null && index >= 0
				&& index < obj.getJSONArray("wz_person").size()) {
			// getIntValue gives 0 when the key is missing, so a record with no selection counts as
			// selecting the first entry.
			int selected = obj.getIntValue("wz_person_logined_index");
			// The entry is removed before the new index is computed, so the sizes used below are
			// those of the shortened list.
			obj.getJSONArray("wz_person").remove(index);
			obj.put("wz_person_logined_index", index != selected ? (index < selected ? selected - 1 : selected) :
					index == 0 ? 0
							: ((index > 0 && index < obj
									.getJSONArray("wz_person").size() - 1) ? index
									: obj
											.getJSONArray("wz_person").size() - 1));
			saveLoginedInfo(obj);
		}
	}

	/**
	 * Same index rule as deleteWzPersonAccount, applied to the company list.
	 */
	public void deleteWzCompanyAccount(int index) {
		if (index < 0)
			return;

		JSONObject obj = getLoginedInfo();
		if (null != obj && !obj.isEmpty()
				&& obj.containsKey("wz_company")
				&& obj.getJSONArray("wz_company") != null && index >= 0
				&& index < obj.getJSONArray("wz_company").size()) {
			int selected = obj.getIntValue("wz_company_logined_index");
			obj.getJSONArray("wz_company").remove(index);
			obj.put("wz_company_logined_index", index != selected ? (index < selected ? selected - 1 : selected) :
					index == 0 ? 0
							: (index > 0 && index < obj
									.getJSONArray("wz_company").size() - 1 ? index
									: obj
											.getJSONArray("wz_company").size() - 1));
			saveLoginedInfo(obj);
		}
	}

	/**
	 * Same index rule as deleteWzPersonAccount, applied to the bbs list.
	 */
	public void deleteBBSAccount(int index) {
		if (index < 0)
			return;

		JSONObject obj = getLoginedInfo();
		if (null != obj && !obj.isEmpty()
				&& obj.containsKey("bbs")
				&& obj.getJSONArray("bbs") != null && index >= 0
				&& index < obj.getJSONArray("bbs").size()) {
			int selected = obj.getIntValue("bbs_logined_index");
			obj.getJSONArray("bbs").remove(index);
			obj.put("bbs_logined_index", index != selected ? (index < selected ? selected - 1 : selected) : index == 0 ? 0 : (index > 0
					&& index < obj.getJSONArray("bbs").size() - 1 ? index
					: obj.getJSONArray("bbs").size() - 1));
			saveLoginedInfo(obj);
		}
	}

	/**
	 * Same add-or-replace rule as saveBBSLoginInfo, using the company list and its selected index.
	 */
	public void saveWZCompanyLoginInfo(WZUser user) {
		
		try {
			JSONObject obj = getLoginedInfo();
			if (null != obj && !obj.isEmpty()
					&& obj.containsKey("wz_company")
					&& obj.getJSONArray("wz_company") != null
					&& !isAccountExist(Constant.USERLOGIN_TYPE_WZ_COMPANY, user.getUsername(), obj)) {
				obj.getJSONArray("wz_company").add(JSON.toJSON(user));
				obj.put("wz_company_logined_index",
						obj.getJSONArray("wz_company")
								.indexOf(JSON.toJSON(user)));
				saveLoginedInfo(obj);
			} else {
				if (null == obj)
					obj = new JSONObject();

				JSONArray list = obj.getJSONArray("wz_company");
				int existing = accountIndex(list, user.getUsername());
				if (existing < 0) {
					obj.put("wz_company", new JSONArray());
					obj.getJSONArray("wz_company").add(JSON.toJSON(user));
					existing = 0;
				} else {
					list.set(existing, JSON.toJSON(user));
				}
				obj.put("wz_company_logined_index", existing);
				saveLoginedInfo(obj);
			}
		} catch (Exception e) {

		}
		wzCompanyUser = user;
	}

	/**
	 * 0 : wz person user; 1 : wz company user; 2 : bbs user;
	 */
	/** Index of the stored account with this user name, compared case-insensitively, or -1. */
	private int accountIndex(JSONArray list, String userName) {
		// A null list or no match gives -1, and null entries are skipped; this reads the raw
		// "username" field without converting an entry to a user class.
		for (int i = 0; null != list && i < list.size(); i++) {
			JSONObject u = list.getJSONObject(i);
			if (null != u && userName.equalsIgnoreCase(u.getString("username")))
				return i;
		}
		return -1;
	}

	/**
	 * Scans the list chosen by type for a username that matches case-insensitively; an unknown
	 * type, a missing list or any exception during the scan gives false.
	 */
	public boolean isAccountExist(int type, String userName, JSONObject obj) {
		WZUser _u = null;
		boolean isExist = false;
		switch (type) {
		case Constant.USERLOGIN_TYPE_WZ_PERSON:
			try {
				if (null != obj
						&& !obj.isEmpty()
						&& obj.containsKey("wz_person")
						&& obj.getJSONArray("wz_person") != null) {
					for (int i = 0; i < obj
							.getJSONArray("wz_person").size(); i++) {
						_u = obj.getJSONArray("wz_person").getObject(i,
								WZUser.class);
						if (null != _u
								&& _u.getUsername().equalsIgnoreCase(userName)) {
							isExist = true;
							break;
						}
					}
				}

			} catch (Exception e) {

			}
			break;

		case Constant.USERLOGIN_TYPE_WZ_COMPANY:
			try {
				if (null != obj
						&& !obj.isEmpty()
						&& obj.containsKey("wz_company")
						&& obj.getJSONArray("wz_company") != null) {
					for (int i = 0; i < obj.getJSONArray("wz_company").size(); i++) {
						_u = obj.getJSONArray("wz_company").getObject(i,
								WZUser.class);
						if (null != _u
								&& _u.getUsername().equalsIgnoreCase(userName)) {
							isExist = true;
							break;
						}
					}
				}

			} catch (Exception e) {

			}
			break;
		case Constant.USERLOGIN_TYPE_BBS:
			try {
				BBSUser __u = null;
				if (null != obj && !obj.isEmpty()
						&& obj.containsKey("bbs")
						&& obj.getJSONArray("bbs") != null) {
					for (int i = 0; i < obj.getJSONArray("bbs").size(); i++) {
						__u = obj.getJSONArray("bbs").getObject(i,
								BBSUser.class);
						if (null != __u
								&& __u.getUsername().equalsIgnoreCase(userName)) {
							isExist = true;
							break;
						}
					}
				}

			} catch (Exception e) {

			}
			break;
		default:
			break;
		}
		return isExist;
	}

	/**
	 * Same add-or-replace rule as saveBBSLoginInfo, using the person list and its selected index.
	 */
	public void saveWZPersonLoginInfo(WZUser user) {
		
		try {
			JSONObject obj = getLoginedInfo();
			if (null != obj
					&& !obj.isEmpty()
					&& obj.containsKey("wz_person")
					&& obj.getJSONArray("wz_person") != null
					&& !isAccountExist(Constant.USERLOGIN_TYPE_WZ_PERSON, user.getUsername(), obj)) {
				obj.getJSONArray("wz_person").add(JSON.toJSON(user));
				obj.put("wz_person_logined_index",
						obj.getJSONArray("wz_person")
								.indexOf(JSON.toJSON(user)));
				saveLoginedInfo(obj);
			} else {
				if (null == obj)
					obj = new JSONObject();

				JSONArray list = obj.getJSONArray("wz_person");
				int existing = accountIndex(list, user.getUsername());
				if (existing < 0) {
					obj.put("wz_person", new JSONArray());
					obj.getJSONArray("wz_person").add(JSON.toJSON(user));
					existing = 0;
				} else {
					list.set(existing, JSON.toJSON(user));
				}
				obj.put("wz_person_logined_index", existing);
				saveLoginedInfo(obj);
			}
		} catch (Exception e) {

		}
		wzPersonUser = user;
	}

	public BBSUser getBBSLoginInfo() {
		BBSUser user;
		try {
			JSONObject obj = getLoginedInfo();
			if (null != obj && !obj.isEmpty()) {
				// A missing index reads as 0. A missing list or an index outside it throws, and
				// the catch returns a blank user, so callers always get a non-null object.
				int index = obj.getIntValue("bbs_logined_index");
				user = obj.getJSONArray("bbs").getObject(index, BBSUser.class);
				if (null == user)
					user = new BBSUser();
			} else {
				user = new BBSUser();
			}
		} catch (Exception e) {
			user = new BBSUser();
		}
		return user;
	}

	public WZUser getWZCompanyLoginInfo() {
		WZUser user;
		try {
			JSONObject obj = getLoginedInfo();
			if (null != obj && !obj.isEmpty()) {
				// Same lookup as getBBSLoginInfo, on the company list.
				int index = obj.getIntValue("wz_company_logined_index");
				user = obj.getJSONArray("wz_company").getObject(index,
						WZUser.class);
				if (null == user)
					user = new WZUser();
			} else {
				user = new WZUser();
			}
		} catch (Exception e) {
			user = new WZUser();
		}
		return user;
	}

	public WZUser getWZPersonLoginInfo() {
		WZUser user;
		try {
			JSONObject obj = getLoginedInfo();
			if (null != obj && !obj.isEmpty()) {
				// Same lookup as getBBSLoginInfo, on the person list.
				int index = obj.getIntValue("wz_person_logined_index");
				user = obj.getJSONArray("wz_person").getObject(index,
						WZUser.class);
				if (null == user)
					user = new WZUser();
			} else {
				user = new WZUser();
			}

		} catch (Exception e) {
			user = new WZUser();
		}
		return user;
	}

	public boolean cleanAppCache() {
		boolean success = false;
		try {
			// clear database's cache
			deleteDatabase("webview.db");
			deleteDatabase("webview.db-shm");
			deleteDatabase("webview.db-wal");
			deleteDatabase("webviewCache.db");
			deleteDatabase("webviewCache.db-shm");
			deleteDatabase("webviewCache.db-wal");
			deleteDatabase("zhsy_cache.db");
			deleteDatabase("user.db");
			
			// clear file's cache
			try {
				// Kept in its own try so that a failure with external storage does not skip the
				// internal folders and the preference cleanup below.
				SystemUtil.clearCacheFolder(new File(Environment.getExternalStorageDirectory()+"/zhsy/"), System.currentTimeMillis());
			} catch (Exception e) {

			}

			SystemUtil.clearCacheFolder(this.getFilesDir(),
					System.currentTimeMillis());
			SystemUtil.clearCacheFolder(this.getCacheDir(),
					System.currentTimeMillis());

			// The external cache directory is cleared only when SystemUtil.isMethodsCompat accepts
			// the FROYO level.
			if (SystemUtil.isMethodsCompat(Build.VERSION_CODES.FROYO)) {
				SystemUtil.clearCacheFolder(
						SystemUtil.getExternalCacheDir(this),
						System.currentTimeMillis());
			}
			
			// remove preference
			PreferenceHelper.clean(this, "app_config");
			
			// Reaching here means "app_config" was also emptied, which removes the login record,
			// favorites, search history, push and font settings and the blocked list, not only
			// cached data.
			success = true;
		} catch (Exception e) {

		}

		return success;
	}
	
	/** 获取收藏夹 */
	public JSONArray getFavoriteList(){
		
		try {
			// An unset key gives an empty array, but text that fails to parse returns null, which
			// addFavorite meets as an exception it swallows.
			JSONArray array = JSON.parseArray(PreferenceHelper.readString(this,
					"app_config", "favorite"));
			if (null == array)
				array = new JSONArray();
			return array;
		} catch (Exception e) {
		}
		return null;
	}
	
	/** 设置收藏夹 */
	public void setFavoriteList(JSONArray array){
		
		try {
			PreferenceHelper.write(this, "app_config", "favorite", array.toJSONString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 添加收藏 */
	public void addFavorite(JSONObject obj){
		try {
			JSONArray array = getFavoriteList();
			// There is no duplicate check: adding an equal object twice stores it twice, and
			// delFavorite removes one copy per call.
			array.add(obj);
			setFavoriteList(array);
		} catch (Exception e) {
		}
	}
	
	/** 取消收藏 */
	public void delFavorite(JSONObject obj){
		try {
			JSONArray array = getFavoriteList();
			if(null != array){
				array.remove(obj);
				setFavoriteList(array);
			}
		} catch (Exception e) {
		}
	}
	
	/** 是否已收藏 */
	public boolean isFavorite(JSONObject tweet){
		JSONArray array;
		if(null != (array = getFavoriteList()))
			return array.contains(tweet);
		return false;
	}

	public JSONArray getSearchHistory(int catalog) {
		// Unlike the favorite list there is no catch here, so stored text that is not a JSON array
		// throws to the caller.
		JSONArray array = JSON.parseArray(PreferenceHelper.readString(this,"app_config", "search_history_" + catalog));
		if(array==null)array=new JSONArray();
		return array;
	}

	public void setSearchHistory(int catalog, JSONArray array) {
		if (array != null) {
			// getSearchHistory does not return null, so this copies array into the freshly read
			// list and writes it back; a null array leaves the stored history as it was.
			JSONArray temp = getSearchHistory(catalog);
			if (temp == null)
				temp = array;
			else {
				temp.clear();
				temp.addAll(array);
			}
			PreferenceHelper.write(this, "app_config","search_history_" + catalog, temp.toJSONString());
		}
	}
	
	/** 清除已经搜索过的关键字 */
	public void clear_histroy(int catalog){
		// Each catalog number has its own key, so only that catalog's history is cleared.
		PreferenceHelper.write(this,"app_config", "search_history_" + catalog, "");
	}
	
	/** 获取最近登录的用户账号 */
	public User getLastLoginUser(SQLiteDatabase db) throws Exception {
		// Comes back blank when the table has no rows or the query fails, because exceptions are
		// swallowed.
		User user = new User();
				Cursor cur=null;
		try {
			 // Sorting by lastlogin descending with limit 1 picks the row the save methods flag
			 // with 1, so the loop reads at most one row.
			 cur=db.rawQuery("select uid,avatar,phone from tb_user order by lastlogin desc limit 1;", null);
			 while(cur.moveToNext()){
				 user.setUid(cur.getInt(0));
				 user.setAvatar(cur.getString(1));
				 user.setPhone(cur.getString(2));
			 }
		} catch (Exception e) {
		}finally {
	    	if(cur!=null)cur.close();
			// The passed database is closed here, as in every database method of this class, so
			// callers must open a new one for each call.
			db.close();
		}
		
		return user;
	}
	
	/** 注册好后保存用户信息 */
	public void saveRegisterUser(SQLiteDatabase db, User user) throws Exception {
		try {
			// Clearing every lastlogin flag before inserting with 1 leaves a single row marked as
			// the last login.
			db.execSQL("update tb_user set lastlogin=0");
			db.execSQL("insert into tb_user(uid,nickname,sex,phone,avatar,lastlogin,token,share_code) values (?,?,?,?,?,1,?,?)",
					new Object[] { user.getUid(), user.getNickname(), user.getSex(), user.getPhone(), user.getAvatar(), user.getToken(), user.getShare_code() });
			// This moves endtime into the past for every row, including the one just inserted, so
			// isLogin, which needs endtime later than now, matches none of them afterwards.
			db.execSQL("update tb_user set endtime=datetime('now','-100 year')");
		} catch (Exception e) {
			e.printStackTrace();
		}

		finally {
			db.close();
		}
	}
	
	/** 保存用户信息（登录） */
	public void saveUser(SQLiteDatabase db, User user) throws Exception {
		
		try {
			// Removing any old row for this uid first keeps one row per uid.
			db.execSQL("delete from tb_user where uid="+user.getUid());
			db.execSQL("update tb_user set lastlogin=0");
			db.execSQL("insert into tb_user(uid,nickname,sex,phone,avatar,lastlogin,token,share_code) values (?,?,?,?,?,1,?,?)",
					new Object[] { user.getUid(), user.getNickname(), user.getSex(), user.getPhone(), user.getAvatar(), user.getToken(), user.getShare_code() });
		} catch (Exception e) {
			e.printStackTrace();
		}

		finally {
			db.close();
		}
	}
	
	/** 是否已登录 */
	public boolean isLogin(SQLiteDatabase db){
		
		Cursor cur=null;
		try {
			// Only rows whose endtime is still in the future count as logged in; Logout and
			// saveRegisterUser move endtime into the past.
			cur=db.rawQuery("select uid,sex,nickname,phone,token,share_code,avatar from tb_user where endtime>datetime('now')", null);
			if(cur.getCount()>0){
				// The shared user field is created if needed and filled in place; when several
				// rows match, the last one read wins.
				if(user==null)user=new User();
				while(cur.moveToNext()){	
					user.setUid(cur.getInt(0));
					user.setSex(cur.getInt(1));
					user.setNickname(cur.getString(2));
					user.setPhone(cur.getString(3));
					user.setToken(cur.getString(4));
					user.setShare_code(cur.getString(5));
					user.setAvatar(cur.getString(6));
				}
				// Returning inside try still runs the finally block, so the cursor and the
				// database are closed on this path as well.
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(cur!=null)
			cur.close();
			db.close();
		}
		return false;
	}
	
	/** 用户注销 */
	public void Logout(SQLiteDatabase db){
		// Expires every row, not only the current user's, then drops the cached user.
		db.execSQL("update tb_user set endtime=datetime('now','-100 year')");
		user=null;
		db.close();
	}
}
