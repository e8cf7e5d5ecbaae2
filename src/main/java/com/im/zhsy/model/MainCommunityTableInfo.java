/*
 * Represents one community forum section, with its ID and name, a parent list's ID and name, a
 * base name and base title, a follow count, a thumbnail, an update time and a followed flag. It is
 * a plain holder, and none of its accessors affects any other field.
 */
package com.im.zhsy.model;

public class MainCommunityTableInfo extends BaseInfo {
    private String fid;
    private String name;
    private String channel;
    /**
     * The list ID and list name sit alongside fid and name with no checks tying them together, so
     * a caller must set each pair consistently.
     */
    private String listFid;
    private String listName;
    private String baseTitleName;
    private String basename;
    /**
     * The follow count is text while isfollow is an int flag; the two are set independently and
     * neither is derived from the other.
     */
    private String follow;
    private String thumb;//image
    /**
     * The update time is a long that stays 0 until it is set, so a value of 0 means it was never
     * assigned.
     */
    private long updatetime;
    private int isfollow;
    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }


    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }


    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getBasename() {
        return basename;
    }

    public void setBasename(String basename) {
        this.basename = basename;
    }

    public String getBaseTitleName() {
        return baseTitleName;
    }

    public void setBaseTitleName(String baseTitleName) {
        this.baseTitleName = baseTitleName;
    }

    public String getListFid() {
        return listFid;
    }

    public void setListFid(String listFid) {
        this.listFid = listFid;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
