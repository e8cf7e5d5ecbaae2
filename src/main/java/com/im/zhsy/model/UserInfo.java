/*
 * Holds one user's profile as a flat set of fields: account strings (uid, username, mobile,
 * nickname and the bbs ones), profile details, a lat and lng location, int flags, and lists of
 * album pictures, tags and UserChainnelInfo navigation entries. Each pair of accessors reads or
 * writes one field directly, with no checks, copies or derived values, so any consistency between
 * fields is left to callers.
 */
package com.im.zhsy.model;

import java.util.ArrayList;
import java.util.List;

public class UserInfo extends BaseInfo {

    /**
     * The int fields album_status, certified, followed, is_new_user, isbindweixin, role and sex
     * all start at 0, so an unset value reads the same as an explicit 0.
     */
    private int album_status;
    /**
     * Typed as ArrayList rather than List, so setAlbumlist accepts only an ArrayList and callers
     * of the getter can use ArrayList methods directly.
     */
    private ArrayList<String> albumlist;
    /**
     * bbssid, bbstoken and bbsuid are three separate strings; setting one leaves the others
     * untouched.
     */
    private String bbssid;
    private String bbstoken;
    private String bbsuid;
    private String birthday;
    private int certified;
    private String education;
    private int followed;
    private String headpic;
    /**
     * Kept as a string like weight, lat and lng, so any numeric use means parsing by the caller,
     * which must cope with null or non-numeric text.
     */
    private String height;
    private String income;
    private String intro;
    private int is_new_user;
    private int isbindweixin;
    /**
     * iscar and ishouse are strings while isbindweixin and is_new_user are ints, so these flags
     * are not read the same way.
     */
    private String iscar;
    private String ishouse;
    private String job;
    /**
     * lat and lng are set separately; nothing here keeps them updated together.
     */
    private String lat;
    private String lng;
    private String marriage;
    private String mobile;
    private String monologue;
    /**
     * navigation and tags are lists stored and returned by reference: the getter gives the caller
     * the same list, so adding to it changes this object.
     */
    private List<UserChainnelInfo> navigation;
    private String nickname;
    /**
     * other_education, other_height, other_income and other_monologue sit beside education,
     * height, income and monologue as separate fields; setting one never changes its counterpart.
     */
    private String other_age;
    private String other_education;
    private String other_height;
    private String other_income;
    private String other_monologue;
    private int role;
    /**
     * sex is an int with no allowed range checked here.
     */
    private int sex;
    private String signature;
    private List<String> tags;
    private String uid;
    private String username;
    private String weight;

    public int getAlbum_status() {
        return album_status;
    }

    public void setAlbum_status(int album_status) {
        this.album_status = album_status;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<String> getAlbumlist() {
        return albumlist;
    }

    public void setAlbumlist(ArrayList<String> albumlist) {
        this.albumlist = albumlist;
    }

    public String getBbssid() {
        return bbssid;
    }

    public void setBbssid(String bbssid) {
        this.bbssid = bbssid;
    }

    public String getBbstoken() {
        return bbstoken;
    }

    public void setBbstoken(String bbstoken) {
        this.bbstoken = bbstoken;
    }

    public String getBbsuid() {
        return bbsuid;
    }

    public void setBbsuid(String bbsuid) {
        this.bbsuid = bbsuid;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCertified() {
        return certified;
    }

    public void setCertified(int certified) {
        this.certified = certified;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }

    public int getIsbindweixin() {
        return isbindweixin;
    }

    public void setIsbindweixin(int isbindweixin) {
        this.isbindweixin = isbindweixin;
    }

    public String getIscar() {
        return iscar;
    }

    public void setIscar(String iscar) {
        this.iscar = iscar;
    }

    public String getIshouse() {
        return ishouse;
    }

    public void setIshouse(String ishouse) {
        this.ishouse = ishouse;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMonologue() {
        return monologue;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    public List<UserChainnelInfo> getNavigation() {
        return navigation;
    }

    /**
     * Stores the given list without copying, so later changes by the caller show through
     * getNavigation.
     */
    public void setNavigation(List<UserChainnelInfo> navigation) {
        this.navigation = navigation;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOther_age() {
        return other_age;
    }

    public void setOther_age(String other_age) {
        this.other_age = other_age;
    }

    public String getOther_education() {
        return other_education;
    }

    public void setOther_education(String other_education) {
        this.other_education = other_education;
    }

    public String getOther_height() {
        return other_height;
    }

    public void setOther_height(String other_height) {
        this.other_height = other_height;
    }

    public String getOther_income() {
        return other_income;
    }

    public void setOther_income(String other_income) {
        this.other_income = other_income;
    }

    public String getOther_monologue() {
        return other_monologue;
    }

    public void setOther_monologue(String other_monologue) {
        this.other_monologue = other_monologue;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns null rather than an empty list when tags were never set.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * uid is a String, so compare it with equals, not ==.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
