package com.im.zhsy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide state kept across starts in SharedPreferences as JSON: the signed-in user, the last
 * location, the live token and cached API answers keyed by their class's simple name.
 */
public class AppInfo {

    private static final String PREFS = "app_info";
    private static final String KEY_USER = "user_info";
    private static final String CLASS_SUFFIX = "#class";

    private static AppInfo instance;

    private final Gson gson = new Gson();
    private UserInfo userInfo;
    /** The stored text that userInfo was read from, so that a change in the store is seen. */
    private String userJson;

    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public UserInfo getUserInfo() {
        String json = prefs().getString(KEY_USER, null);
        if (json == null) {
            userInfo = null;
        } else if (!json.equals(userJson)) {
            userInfo = gson.fromJson(json, UserInfo.class);
        }
        userJson = json;
        return userInfo;
    }

    public boolean isLogin() {
        UserInfo user = getUserInfo();
        return user != null && user.getUid() != null && user.getUid().length() > 0;
    }

    public void saveUserInfo(UserInfo info) {
        userInfo = info;
        userJson = info == null ? null : gson.toJson(info);
        prefs().edit().putString(KEY_USER, userJson).apply();
    }

    /** Stores the user and tells the screens that the login state changed. */
    public void login(UserInfo info) {
        saveUserInfo(info);
        EventBus.getDefault().post(new UserEvent());
    }

    public void loginout() {
        userInfo = null;
        prefs().edit().remove(KEY_USER).apply();
        EventBus.getDefault().post(new UserEvent());
    }

    /** Returns the object last saved under key (a class's simple name), or null. */
    public Object getCacheData(String key) {
        SharedPreferences sp = prefs();
        String json = sp.getString(key, null);
        String cls = sp.getString(key + CLASS_SUFFIX, null);
        if (json == null || cls == null) {
            return null;
        }
        try {
            return gson.fromJson(json, Class.forName(cls));
        } catch (Exception e) {
            return null;
        }
    }

    public void saveCacheData(Object data) {
        if (data == null) {
            return;
        }
        String key = data.getClass().getSimpleName();
        prefs().edit().putString(key, gson.toJson(data)).putString(key + CLASS_SUFFIX, data.getClass().getName()).apply();
    }

    public void clearData(String key) {
        prefs().edit().remove(key).remove(key + CLASS_SUFFIX).apply();
    }

    /** True once the user's job-seeker profile has been loaded and cached. */
    public boolean isPostTalent() {
        return getCacheData(PostTalentInfo.class.getSimpleName()) != null;
    }

    public void savaLatLng(double lat, double lng) {
        prefs().edit().putString("lat", String.valueOf(lat)).putString("lng", String.valueOf(lng)).apply();
    }

    public double getLat() {
        return Double.parseDouble(prefs().getString("lat", "0"));
    }

    public double getLng() {
        return Double.parseDouble(prefs().getString("lng", "0"));
    }

    public void savaLiveToken(String token) {
        prefs().edit().putString("live_token", token).apply();
    }

    public String getLiveToken() {
        return prefs().getString("live_token", "");
    }

    public void setFirstVedio(int first) {
        prefs().edit().putInt("first_vedio", first).apply();
    }

    /** Resets the unread count shown on the launcher badge. */
    public void setBadgeCountZeno() {
        prefs().edit().putInt("badge_count", 0).apply();
    }

    /** Counts one more unread push; returns the new count. */
    public int addBadgeCount() {
        int count = prefs().getInt("badge_count", 0) + 1;
        prefs().edit().putInt("badge_count", count).apply();
        return count;
    }

    public int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
