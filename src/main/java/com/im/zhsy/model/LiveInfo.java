/*
 * Describes one live broadcast entry, with its title, image, two stream addresses, an outside
 * link, state, tags, start time and several counters. Text attributes are Strings, while the
 * counters and the type are ints that default to 0 when never set. A nested actions object can be
 * attached through its setter.
 */
package com.im.zhsy.model;

public class LiveInfo extends BaseInfo {

    private String id;//主键id
    private String title;//标题
    private String thumb;//图片
    /**
     * The two stream addresses are independent and nothing here picks between them, so either one
     * may be null while the other is set.
     */
    private String liveurl1;//直播流地址
    private String liveurl2;//第二路直播流地址
    private String outlink;//外部链接地址
    private String state;
    private String tags;
    private String starttime;
    /**
     * The view count is an int that starts at 0, so an entry whose count was never set cannot be
     * told apart from one with a real count of zero.
     */
    private int read;
    private String addtime;
    private String qr_url;
    /**
     * The setter stores the given reference as it is, so later changes made through that object
     * show through this entry.
     */
    private ActionInfo actions;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public int getToutiaoread() {
        return toutiaoread;
    }

    public void setToutiaoread(int toutiaoread) {
        this.toutiaoread = toutiaoread;
    }

    /**
     * Declaring this field after its accessors is legal Java and has no effect on behavior; field
     * position inside a class does not matter.
     */
    private int toutiaoread;

    public int getSuburl() {
        return suburl;
    }

    public void setSuburl(int suburl) {
        this.suburl = suburl;
    }

    /**
     * Here suburl is an int, while the collected-item record stores a field of the same name as a
     * String, so moving a value between the two needs an explicit conversion.
     */
    private int suburl;
    private int follow;
    private int yizhiboread;
    /**
     * Type is numeric while state is text, so the two are compared in different ways: type with
     * ==, state with equals.
     */
    private int type;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getYizhiboread() {
        return yizhiboread;
    }

    public void setYizhiboread(int yizhiboread) {
        this.yizhiboread = yizhiboread;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLiveurl1() {
        return liveurl1;
    }

    public void setLiveurl1(String liveurl1) {
        this.liveurl1 = liveurl1;
    }

    public String getLiveurl2() {
        return liveurl2;
    }

    public void setLiveurl2(String liveurl2) {
        this.liveurl2 = liveurl2;
    }

    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }

}
