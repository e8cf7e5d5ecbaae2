/*
 * Holds one topic's data: id, title, content, desc, circlename and thumbs; left and right strings
 * with int counts leftnum and rightnum; a reply count; four share_ fields; istop and type flags;
 * and a nested CircleInfo list in dynamic. Every getter returns the field as stored and every
 * setter assigns without checks.
 */
package com.im.zhsy.model;

import java.util.List;

public class TopicInfo extends BaseInfo {

    private String circlename;
    private String content;
    private String desc;
    /**
     * getDynamic returns this list reference itself and setDynamic stores the caller's list, so
     * both sides see later changes.
     */
    private List<CircleInfo> dynamic;
    private String id;
    private int istop;
    /**
     * left and right are strings paired with the int counters leftnum and rightnum; each is stored
     * independently, so nothing keeps the counters consistent with each other or with any total.
     */
    private String left;
    private int leftnum;
    /**
     * replycount is a String while leftnum and rightnum are ints, so counts in this class need
     * different handling when compared or summed.
     */
    private String replycount;
    private String right;
    private int rightnum;
    /**
     * The four share_ strings are independent of each other and of title and desc; any of them may
     * be null if never set.
     */
    private String share_des;
    private String share_img;
    private String share_tit;
    private String share_url;
    private String thumbs;
    private String title;
    /**
     * istop and type default to 0 when unset.
     */
    private int type;

    public String getCirclename() {
        return circlename;
    }

    public void setCirclename(String circlename) {
        this.circlename = circlename;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<CircleInfo> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<CircleInfo> dynamic) {
        this.dynamic = dynamic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public int getLeftnum() {
        return leftnum;
    }

    public void setLeftnum(int leftnum) {
        this.leftnum = leftnum;
    }

    public String getReplycount() {
        return replycount;
    }

    public void setReplycount(String replycount) {
        this.replycount = replycount;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public int getRightnum() {
        return rightnum;
    }

    public void setRightnum(int rightnum) {
        this.rightnum = rightnum;
    }

    public String getShare_des() {
        return share_des;
    }

    public void setShare_des(String share_des) {
        this.share_des = share_des;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_tit() {
        return share_tit;
    }

    public void setShare_tit(String share_tit) {
        this.share_tit = share_tit;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
