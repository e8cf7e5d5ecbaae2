/*
 * Stores paged feed snapshots, favourites and the logged-in user in the LitePal database, and
 * turns cached JSON back into model lists with one shared Gson instance. News and forum snapshots
 * share the NewsRecord table and are told apart by a channelCode value built from an ActionInfo
 * prefix plus the caller's channel code. Each save numbers its snapshot one page past the last
 * record found under that key. Favourites are matched on the actiontype and contentid pair, and
 * user rows on uid.
 */
package com.im.zhsy.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.NewsRecord;
import com.im.zhsy.model.UserInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

public class NewsRecordHelper {


    private static Gson mGson = new Gson();


    public NewsRecordHelper(){

    }


    /**
     * Returns the most recently stored news-list record for the channel; saveNews reads its page
     * to number the next snapshot.
     */
    public static NewsRecord getLastNewsRecord(String channelCode){

        return DataSupport.where("channelCode=?",ActionInfo.新闻列表 + channelCode).findLast(NewsRecord.class);

    }
    public static NewsRecord getLastCommunityRecord(String channelCode){

        return DataSupport.where("channelCode=?",ActionInfo.论坛全部板块 + channelCode).findLast(NewsRecord.class);

    }

    /**
     * Looks up the page before current_page under the news-list key and returns the first match or
     * null. For current_page 3 it queries page 2; for current_page 1 it queries page 0.
     */
    public static NewsRecord getPreNewsRecord(String channelCode,int current_page){

        List<NewsRecord> newsRecords = selectNewsRecords(ActionInfo.新闻列表 + channelCode,current_page - 1);
        if(null != newsRecords && newsRecords.size() != 0)
            return newsRecords.get(0);
        else
            return null;

    }

    /**
     * Page numbering: with no earlier record the snapshot becomes page 1, and if the last stored
     * record is page 4 this one becomes page 5.
     */
    public static void saveNews(String channelCode, String data){
        NewsRecord lastRecord = getLastNewsRecord(channelCode);

        int current_page = 1;
        if(null != lastRecord){
            current_page = lastRecord.getPage() + 1;
        }

        // The record is built from the prefixed key, the page, the raw data string and the current
        // time in milliseconds.
        NewsRecord newsRecord = new NewsRecord(ActionInfo.新闻列表 + channelCode,current_page,data,System.currentTimeMillis());
        newsRecord.saveOrUpdate("channelCode = ? and page = ?",channelCode,String.valueOf(current_page));

    }

    /**
     * Same numbering as saveNews, but under the forum prefix, so news and forum page sequences
     * advance independently.
     */
    public static void saveCommunity(String channelCode, String data){
        NewsRecord lastRecord = getLastCommunityRecord(channelCode);

        int current_page = 1;
        if(null != lastRecord){
            current_page = lastRecord.getPage() + 1;
        }

        NewsRecord newsRecord = new NewsRecord(ActionInfo.论坛全部板块 + channelCode,current_page,data,System.currentTimeMillis());
        newsRecord.saveOrUpdate("channelCode = ? and page = ?",channelCode,String.valueOf(current_page));

    }
    /**
     * Updates the stored favourite with the same actiontype and contentid, or inserts it when none
     * exists, so collecting an item again does not add a second row.
     */
    public static void saveCollect(CollectInfo collectInfo){
        collectInfo.saveOrUpdate("actiontype = ? and contentid = ?",collectInfo.getActiontype()+"",collectInfo.getContentid());
    }
    /**
     * True when at least one stored favourite matches; actiontype is compared as its decimal
     * string.
     */
    public static boolean isCollect(int actiontype,String contentid){
        List<CollectInfo> collectInfoList = DataSupport.where("actiontype = ? and contentid = ?",actiontype+"",contentid).find(CollectInfo.class);
        if(collectInfoList != null&&collectInfoList.size()>0){
            return true;
        }
        return false;
    }
    /**
     * Removes only the first matching favourite; with no match nothing happens.
     */
    public static void deleteCollect(int actiontype,String contentid){
        List<CollectInfo> collectInfoList = DataSupport.where("actiontype = ? and contentid = ?",actiontype+"",contentid).find(CollectInfo.class);
        if(collectInfoList != null&&collectInfoList.size()>0){
            collectInfoList.get(0).delete();
        }
    }
    public static List<CollectInfo> findAllCollect(){
        return DataSupport.findAll(CollectInfo.class);
    }

    private static List<NewsRecord> selectNewsRecords(String channelCode, int page){

        // LitePal where arguments are strings, so page is passed through String.valueOf.
        return DataSupport.where("channelCode = ? and page = ?",channelCode,String.valueOf(page)).find(NewsRecord.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the List element type that erasure would otherwise
     * lose, so Gson builds NewsContent objects rather than maps.
     */
    public static List<NewsContent> convertToNewsList(String data){

        return mGson.fromJson(data,new TypeToken<List<NewsContent>>(){}.getType());
    }
    public static List<CommunityInfo> convertToCommunityList(String data){

        return mGson.fromJson(data,new TypeToken<List<CommunityInfo>>(){}.getType());
    }

    public static ActionInfo convertToAction(String action){

        return mGson.fromJson(action,new TypeToken<ActionInfo>(){}.getType());
    }


    public static void saveUserInfo(UserInfo userInfo){

        // Updates the row with this uid, or inserts a new one when none exists.
        userInfo.saveOrUpdate("uid = ? ",userInfo.getUid());

    }
    public static void clearUserInfo(UserInfo userInfo){
        userInfo.delete();
    }


    /**
     * Takes the last stored user row as the current user.
     */
    public static UserInfo getUserInfo(){

        return DataSupport.findLast(UserInfo.class);
    }

}
